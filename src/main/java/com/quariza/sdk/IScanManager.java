/*
 * Defines a Binder interface for a scan service, together with the two ends that carry its calls
 * between processes. A client passes an IBinder to Stub.asInterface, which returns the local
 * object when the service lives in the same process and otherwise wraps the binder in a Proxy.
 * Each Proxy method writes the interface token and its arguments into a Parcel, sends them under a
 * fixed transaction code, then reads the exception header and any result from the reply. On the
 * service side Stub.onTransact switches on that code, checks the token, reads the arguments in the
 * same order, calls the matching abstract method and writes the result back. A process-wide
 * fallback, settable once, answers a call when transact reports the code as unhandled, and Default
 * supplies one whose methods do nothing and return zero, false or null.
 */
package com.quariza.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;

import java.util.List;
import java.util.Map;

/**
 * Extending IInterface ties each implementation to an IBinder through asBinder. Stub.asInterface
 * and Proxy rely on that link to move between a binder and an IScanManager.
 */
public interface IScanManager extends IInterface {
    /**
     * Transaction 1. The Proxy sends only the interface token and reads back only the exception
     * header, so a caller learns of a failure only through a thrown exception.
     */
    void stopDecode() throws RemoteException;

    /**
     * Transaction 2. The int result travels as a single writeInt/readInt pair after the exception
     * header. The Default implementation answers 0.
     */
    int getScanMode() throws RemoteException;

    /**
     * Transaction 3. The mode goes out as one int after the token, and nothing but the exception
     * header comes back.
     */
    void setScanMode(int mode) throws RemoteException;

    /**
     * Transaction 4. The result is read back as one int after the header, and Default answers 0.
     */
    int getScanResultOutputMode() throws RemoteException;

    /**
     * Transaction 5. The request carries one int argument, and the reply carries no value.
     */
    void setScanResultOutputMode(int mode) throws RemoteException;

    /**
     * Transaction 6. The flag is sent as int 1 or 0 and the reply carries an int. This is the only
     * call that takes a boolean and also returns a value.
     */
    int keyScan(boolean enable) throws RemoteException;

    /**
     * Transaction 7. There are no arguments and the result is an int; Default answers 0.
     */
    int getDecoderType() throws RemoteException;

    /**
     * Transaction 8. The boolean result crosses as an int, and the Proxy treats any nonzero value
     * as true.
     */
    boolean restoreSymbologys() throws RemoteException;

    /**
     * Transaction 9. The string may be null, because Parcel.writeString and readString carry a
     * null through unchanged.
     */
    void setScanEncode(String encode) throws RemoteException;

    /**
     * Transaction 10. The result is a string, possibly null; Default answers null.
     */
    String getScanEncode() throws RemoteException;

    /**
     * Transaction 11. The interval crosses as a 64-bit long on both sides, so values beyond int
     * range survive the trip.
     */
    long getContinueScanInterval() throws RemoteException;

    /**
     * Transaction 12. The request carries one long argument, and the reply carries no value.
     */
    void setContinueScanInterval(long time) throws RemoteException;

    /**
     * Transaction 13. The result is a string read with readString after the header.
     */
    String getScanPrefix() throws RemoteException;

    /**
     * Transaction 14. The prefix and suffix getters take codes 13 and 14 and their setters take 15
     * and 16, so the codes follow declaration order rather than getter-setter pairs.
     */
    String getScanSuffix() throws RemoteException;

    /**
     * Transaction 15. The request carries one string, which may be null.
     */
    void setScanPrefix(String prefix) throws RemoteException;

    /**
     * Transaction 16. The request carries one string, which may be null.
     */
    void setScanSuffix(String suffix) throws RemoteException;

    /**
     * Transaction 17. The boolean result is sent as 1 or 0 and read as true for any nonzero value.
     */
    boolean getScanPrefixEnable() throws RemoteException;

    /**
     * Transaction 18. The boolean result crosses as an int.
     */
    boolean getScanSuffixEnable() throws RemoteException;

    /**
     * Transaction 19. The boolean argument is written as 1 or 0, and the Stub turns any nonzero
     * int back into true.
     */
    void setScanPrefixEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 20. The boolean argument crosses as an int, and the reply carries no value.
     */
    void setScanSuffixEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 21. Two strings are written source first and dest second, and the Stub reads
     * them back by position. Swapping the writes would silently swap their meanings.
     */
    void setReplaceContent(String sourceString, String destString) throws RemoteException;

    /**
     * Transaction 22. The result is a raw Map sent with writeMap. Through a Proxy the caller gets
     * a HashMap rebuilt from the reply, whatever map type the service returned.
     */
    Map getReplaceContent() throws RemoteException;

    /**
     * Transaction 23. The request carries one long argument.
     */
    void setScanTimeout(long timeout) throws RemoteException;

    /**
     * Transaction 24. The result is a long; Default answers 0L.
     */
    long getScanTimeout() throws RemoteException;

    /**
     * Transaction 25. The request carries one long argument, and the reply carries no value.
     */
    void setEmulateOutputIntervalTime(long time) throws RemoteException;

    /**
     * Transaction 26. The result is a long read with readLong after the header.
     */
    long getEmulateOutputIntervalTime() throws RemoteException;

    /**
     * Transaction 27. The boolean argument is sent as 1 or 0.
     */
    void setScanEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 28. The boolean result crosses as an int.
     */
    boolean getScanEnable() throws RemoteException;

    /**
     * Transaction 29. The boolean argument is sent as 1 or 0.
     */
    void setOutputRecoverable(boolean enable) throws RemoteException;

    /**
     * Transaction 30. The boolean result crosses as an int.
     */
    boolean getOutputRecoverable() throws RemoteException;

    /**
     * Transaction 31. The boolean result crosses as an int; here the getter's code comes before
     * the setter's.
     */
    boolean getScanLedEnable() throws RemoteException;

    /**
     * Transaction 32. The parameter name differs from the other setters, but the value crosses the
     * same way, as int 1 or 0.
     */
    void setScanLedEnable(boolean enableShowLed) throws RemoteException;

    /**
     * Transaction 33. The boolean result crosses as an int.
     */
    boolean isScanSoundSupported() throws RemoteException;

    /**
     * Transaction 34. The boolean argument is sent as 1 or 0.
     */
    void setScanSoundSupported(boolean scanTone) throws RemoteException;

    /**
     * Transaction 35. The boolean result crosses as an int.
     */
    boolean isScanVibrateSupported() throws RemoteException;

    /**
     * Transaction 36. It is declared between the vibrate getter and setter, so its code falls
     * between theirs. Because every code is an explicit constant, moving this declaration would
     * not renumber anything.
     */
    void setFloatkeyEnable(boolean status) throws RemoteException;

    /**
     * Transaction 37. The boolean argument is sent as 1 or 0.
     */
    void setScanVibrateSupported(boolean scanVibrate) throws RemoteException;

    /**
     * Transaction 38. An int selector goes in and a string comes out.
     */
    String getBroadcastConfig(int type) throws RemoteException;

    /**
     * Transaction 39. An int is written and then a string, and the Stub reads them in that order.
     */
    void setBroadcastConfig(int type, String broadConfig) throws RemoteException;

    /**
     * Transaction 40. The boolean result crosses as an int.
     */
    boolean getFloatkeyEnable() throws RemoteException;

    /**
     * Transaction 41. The result is an int; Default answers 0.
     */
    int getEscapeMode() throws RemoteException;

    /**
     * Transaction 42. The request carries one int argument.
     */
    void setEscapeMode(int escapeMode) throws RemoteException;

    /**
     * Transaction 43. The boolean result crosses as an int.
     */
    boolean getLaunchBrowserEnable() throws RemoteException;

    /**
     * Transaction 44. The boolean argument is sent as 1 or 0.
     */
    void setLaunchBrowserEnable(boolean launchBrowserEnable) throws RemoteException;

    /**
     * Transaction 45. The result is an int read after the header.
     */
    int getAppendChar() throws RemoteException;

    /**
     * Transaction 46. The value is an int both in the signature and on the wire; neither end
     * converts it.
     */
    void setAppendChar(int appendChar) throws RemoteException;

    /**
     * Transaction 47. The request carries one int argument.
     */
    void setKeyboardType(int type) throws RemoteException;

    /**
     * Transaction 48. The result is an int.
     */
    int getKeyboardType() throws RemoteException;

    /**
     * Transaction 49. The result is a string, possibly null; Default answers null.
     */
    String getScanEngineInfo() throws RemoteException;

    /**
     * Transaction 50. The result is an int.
     */
    int getMultiCount() throws RemoteException;

    /**
     * Transaction 51. The request carries one int argument, and the reply carries no value.
     */
    void setMultiCount(int count) throws RemoteException;

    /**
     * Transaction 52. The boolean result crosses as an int.
     */
    boolean getMultiDecodeEnable() throws RemoteException;

    /**
     * Transaction 53. The boolean argument is sent as 1 or 0.
     */
    void setMultiDecodeEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 54. The boolean result crosses as an int.
     */
    boolean getMultiFixedEnable() throws RemoteException;

    /**
     * Transaction 55. The boolean argument is sent as 1 or 0.
     */
    void setMultiFixedEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 56. The boolean result crosses as an int.
     */
    boolean getRepeatDecodeEnable() throws RemoteException;

    /**
     * Transaction 57. The boolean argument is sent as 1 or 0.
     */
    void setRepeatDecodeEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 58. A path string goes in and a success flag comes out as int 1 or 0; Default
     * answers false.
     */
    boolean exportScanSetting(String configsOutputPath) throws RemoteException;

    /**
     * Transaction 59. It has the same layout as the export call: one string in, one boolean out.
     */
    boolean importScanSetting(String filePath) throws RemoteException;

    /**
     * Transaction 60. An int is followed by three strings in the order name, key, value, and the
     * reply carries no value.
     */
    void setMeWedgeParam(int type, String name, String key, String value) throws RemoteException;

    /**
     * Transaction 61. It takes the same leading int, name and key as the setter, without value,
     * and returns a string.
     */
    String getMeWedgeParam(int type, String name, String key) throws RemoteException;

    /**
     * Transaction 62. Two strings go in and a boolean comes out.
     */
    boolean setParameter(String mode, String parm) throws RemoteException;

    /**
     * Transaction 63. One string goes in and one string comes out.
     */
    String getParameter(String mode) throws RemoteException;

    /**
     * Transaction 64. The profile id, mode and a string are sent in that order, and a boolean
     * comes back.
     */
    boolean setProfileParameterString(int profileID, int mode, String parm) throws RemoteException;

    /**
     * Transaction 65. Two ints go in and a string comes out.
     */
    String getProfileParameterString(int profileID, int mode) throws RemoteException;

    /**
     * Transaction 66. Three ints go in and a boolean comes out. The third int takes the place the
     * string has in the string variant.
     */
    boolean setProfileParameterInt(int profileID, int mode, int parm) throws RemoteException;

    /**
     * Transaction 67. Two ints go in and an int comes out; Default answers 0.
     */
    int getProfileParameterInt(int profileID, int mode) throws RemoteException;

    /**
     * Transaction 68. The result is a long.
     */
    long getRepeatDecodeTimeout() throws RemoteException;

    /**
     * Transaction 69. The request carries one long argument.
     */
    void setRepeatDecodeTimeout(long timeout) throws RemoteException;

    /**
     * Transaction 70. The boolean result crosses as an int.
     */
    boolean isHexOutput() throws RemoteException;

    /**
     * Transaction 71. The boolean argument is sent as 1 or 0.
     */
    void setHexOutput(boolean hexOutput) throws RemoteException;

    /**
     * Transaction 72. The boolean argument is sent as 1 or 0, and the reply carries no value.
     */
    void enableAllSymbologies(boolean enable) throws RemoteException;

    /**
     * Transaction 73. The string list is sent with writeStringList, and a Proxy rebuilds it with
     * createStringArrayList as a new ArrayList, or null.
     */
    List<String> getSupportedSymbology() throws RemoteException;

    /**
     * Transaction 74. One string goes in and a string list comes out.
     */
    List<String> getSupportedProperty(String symbology) throws RemoteException;

    /**
     * Transaction 75. Three strings go in and a boolean comes out.
     */
    boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException;

    /**
     * Transaction 76. Two strings go in and a string comes out.
     */
    String getSymbologyProperty(String symbology, String property) throws RemoteException;

    /**
     * Transaction 77. An int and three strings go in and a boolean comes out.
     */
    boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) throws RemoteException;

    /**
     * Transaction 78. An int and two strings go in and a string comes out.
     */
    String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException;

    /**
     * Transaction 79. The result is an int.
     */
    int getCodeIDType() throws RemoteException;

    /**
     * Transaction 80. The request carries one int argument.
     */
    void setCodeIDType(int type) throws RemoteException;

    /**
     * Transaction 81. The boolean argument is sent as 1 or 0.
     */
    void setReplaceEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 82. The boolean result crosses as an int.
     */
    boolean getReplaceEnable() throws RemoteException;

    /**
     * Transaction 83. The boolean result crosses as an int.
     */
    boolean getScanCopyEnable() throws RemoteException;

    /**
     * Transaction 84. The boolean argument is sent as 1 or 0.
     */
    void setScanCopyEnable(boolean enable) throws RemoteException;

    /**
     * Transaction 85. newName is written before rootProfileName and read back in that order, and
     * an int result comes back.
     */
    int cloneProfile(String newName, String rootProfileName) throws RemoteException;

    /**
     * Transaction 86. One string goes in and an int comes out.
     */
    int createProfile(String profileName) throws RemoteException;

    /**
     * Transaction 87. There are no arguments and the result is a string list.
     */
    List<String> getProfileNameList() throws RemoteException;

    /**
     * Transaction 88. One string goes in and a string list comes out.
     */
    List<String> getProfileAssociatedApp(String profileName) throws RemoteException;

    /**
     * Transaction 89. The package name is sent first and the profile name second, and the reply
     * carries no value.
     */
    void deleteAssociatedApp(String packageName, String profileName) throws RemoteException;

    /**
     * Transaction 90. The request carries one string, and the reply carries no value.
     */
    void deleteAllAssociatedApp(String profileName) throws RemoteException;

    /**
     * Transaction 91. The package name goes first and the profile name second, the same order as
     * deleteAssociatedApp.
     */
    void addAssociatedApp(String packageName, String profileName) throws RemoteException;

    /**
     * Transaction 92. One string goes in and an int comes out.
     */
    int deleteProfile(String profileName) throws RemoteException;

    /**
     * Transaction 93. The old name is sent before the new name, and an int comes back.
     */
    int renameProfile(String oldName, String newName) throws RemoteException;

    /**
     * Transaction 94. A destination string is followed by a string list, and an int comes back.
     */
    int exportPofile(String fileDest, List<String> profileNameList) throws RemoteException;

    /**
     * Transaction 95. One string goes in and an int comes out.
     */
    int importPofile(String fileSource) throws RemoteException;

    /**
     * Transaction 96. There are no arguments and the result is an int.
     */
    int resetPofile() throws RemoteException;

    /**
     * Transaction 97. A name goes in and an int comes back; Default answers 0 for any name.
     */
    int getProfileIDByName(String profileName) throws RemoteException;

    /**
     * Transaction 98. An int and then a string go in, and an int comes out.
     */
    int addRule(int profileID, String name) throws RemoteException;

    /**
     * Transaction 99. An int id, then the ADFRules object behind a 1/0 null marker, then the new
     * name are sent, and an int comes back.
     */
    int reanameRule(int profileID, ADFRules rules, String newName) throws RemoteException;

    /**
     * Transaction 100. An int id goes in, and an ADFRules list comes back via writeTypedList and
     * createTypedArrayList with ADFRules.CREATOR.
     */
    List<ADFRules> getAllRules(int profileID) throws RemoteException;

    /**
     * Transaction 101. An int id and an ADFRules object behind a null marker go in, and a boolean
     * comes out.
     */
    boolean deletRule(int profileID, ADFRules rules) throws RemoteException;

    /**
     * Transaction 102. Three ints go in, and the reply carries no value.
     */
    void moveRule(int profileID, int srcMovePosition, int destMovePosition) throws RemoteException;

    /**
     * Transaction 103. An int id and an ADFRules object behind a null marker go in, and the reply
     * carries no value.
     */
    void updateRule(int profileID, ADFRules rules) throws RemoteException;

    /**
     * Transaction 104. An int id goes in, and an ADFCriteria object or null comes back behind a
     * 1/0 marker.
     */
    ADFCriteria queryCriteria(int profileID) throws RemoteException;

    /**
     * Transaction 105. An int id and an ADFCriteria object behind a null marker go in, and an int
     * comes out.
     */
    int updateCriteria(int profileID, ADFCriteria mADFCriteria) throws RemoteException;

    /**
     * Transaction 106. A string goes in, and an ADFCriteriaSymbology object or null comes back
     * behind a marker.
     */
    ADFCriteriaSymbology queryCriteriaSymbology(String symbology) throws RemoteException;

    /**
     * Transaction 107. An int id and an ADFCriteriaSymbology object behind a marker go in, and an
     * int comes out.
     */
    int updateCriteriaSymbology(int profileID, ADFCriteriaSymbology adfCriteriaSymbology) throws RemoteException;

    /**
     * Transaction 108. A rule name goes in, and a typed ADFOperateType list comes back.
     */
    List<ADFOperateType> getAllOperateType(String ruleName) throws RemoteException;

    /**
     * Transaction 109. A string and then two ints go in, and the reply carries no value.
     */
    void moveOperateeType(String ruleName, int srcMovePosition, int destMovePosition) throws RemoteException;

    /**
     * Transaction 110. Only the ADFOperateType object behind its null marker is sent, with no
     * profile id, and an int comes back.
     */
    int deleteOperate(ADFOperateType operateType) throws RemoteException;

    /**
     * Transaction 111. Two ints go in and an int comes out.
     */
    int addOperateType(int profileID, int type) throws RemoteException;

    /**
     * Transaction 112, the highest code. An int id and an ADFOperateType object behind a marker go
     * in, and an int comes out. A method added later needs a fresh code above 112 on both the Stub
     * and Proxy sides.
     */
    int updateOperateType(int profileID, ADFOperateType operateType) throws RemoteException;

    /**
     * Server-side base class. A service extends Stub, implements the interface methods and hands
     * the instance out as its IBinder. Being a Binder, it receives each incoming call through
     * onTransact.
     */
    public abstract class Stub extends Binder implements IScanManager {
        /**
         * Interface token. The Proxy writes it first into every request, and enforceInterface
         * checks it before any argument is read. Both ends must hold the identical string, or each
         * call is rejected.
         */
        private static final String DESCRIPTOR = "com.quariza.sdk.IScanManager";
        /**
         * Codes run from 1, the value of IBinder.FIRST_CALL_TRANSACTION, up to 112, one per
         * interface method. They are the only link between a Proxy call and the Stub case that
         * serves it, so a peer built with different numbers would dispatch to the wrong method.
         */
        static final int TRANSACTION_stopDecode = 1;
        static final int TRANSACTION_getScanMode = 2;
        static final int TRANSACTION_setScanMode = 3;
        static final int TRANSACTION_getScanResultOutputMode = 4;
        static final int TRANSACTION_setScanResultOutputMode = 5;
        static final int TRANSACTION_keyScan = 6;
        static final int TRANSACTION_getDecoderType = 7;
        static final int TRANSACTION_restoreSymbologys = 8;
        static final int TRANSACTION_setScanEncode = 9;
        static final int TRANSACTION_getScanEncode = 10;
        static final int TRANSACTION_getContinueScanInterval = 11;
        static final int TRANSACTION_setContinueScanInterval = 12;
        static final int TRANSACTION_getScanPrefix = 13;
        static final int TRANSACTION_getScanSuffix = 14;
        static final int TRANSACTION_setScanPrefix = 15;
        static final int TRANSACTION_setScanSuffix = 16;
        static final int TRANSACTION_getScanPrefixEnable = 17;
        static final int TRANSACTION_getScanSuffixEnable = 18;
        static final int TRANSACTION_setScanPrefixEnable = 19;
        static final int TRANSACTION_setScanSuffixEnable = 20;
        static final int TRANSACTION_setReplaceContent = 21;
        static final int TRANSACTION_getReplaceContent = 22;
        static final int TRANSACTION_setScanTimeout = 23;
        static final int TRANSACTION_getScanTimeout = 24;
        static final int TRANSACTION_setEmulateOutputIntervalTime = 25;
        static final int TRANSACTION_getEmulateOutputIntervalTime = 26;
        static final int TRANSACTION_setScanEnable = 27;
        static final int TRANSACTION_getScanEnable = 28;
        static final int TRANSACTION_setOutputRecoverable = 29;
        static final int TRANSACTION_getOutputRecoverable = 30;
        static final int TRANSACTION_getScanLedEnable = 31;
        static final int TRANSACTION_setScanLedEnable = 32;
        static final int TRANSACTION_isScanSoundSupported = 33;
        static final int TRANSACTION_setScanSoundSupported = 34;
        static final int TRANSACTION_isScanVibrateSupported = 35;
        static final int TRANSACTION_setFloatkeyEnable = 36;
        static final int TRANSACTION_setScanVibrateSupported = 37;
        static final int TRANSACTION_getBroadcastConfig = 38;
        static final int TRANSACTION_setBroadcastConfig = 39;
        static final int TRANSACTION_getFloatkeyEnable = 40;
        static final int TRANSACTION_getEscapeMode = 41;
        static final int TRANSACTION_setEscapeMode = 42;
        static final int TRANSACTION_getLaunchBrowserEnable = 43;
        static final int TRANSACTION_setLaunchBrowserEnable = 44;
        static final int TRANSACTION_getAppendChar = 45;
        static final int TRANSACTION_setAppendChar = 46;
        static final int TRANSACTION_setKeyboardType = 47;
        static final int TRANSACTION_getKeyboardType = 48;
        static final int TRANSACTION_getScanEngineInfo = 49;
        static final int TRANSACTION_getMultiCount = 50;
        static final int TRANSACTION_setMultiCount = 51;
        static final int TRANSACTION_getMultiDecodeEnable = 52;
        static final int TRANSACTION_setMultiDecodeEnable = 53;
        static final int TRANSACTION_getMultiFixedEnable = 54;
        static final int TRANSACTION_setMultiFixedEnable = 55;
        static final int TRANSACTION_getRepeatDecodeEnable = 56;
        static final int TRANSACTION_setRepeatDecodeEnable = 57;
        static final int TRANSACTION_exportScanSetting = 58;
        static final int TRANSACTION_importScanSetting = 59;
        static final int TRANSACTION_setMeWedgeParam = 60;
        static final int TRANSACTION_getMeWedgeParam = 61;
        static final int TRANSACTION_setParameter = 62;
        static final int TRANSACTION_getParameter = 63;
        static final int TRANSACTION_setProfileParameterString = 64;
        static final int TRANSACTION_getProfileParameterString = 65;
        static final int TRANSACTION_setProfileParameterInt = 66;
        static final int TRANSACTION_getProfileParameterInt = 67;
        static final int TRANSACTION_getRepeatDecodeTimeout = 68;
        static final int TRANSACTION_setRepeatDecodeTimeout = 69;
        static final int TRANSACTION_isHexOutput = 70;
        static final int TRANSACTION_setHexOutput = 71;
        static final int TRANSACTION_enableAllSymbologies = 72;
        static final int TRANSACTION_getSupportedSymbology = 73;
        static final int TRANSACTION_getSupportedProperty = 74;
        static final int TRANSACTION_setSymbologyProperty = 75;
        static final int TRANSACTION_getSymbologyProperty = 76;
        static final int TRANSACTION_setProfileSymbologyProperty = 77;
        static final int TRANSACTION_getProfileSymbologyProperty = 78;
        static final int TRANSACTION_getCodeIDType = 79;
        static final int TRANSACTION_setCodeIDType = 80;
        static final int TRANSACTION_setReplaceEnable = 81;
        static final int TRANSACTION_getReplaceEnable = 82;
        static final int TRANSACTION_getScanCopyEnable = 83;
        static final int TRANSACTION_setScanCopyEnable = 84;
        /**
         * Profile management calls occupy 85 through 97. Their arguments are mostly profile names
         * as strings, not ids.
         */
        static final int TRANSACTION_cloneProfile = 85;
        static final int TRANSACTION_createProfile = 86;
        static final int TRANSACTION_getProfileNameList = 87;
        static final int TRANSACTION_getProfileAssociatedApp = 88;
        static final int TRANSACTION_deleteAssociatedApp = 89;
        static final int TRANSACTION_deleteAllAssociatedApp = 90;
        static final int TRANSACTION_addAssociatedApp = 91;
        static final int TRANSACTION_deleteProfile = 92;
        static final int TRANSACTION_renameProfile = 93;
        static final int TRANSACTION_exportPofile = 94;
        static final int TRANSACTION_importPofile = 95;
        static final int TRANSACTION_resetPofile = 96;
        static final int TRANSACTION_getProfileIDByName = 97;
        /**
         * Rule, criteria and operate-type calls use 98 through 112. These are the only codes whose
         * requests or replies carry Parcelable objects or typed lists.
         */
        static final int TRANSACTION_addRule = 98;
        static final int TRANSACTION_reanameRule = 99;
        static final int TRANSACTION_getAllRules = 100;
        static final int TRANSACTION_deletRule = 101;
        static final int TRANSACTION_moveRule = 102;
        static final int TRANSACTION_updateRule = 103;
        static final int TRANSACTION_queryCriteria = 104;
        static final int TRANSACTION_updateCriteria = 105;
        static final int TRANSACTION_queryCriteriaSymbology = 106;
        static final int TRANSACTION_updateCriteriaSymbology = 107;
        static final int TRANSACTION_getAllOperateType = 108;
        static final int TRANSACTION_moveOperateeType = 109;
        static final int TRANSACTION_deleteOperate = 110;
        static final int TRANSACTION_addOperateType = 111;
        static final int TRANSACTION_updateOperateType = 112;

        /**
         * attachInterface stores this object under DESCRIPTOR, so queryLocalInterface on this
         * binder returns it. Without that, asInterface in the same process would wrap the object
         * in a Proxy and parcel every call.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives callers an IScanManager for any binder. A null binder gives null, and a binder
         * owned by this process gives back the local Stub itself, whose methods then run directly
         * on the caller's thread. Any other binder is wrapped in a new Proxy on each call.
         */
        public static IScanManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                // The instanceof test keeps a local interface registered under the same descriptor
                // but of another type from being cast. In that case the binder is wrapped in a
                // Proxy instead.
                return localInterface != null && localInterface instanceof IScanManager ? (IScanManager)localInterface : new Proxy(binder);
            }
        }

        /**
         * The Stub is its own binder, so the object sent to other processes and the one returned
         * here are the same instance.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs once per incoming call, on a binder thread when the caller is in another process.
         * For each known code it checks the token, reads the arguments in the exact order the
         * Proxy wrote them, calls the subclass method, then writes the exception header and any
         * result. Returning true tells the binder layer that the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the system's descriptor query. It is answered with
            // DESCRIPTOR alone and without a token check.
            if (code != INTERFACE_TRANSACTION) {
                // These locals are shared by every case below. Each case returns before any other
                // can run, so they hold their initial values at the start of each call. The
                // deleteOperate and updateOperateType cases depend on operateType still being null
                // when the marker is 0.
                ADFCriteria criteria = null;
                ADFOperateType operateType = null;
                ADFRules rules = null;
                // enable starts false, and a boolean case sets it to true only on a nonzero int.
                // That is how a 1/0 flag from the Proxy becomes a Java boolean here.
                boolean enable = false;
                switch(code) {
                    case TRANSACTION_stopDecode:
                        // enforceInterface consumes the token the Proxy wrote first and throws
                        // SecurityException on a mismatch, before any argument is read. It also
                        // moves the read position past the token, so without it every following
                        // read would start in the wrong place.
                        data.enforceInterface(DESCRIPTOR);
                        this.stopDecode();
                        // writeNoException writes the zero header that the Proxy's readException
                        // expects. For a void method it is the whole reply.
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getScanMode: {
                        data.enforceInterface(DESCRIPTOR);
                        // The subclass method runs here. An exception it throws leaves onTransact
                        // before writeNoException, so no result is written.
                        int result = this.getScanMode();
                        reply.writeNoException();
                        // The result follows the header, matching the Proxy's readException
                        // followed by readInt.
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_setScanMode: {
                        data.enforceInterface(DESCRIPTOR);
                        // The single int argument sits right after the token.
                        int mode = data.readInt();
                        this.setScanMode(mode);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getScanResultOutputMode: {
                        data.enforceInterface(DESCRIPTOR);
                        // Same shape as getScanMode: call, header, then one int.
                        int result = this.getScanResultOutputMode();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_setScanResultOutputMode: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int read here is exactly what Proxy.setScanResultOutputMode wrote
                        // after the token.
                        int mode = data.readInt();
                        this.setScanResultOutputMode(mode);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_keyScan: {
                        data.enforceInterface(DESCRIPTOR);
                        // Any nonzero int counts as true; the Proxy writes only 1 or 0.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        // keyScan's int result goes back after the header, the only
                        // boolean-argument case that writes a value.
                        int result = this.keyScan(enable);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getDecoderType: {
                        data.enforceInterface(DESCRIPTOR);
                        // No arguments are read, so the token is the whole request.
                        int result = this.getDecoderType();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_restoreSymbologys: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is converted to 1 or 0 just below, because the reply
                        // carries ints, not booleans.
                        boolean result = this.restoreSymbologys();
                        reply.writeNoException();
                        // 1 stands for true and 0 for false; the Proxy reads any nonzero value as
                        // true.
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setScanEncode: {
                        data.enforceInterface(DESCRIPTOR);
                        // readString yields null when the Proxy wrote null, and that null is
                        // passed to the method unchanged.
                        String encode = data.readString();
                        this.setScanEncode(encode);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getScanEncode: {
                        data.enforceInterface(DESCRIPTOR);
                        // A null result is allowed: writeString below encodes it so that the
                        // Proxy's readString returns null.
                        String result = this.getScanEncode();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_getContinueScanInterval: {
                        data.enforceInterface(DESCRIPTOR);
                        // The long result must go out with writeLong, because the Proxy reads it
                        // with readLong.
                        long result = this.getContinueScanInterval();
                        reply.writeNoException();
                        reply.writeLong(result);
                        return true;
                    }
                    case TRANSACTION_setContinueScanInterval: {
                        data.enforceInterface(DESCRIPTOR);
                        // readLong mirrors the Proxy's writeLong for the 64-bit interval.
                        long time = data.readLong();
                        this.setContinueScanInterval(time);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getScanPrefix: {
                        data.enforceInterface(DESCRIPTOR);
                        // The prefix getter has no arguments and replies with a header and one
                        // string.
                        String result = this.getScanPrefix();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_getScanSuffix: {
                        data.enforceInterface(DESCRIPTOR);
                        // The suffix getter has the same reply layout as the prefix getter.
                        String result = this.getScanSuffix();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_setScanPrefix: {
                        data.enforceInterface(DESCRIPTOR);
                        // The prefix string may be null; it is passed through as read.
                        String prefix = data.readString();
                        this.setScanPrefix(prefix);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_setScanSuffix: {
                        data.enforceInterface(DESCRIPTOR);
                        // The suffix string is read exactly as Proxy.setScanSuffix wrote it.
                        String suffix = data.readString();
                        this.setScanSuffix(suffix);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getScanPrefixEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean is turned into an int below before it is written.
                        boolean result = this.getScanPrefixEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getScanSuffixEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The suffix flag is encoded the same way, as 1 or 0.
                        boolean result = this.getScanSuffixEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    // This and the other unbraced boolean-setter cases share the outer enable
                    // variable. No other case runs earlier in the same call, so it still holds
                    // false when the int is tested.
                    case TRANSACTION_setScanPrefixEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // A zero int leaves enable false; any other value sets it true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanPrefixEnable(enable);
                        reply.writeNoException();
                        return true;
                    // Another unbraced boolean setter using the shared enable flag.
                    case TRANSACTION_setScanSuffixEnable:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanSuffixEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setReplaceContent: {
                        data.enforceInterface(DESCRIPTOR);
                        // Strings are read by position in the order the Proxy wrote them: source
                        // first, then dest.
                        String sourceString = data.readString();
                        String destString = data.readString();
                        this.setReplaceContent(sourceString, destString);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getReplaceContent: {
                        data.enforceInterface(DESCRIPTOR);
                        // The raw Map returned by the service goes into the reply as is, with no
                        // copy made here.
                        Map result = this.getReplaceContent();
                        reply.writeNoException();
                        // writeMap writes the entry count, then each key and value with
                        // writeValue. The Proxy rebuilds a HashMap with its own class loader, so
                        // only value types that loader can resolve come back.
                        reply.writeMap(result);
                        return true;
                    }
                    case TRANSACTION_setScanTimeout: {
                        data.enforceInterface(DESCRIPTOR);
                        // The timeout is a long on both ends.
                        long timeout = data.readLong();
                        this.setScanTimeout(timeout);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getScanTimeout: {
                        data.enforceInterface(DESCRIPTOR);
                        // The long result is written after the header with writeLong.
                        long result = this.getScanTimeout();
                        reply.writeNoException();
                        reply.writeLong(result);
                        return true;
                    }
                    case TRANSACTION_setEmulateOutputIntervalTime: {
                        data.enforceInterface(DESCRIPTOR);
                        // readLong here pairs with the Proxy's writeLong.
                        long time = data.readLong();
                        this.setEmulateOutputIntervalTime(time);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getEmulateOutputIntervalTime: {
                        data.enforceInterface(DESCRIPTOR);
                        // The long result is written with writeLong after the header.
                        long result = this.getEmulateOutputIntervalTime();
                        reply.writeNoException();
                        reply.writeLong(result);
                        return true;
                    }
                    case TRANSACTION_setScanEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Same 1/0 decoding as the other boolean setters.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getScanEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The flag is turned into 1 or 0 before it is written.
                        boolean result = this.getScanEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setOutputRecoverable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setOutputRecoverable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getOutputRecoverable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.getOutputRecoverable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getScanLedEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result crosses as 1 or 0.
                        boolean result = this.getScanLedEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setScanLedEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // The Proxy writes enableShowLed as 1 or 0; it is decoded here like every
                        // other flag.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanLedEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isScanSoundSupported: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.isScanSoundSupported();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setScanSoundSupported:
                        data.enforceInterface(DESCRIPTOR);
                        // The Proxy writes scanTone as 1 or 0.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanSoundSupported(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_isScanVibrateSupported: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.isScanVibrateSupported();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setFloatkeyEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Code 36 arrives here; the Proxy writes status as 1 or 0.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setFloatkeyEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setScanVibrateSupported:
                        data.enforceInterface(DESCRIPTOR);
                        // The Proxy writes scanVibrate as 1 or 0.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanVibrateSupported(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getBroadcastConfig: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int selector is the only argument, and a string comes back.
                        int type = data.readInt();
                        String result = this.getBroadcastConfig(type);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_setBroadcastConfig: {
                        data.enforceInterface(DESCRIPTOR);
                        // type is read before broadConfig, matching the write order in
                        // Proxy.setBroadcastConfig.
                        int type = data.readInt();
                        String broadConfig = data.readString();
                        this.setBroadcastConfig(type, broadConfig);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getFloatkeyEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.getFloatkeyEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getEscapeMode: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int result is written after the header.
                        int result = this.getEscapeMode();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_setEscapeMode: {
                        data.enforceInterface(DESCRIPTOR);
                        // The single int argument follows the token.
                        int escapeMode = data.readInt();
                        this.setEscapeMode(escapeMode);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getLaunchBrowserEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result crosses as 1 or 0.
                        boolean result = this.getLaunchBrowserEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setLaunchBrowserEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setLaunchBrowserEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getAppendChar: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int result is written after the header.
                        int result = this.getAppendChar();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_setAppendChar: {
                        data.enforceInterface(DESCRIPTOR);
                        // The value arrives as a plain int.
                        int appendChar = data.readInt();
                        this.setAppendChar(appendChar);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_setKeyboardType: {
                        data.enforceInterface(DESCRIPTOR);
                        // The single int argument follows the token.
                        int type = data.readInt();
                        this.setKeyboardType(type);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getKeyboardType: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int result is written after the header.
                        int result = this.getKeyboardType();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getScanEngineInfo: {
                        data.enforceInterface(DESCRIPTOR);
                        // The string result may be null.
                        String result = this.getScanEngineInfo();
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_getMultiCount: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int result is written after the header.
                        int result = this.getMultiCount();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_setMultiCount: {
                        data.enforceInterface(DESCRIPTOR);
                        // The count arrives as a plain int with no range check here.
                        int count = data.readInt();
                        this.setMultiCount(count);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getMultiDecodeEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.getMultiDecodeEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setMultiDecodeEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setMultiDecodeEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getMultiFixedEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.getMultiFixedEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setMultiFixedEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setMultiFixedEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getRepeatDecodeEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result is written as an int.
                        boolean result = this.getRepeatDecodeEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setRepeatDecodeEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setRepeatDecodeEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_exportScanSetting: {
                        data.enforceInterface(DESCRIPTOR);
                        // The path string is read as sent and may be null.
                        String configsOutputPath = data.readString();
                        // The success flag is returned to the Proxy as 1 or 0.
                        boolean result = this.exportScanSetting(configsOutputPath);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_importScanSetting: {
                        data.enforceInterface(DESCRIPTOR);
                        // Same layout as the export case: one string in, one boolean out.
                        String filePath = data.readString();
                        boolean result = this.importScanSetting(filePath);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setMeWedgeParam: {
                        data.enforceInterface(DESCRIPTOR);
                        // Reads must go in the order int, name, key, value to match
                        // Proxy.setMeWedgeParam's writes.
                        int type = data.readInt();
                        String name = data.readString();
                        String key = data.readString();
                        String value = data.readString();
                        this.setMeWedgeParam(type, name, key, value);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_getMeWedgeParam: {
                        data.enforceInterface(DESCRIPTOR);
                        // This case reads the same first three fields as the setter, without
                        // value, and replies with a string.
                        int type = data.readInt();
                        String name = data.readString();
                        String key = data.readString();
                        String result = this.getMeWedgeParam(type, name, key);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_setParameter: {
                        data.enforceInterface(DESCRIPTOR);
                        // mode is read before parm, the Proxy's write order.
                        String mode = data.readString();
                        String parm = data.readString();
                        boolean result = this.setParameter(mode, parm);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getParameter: {
                        data.enforceInterface(DESCRIPTOR);
                        // One string in and one string out, both possibly null.
                        String mode = data.readString();
                        String result = this.getParameter(mode);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_setProfileParameterString: {
                        data.enforceInterface(DESCRIPTOR);
                        // profileID, then mode, then the string, the order in which
                        // Proxy.setProfileParameterString wrote them.
                        int profileID = data.readInt();
                        int mode = data.readInt();
                        String parm = data.readString();
                        boolean result = this.setProfileParameterString(profileID, mode, parm);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getProfileParameterString: {
                        data.enforceInterface(DESCRIPTOR);
                        // Two ints in; the string result is written after the header.
                        int profileID = data.readInt();
                        int mode = data.readInt();
                        String result = this.getProfileParameterString(profileID, mode);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_setProfileParameterInt: {
                        data.enforceInterface(DESCRIPTOR);
                        // Three ints are read by position alone. Swapping two writes on the Proxy
                        // side would go unnoticed, because all three share a type.
                        int profileID = data.readInt();
                        int mode = data.readInt();
                        int parm = data.readInt();
                        boolean result = this.setProfileParameterInt(profileID, mode, parm);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getProfileParameterInt: {
                        data.enforceInterface(DESCRIPTOR);
                        // profileID and mode are read in the same order as in the other profile
                        // parameter cases.
                        int profileID = data.readInt();
                        int mode = data.readInt();
                        int result = this.getProfileParameterInt(profileID, mode);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getRepeatDecodeTimeout: {
                        data.enforceInterface(DESCRIPTOR);
                        // The long result is written after the header with writeLong.
                        long result = this.getRepeatDecodeTimeout();
                        reply.writeNoException();
                        reply.writeLong(result);
                        return true;
                    }
                    case TRANSACTION_setRepeatDecodeTimeout: {
                        data.enforceInterface(DESCRIPTOR);
                        // The long timeout is read with readLong.
                        long timeout = data.readLong();
                        this.setRepeatDecodeTimeout(timeout);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_isHexOutput: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result crosses as 1 or 0.
                        boolean result = this.isHexOutput();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setHexOutput:
                        data.enforceInterface(DESCRIPTOR);
                        // The Proxy writes hexOutput as 1 or 0.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setHexOutput(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_enableAllSymbologies:
                        data.enforceInterface(DESCRIPTOR);
                        // One flag is read and passed to enableAllSymbologies.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.enableAllSymbologies(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getSupportedSymbology: {
                        data.enforceInterface(DESCRIPTOR);
                        // A null list from the service is allowed; see the writeStringList note
                        // below.
                        List<String> result = this.getSupportedSymbology();
                        reply.writeNoException();
                        // writeStringList writes the count and then each string. A null list is
                        // written as count -1, which createStringArrayList on the Proxy side turns
                        // back into null.
                        reply.writeStringList(result);
                        return true;
                    }
                    case TRANSACTION_getSupportedProperty: {
                        data.enforceInterface(DESCRIPTOR);
                        // The symbology name is the only argument.
                        String symbology = data.readString();
                        List<String> result = this.getSupportedProperty(symbology);
                        reply.writeNoException();
                        reply.writeStringList(result);
                        return true;
                    }
                    case TRANSACTION_setSymbologyProperty: {
                        data.enforceInterface(DESCRIPTOR);
                        // Three strings are read in the order symbology, property, value.
                        String symbology = data.readString();
                        String property = data.readString();
                        String value = data.readString();
                        boolean result = this.setSymbologyProperty(symbology, property, value);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getSymbologyProperty: {
                        data.enforceInterface(DESCRIPTOR);
                        // Two strings go in; the string result goes back after the header.
                        String symbology = data.readString();
                        String property = data.readString();
                        String result = this.getSymbologyProperty(symbology, property);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_setProfileSymbologyProperty: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int id comes first, then the symbology, property and value strings.
                        int profileID = data.readInt();
                        String symbology = data.readString();
                        String property = data.readString();
                        String value = data.readString();
                        boolean result = this.setProfileSymbologyProperty(profileID, symbology, property, value);
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getProfileSymbologyProperty: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int id is read before the two strings, matching the Proxy's write
                        // order.
                        int profileID = data.readInt();
                        String symbology = data.readString();
                        String property = data.readString();
                        String result = this.getProfileSymbologyProperty(profileID, symbology, property);
                        reply.writeNoException();
                        reply.writeString(result);
                        return true;
                    }
                    case TRANSACTION_getCodeIDType: {
                        data.enforceInterface(DESCRIPTOR);
                        // The int result is written after the header.
                        int result = this.getCodeIDType();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_setCodeIDType: {
                        data.enforceInterface(DESCRIPTOR);
                        // The single int argument follows the token.
                        int type = data.readInt();
                        this.setCodeIDType(type);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_setReplaceEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setReplaceEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getReplaceEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result crosses as 1 or 0.
                        boolean result = this.getReplaceEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_getScanCopyEnable: {
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean result crosses as 1 or 0.
                        boolean result = this.getScanCopyEnable();
                        reply.writeNoException();
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_setScanCopyEnable:
                        data.enforceInterface(DESCRIPTOR);
                        // Nonzero means true.
                        if (data.readInt() != 0) {
                            enable = true;
                        }

                        this.setScanCopyEnable(enable);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_cloneProfile: {
                        data.enforceInterface(DESCRIPTOR);
                        // newName is read before rootProfileName; reversing the reads would clone
                        // under the wrong name.
                        String newName = data.readString();
                        String rootProfileName = data.readString();
                        int result = this.cloneProfile(newName, rootProfileName);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_createProfile: {
                        data.enforceInterface(DESCRIPTOR);
                        // The profile name is the only argument, and an int status comes back.
                        String profileName = data.readString();
                        int result = this.createProfile(profileName);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getProfileNameList: {
                        data.enforceInterface(DESCRIPTOR);
                        // The name list is written with writeStringList, so a null result arrives
                        // at the Proxy as null.
                        List<String> result = this.getProfileNameList();
                        reply.writeNoException();
                        reply.writeStringList(result);
                        return true;
                    }
                    case TRANSACTION_getProfileAssociatedApp: {
                        data.enforceInterface(DESCRIPTOR);
                        // One name goes in; the associated app list comes back as a string list.
                        String profileName = data.readString();
                        List<String> result = this.getProfileAssociatedApp(profileName);
                        reply.writeNoException();
                        reply.writeStringList(result);
                        return true;
                    }
                    case TRANSACTION_deleteAssociatedApp: {
                        data.enforceInterface(DESCRIPTOR);
                        // packageName is read before profileName.
                        String packageName = data.readString();
                        String profileName = data.readString();
                        this.deleteAssociatedApp(packageName, profileName);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_deleteAllAssociatedApp: {
                        data.enforceInterface(DESCRIPTOR);
                        // The profile name is the only argument.
                        String profileName = data.readString();
                        this.deleteAllAssociatedApp(profileName);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_addAssociatedApp: {
                        data.enforceInterface(DESCRIPTOR);
                        // packageName is read before profileName, the same order as in the delete
                        // case.
                        String packageName = data.readString();
                        String profileName = data.readString();
                        this.addAssociatedApp(packageName, profileName);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_deleteProfile: {
                        data.enforceInterface(DESCRIPTOR);
                        // The profile name goes in and an int result comes back.
                        String profileName = data.readString();
                        int result = this.deleteProfile(profileName);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_renameProfile: {
                        data.enforceInterface(DESCRIPTOR);
                        // oldName is read first, then newName.
                        String oldName = data.readString();
                        String newName = data.readString();
                        int result = this.renameProfile(oldName, newName);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_exportPofile: {
                        data.enforceInterface(DESCRIPTOR);
                        String fileDest = data.readString();
                        // createStringArrayList builds a new ArrayList, or gives null if the Proxy
                        // sent a null list.
                        List<String> profileNameList = data.createStringArrayList();
                        int result = this.exportPofile(fileDest, profileNameList);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_importPofile: {
                        data.enforceInterface(DESCRIPTOR);
                        // The source path is the only argument.
                        String fileSource = data.readString();
                        int result = this.importPofile(fileSource);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_resetPofile: {
                        data.enforceInterface(DESCRIPTOR);
                        // There are no arguments; only the int result is written.
                        int result = this.resetPofile();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getProfileIDByName: {
                        data.enforceInterface(DESCRIPTOR);
                        // The name goes in and the int id comes out after the header.
                        String profileName = data.readString();
                        int result = this.getProfileIDByName(profileName);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_addRule: {
                        data.enforceInterface(DESCRIPTOR);
                        // The id is read before the rule name.
                        int profileID = data.readInt();
                        String name = data.readString();
                        int result = this.addRule(profileID, name);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_reanameRule: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // A 1/0 marker precedes the object. A 0 means the Proxy passed null, so no
                        // ADFRules bytes follow and none are read.
                        if (data.readInt() != 0) {
                            // ADFRules.CREATOR reads the bytes the Proxy's
                            // rules.writeToParcel(data, 0) produced.
                            rules = ADFRules.CREATOR.createFromParcel(data);
                        } else {
                            rules = null;
                        }

                        // newName is read only after the ADFRules body. It comes out right only if
                        // CREATOR consumes exactly what writeToParcel wrote.
                        String newName = data.readString();
                        int result = this.reanameRule(profileID, rules, newName);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getAllRules: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // A null list is allowed; writeTypedList encodes it so that the Proxy gets
                        // null back.
                        List<ADFRules> result = this.getAllRules(profileID);
                        reply.writeNoException();
                        // writeTypedList writes the count and then each element behind its own 1/0
                        // marker. createTypedArrayList on the Proxy side reads them back with
                        // ADFRules.CREATOR.
                        reply.writeTypedList(result);
                        return true;
                    }
                    case TRANSACTION_deletRule: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // Same marker handling as the reanameRule case, after the profile id.
                        if (data.readInt() != 0) {
                            rules = ADFRules.CREATOR.createFromParcel(data);
                        } else {
                            rules = null;
                        }

                        boolean result = this.deletRule(profileID, rules);
                        reply.writeNoException();
                        // The deletion result is sent as 1 or 0.
                        reply.writeInt(result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_moveRule: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // The source position is read before the destination, the order the Proxy
                        // wrote them.
                        int srcMovePosition = data.readInt();
                        int destMovePosition = data.readInt();
                        this.moveRule(profileID, srcMovePosition, destMovePosition);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_updateRule: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // The marker decides whether an ADFRules body is present, and null reaches
                        // updateRule when it is 0.
                        if (data.readInt() != 0) {
                            rules = ADFRules.CREATOR.createFromParcel(data);
                        } else {
                            rules = null;
                        }

                        this.updateRule(profileID, rules);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_queryCriteria: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // The object comes back as the method's return value; nothing is written
                        // back into the request.
                        ADFCriteria result = this.queryCriteria(profileID);
                        reply.writeNoException();
                        // A return object gets the same 1/0 null marker as an argument. The flag
                        // passed to writeToParcel marks it as a return value.
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    }
                    case TRANSACTION_updateCriteria: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // ADFCriteria.CREATOR reads the body that the Proxy's
                        // criteria.writeToParcel(data, 0) wrote.
                        if (data.readInt() != 0) {
                            criteria = ADFCriteria.CREATOR.createFromParcel(data);
                        } else {
                            criteria = null;
                        }

                        // A null criteria reaches updateCriteria when the marker was 0.
                        int result = this.updateCriteria(profileID, criteria);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_queryCriteriaSymbology: {
                        data.enforceInterface(DESCRIPTOR);
                        String symbology = data.readString();
                        // Same reply layout as queryCriteria: a marker, then a body only when the
                        // result is not null.
                        ADFCriteriaSymbology result = this.queryCriteriaSymbology(symbology);
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }

                        return true;
                    }
                    case TRANSACTION_updateCriteriaSymbology: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // Declared here rather than among the shared locals, but assigned on both
                        // branches, so it is always set before use.
                        ADFCriteriaSymbology criteriaSymbology;
                        if (data.readInt() != 0) {
                            // ADFCriteriaSymbology.CREATOR consumes the body that follows a
                            // nonzero marker.
                            criteriaSymbology = ADFCriteriaSymbology.CREATOR.createFromParcel(data);
                        } else {
                            criteriaSymbology = null;
                        }

                        int result = this.updateCriteriaSymbology(profileID, criteriaSymbology);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_getAllOperateType: {
                        data.enforceInterface(DESCRIPTOR);
                        String ruleName = data.readString();
                        // A null list is allowed; see the typed-list note in the getAllRules case.
                        List<ADFOperateType> result = this.getAllOperateType(ruleName);
                        reply.writeNoException();
                        // A typed list of ADFOperateType, each element behind its own null marker.
                        reply.writeTypedList(result);
                        return true;
                    }
                    case TRANSACTION_moveOperateeType: {
                        data.enforceInterface(DESCRIPTOR);
                        // Here the rule is named by a string, whereas moveRule identifies a
                        // profile by int id.
                        String ruleName = data.readString();
                        int srcMovePosition = data.readInt();
                        int destMovePosition = data.readInt();
                        this.moveOperateeType(ruleName, srcMovePosition, destMovePosition);
                        reply.writeNoException();
                        return true;
                    }
                    case TRANSACTION_deleteOperate: {
                        data.enforceInterface(DESCRIPTOR);
                        // There is no else branch: operateType keeps the null it was declared with
                        // when the marker is 0.
                        if (data.readInt() != 0) {
                            operateType = ADFOperateType.CREATOR.createFromParcel(data);
                        }

                        // deleteOperate receives only the object, with no profile id.
                        int result = this.deleteOperate(operateType);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_addOperateType: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // The two ints are read in the order profileID, type.
                        int type = data.readInt();
                        int result = this.addOperateType(profileID, type);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case TRANSACTION_updateOperateType: {
                        data.enforceInterface(DESCRIPTOR);
                        int profileID = data.readInt();
                        // As in the deleteOperate case, the shared local stays null when the
                        // marker is 0; profileID is read first.
                        if (data.readInt() != 0) {
                            operateType = ADFOperateType.CREATOR.createFromParcel(data);
                        }

                        int result = this.updateOperateType(profileID, operateType);
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    default:
                        // Unknown codes go to Binder.onTransact, which handles the system's own
                        // codes and returns false for the rest. That false is what lets a Proxy
                        // fall back to the default implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The reply to the descriptor query is just the string, with no exception header.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Installs a process-wide fallback that every Proxy uses when transact reports a code as
         * unhandled. It can be set once: a call made while one is stored throws
         * IllegalStateException, and a null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IScanManager impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the stored fallback or null. Each Proxy method consults it only after transact
         * has returned false.
         */
        public static IScanManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client side over a remote binder. Every method obtains request and reply parcels, writes
         * the token and its arguments, and calls transact with flags 0 so that it blocks until the
         * reply arrives. It then reads the exception header and any result, and recycles both
         * parcels in finally.
         */
        private static class Proxy implements IScanManager {
            /**
             * Declared on Proxy but reached only through Stub.setDefaultImpl and
             * Stub.getDefaultImpl. Being static, one value serves every Proxy in the process.
             */
            public static IScanManager sDefaultImpl;
            /**
             * The binder given to asInterface. Every call goes through it, and asBinder returns
             * it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public void stopDecode() throws RemoteException {
                // Parcels from Parcel.obtain come from a pool and must go back through recycle.
                // The finally block does this even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token comes first because Stub.onTransact calls enforceInterface before
                    // reading anything else.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the receiving side did not handle the code. Only
                    // then, and only if a fallback is set, does the call go to that object
                    // instead. A RemoteException from transact, such as a dead binder, leaves
                    // through finally without reaching either branch.
                    if (!this.mRemote.transact(TRANSACTION_stopDecode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stopDecode();
                    } else {
                        // readException reads the header written by writeNoException and throws if
                        // the reply holds an exception instead. A void call reads nothing further.
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int getScanMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                // Declared outside try so it can be returned after finally has recycled the reply.
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // Returning inside try still runs finally, so both parcels are recycled on
                        // the fallback path too.
                        return Stub.getDefaultImpl().getScanMode();
                    }

                    // The header must be read before the int; reversed, the header would be taken
                    // for the result.
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The mode is written right after the token, where the Stub's readInt expects
                    // it.
                    data.writeInt(mode);
                    if (!this.mRemote.transact(TRANSACTION_setScanMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanMode(mode);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int getScanResultOutputMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same steps as getScanMode, under code 4.
                    if (!this.mRemote.transact(TRANSACTION_getScanResultOutputMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanResultOutputMode();
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanResultOutputMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // One int after the token, then a reply with only the header.
                    data.writeInt(mode);
                    if (!this.mRemote.transact(TRANSACTION_setScanResultOutputMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanResultOutputMode(mode);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int keyScan(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean becomes int 1 or 0, and the Stub treats any nonzero value as
                    // true.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_keyScan, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the original boolean, not the encoded int.
                        return Stub.getDefaultImpl().keyScan(enable);
                    }

                    reply.readException();
                    // The int result is read only after readException has confirmed that no
                    // exception was sent.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getDecoderType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getDecoderType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDecoderType();
                    }

                    reply.readException();
                    // A single int follows the header.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean restoreSymbologys() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_restoreSymbologys, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().restoreSymbologys();
                    }

                    reply.readException();
                    // Any nonzero int is true, mirroring how the Stub decodes flags.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanEncode(String encode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the Stub then passes null on to setScanEncode.
                    data.writeString(encode);
                    if (!this.mRemote.transact(TRANSACTION_setScanEncode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanEncode(encode);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getScanEncode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanEncode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanEncode();
                    }

                    reply.readException();
                    // readString returns null if the service returned null.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public long getContinueScanInterval() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getContinueScanInterval, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getContinueScanInterval();
                    }

                    reply.readException();
                    // readLong pairs with the Stub's writeLong for the 64-bit interval.
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setContinueScanInterval(long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeLong matches the Stub's readLong for this code.
                    data.writeLong(time);
                    if (!this.mRemote.transact(TRANSACTION_setContinueScanInterval, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setContinueScanInterval(time);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getScanPrefix() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanPrefix, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanPrefix();
                    }

                    reply.readException();
                    // The prefix comes back as a string, possibly null.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getScanSuffix() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanSuffix, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanSuffix();
                    }

                    reply.readException();
                    // The suffix comes back as a string, possibly null.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanPrefix(String prefix) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The prefix is written after the token and may be null.
                    data.writeString(prefix);
                    if (!this.mRemote.transact(TRANSACTION_setScanPrefix, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanPrefix(prefix);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setScanSuffix(String suffix) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The suffix is written after the token and may be null.
                    data.writeString(suffix);
                    if (!this.mRemote.transact(TRANSACTION_setScanSuffix, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanSuffix(suffix);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getScanPrefixEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanPrefixEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanPrefixEnable();
                    }

                    reply.readException();
                    // Nonzero means the prefix flag is on.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean getScanSuffixEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanSuffixEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanSuffixEnable();
                    }

                    reply.readException();
                    // Nonzero means the suffix flag is on.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanPrefixEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanPrefixEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanPrefixEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setScanSuffixEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanSuffixEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanSuffixEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setReplaceContent(String sourceString, String destString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Source is written before dest, and the Stub reads them in that order.
                    data.writeString(sourceString);
                    data.writeString(destString);
                    if (!this.mRemote.transact(TRANSACTION_setReplaceContent, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setReplaceContent(sourceString, destString);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public Map getReplaceContent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Map result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getReplaceContent, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // On the fallback path the returned map is whatever the fallback returns;
                        // no parcel is involved.
                        return Stub.getDefaultImpl().getReplaceContent();
                    }

                    reply.readException();
                    // The Proxy's own class loader is passed to readHashMap to resolve any
                    // Parcelable or Serializable values in the map. A value whose class it cannot
                    // load makes the read throw.
                    ClassLoader classLoader = this.getClass().getClassLoader();
                    // readHashMap returns a new HashMap, or null when the Stub wrote a null map.
                    result = reply.readHashMap(classLoader);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanTimeout(long timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The timeout goes out as a long.
                    data.writeLong(timeout);
                    if (!this.mRemote.transact(TRANSACTION_setScanTimeout, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanTimeout(timeout);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public long getScanTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanTimeout, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanTimeout();
                    }

                    reply.readException();
                    // The result is read as a long after the header.
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setEmulateOutputIntervalTime(long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The time goes out as a long.
                    data.writeLong(time);
                    if (!this.mRemote.transact(TRANSACTION_setEmulateOutputIntervalTime, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEmulateOutputIntervalTime(time);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public long getEmulateOutputIntervalTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getEmulateOutputIntervalTime, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEmulateOutputIntervalTime();
                    }

                    reply.readException();
                    // The result is read as a long after the header.
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getScanEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setOutputRecoverable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setOutputRecoverable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setOutputRecoverable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getOutputRecoverable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getOutputRecoverable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOutputRecoverable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean getScanLedEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanLedEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanLedEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanLedEnable(boolean enableShowLed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The parameter name differs from the interface's other setters, but the
                    // encoding is the usual 1/0 int.
                    data.writeInt(enableShowLed ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanLedEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanLedEnable(enableShowLed);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean isScanSoundSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_isScanSoundSupported, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isScanSoundSupported();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanSoundSupported(boolean scanTone) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // scanTone is encoded as 1 or 0.
                    data.writeInt(scanTone ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanSoundSupported, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanSoundSupported(scanTone);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean isScanVibrateSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_isScanVibrateSupported, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isScanVibrateSupported();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setFloatkeyEnable(boolean status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // status is encoded as 1 or 0 under code 36.
                    data.writeInt(status ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setFloatkeyEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setFloatkeyEnable(status);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setScanVibrateSupported(boolean scanVibrate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // scanVibrate is encoded as 1 or 0 under code 37.
                    data.writeInt(scanVibrate ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanVibrateSupported, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanVibrateSupported(scanVibrate);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getBroadcastConfig(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The type selector is the only argument; the string comes back in the reply.
                    data.writeInt(type);
                    if (!this.mRemote.transact(TRANSACTION_getBroadcastConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBroadcastConfig(type);
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setBroadcastConfig(int type, String broadConfig) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int goes before the string, matching the Stub's reads.
                    data.writeInt(type);
                    data.writeString(broadConfig);
                    if (!this.mRemote.transact(TRANSACTION_setBroadcastConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setBroadcastConfig(type, broadConfig);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getFloatkeyEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getFloatkeyEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFloatkeyEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getEscapeMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getEscapeMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEscapeMode();
                    }

                    reply.readException();
                    // The int result is read after the header.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setEscapeMode(int escapeMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The mode goes out as one int.
                    data.writeInt(escapeMode);
                    if (!this.mRemote.transact(TRANSACTION_setEscapeMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setEscapeMode(escapeMode);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getLaunchBrowserEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getLaunchBrowserEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLaunchBrowserEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setLaunchBrowserEnable(boolean launchBrowserEnable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(launchBrowserEnable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setLaunchBrowserEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setLaunchBrowserEnable(launchBrowserEnable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int getAppendChar() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getAppendChar, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAppendChar();
                    }

                    reply.readException();
                    // The int result is read after the header.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setAppendChar(int appendChar) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The value goes out as a plain int.
                    data.writeInt(appendChar);
                    if (!this.mRemote.transact(TRANSACTION_setAppendChar, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setAppendChar(appendChar);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setKeyboardType(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The keyboard type goes out as one int.
                    data.writeInt(type);
                    if (!this.mRemote.transact(TRANSACTION_setKeyboardType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setKeyboardType(type);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int getKeyboardType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getKeyboardType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getKeyboardType();
                    }

                    reply.readException();
                    // The int result is read after the header.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getScanEngineInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanEngineInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanEngineInfo();
                    }

                    reply.readException();
                    // The engine info comes back as a string, possibly null.
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getMultiCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getMultiCount, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMultiCount();
                    }

                    reply.readException();
                    // The int result is read after the header.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setMultiCount(int count) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The count goes out as one int, unchecked on this side.
                    data.writeInt(count);
                    if (!this.mRemote.transact(TRANSACTION_setMultiCount, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMultiCount(count);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getMultiDecodeEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getMultiDecodeEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMultiDecodeEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setMultiDecodeEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setMultiDecodeEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMultiDecodeEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getMultiFixedEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getMultiFixedEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMultiFixedEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setMultiFixedEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setMultiFixedEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMultiFixedEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getRepeatDecodeEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getRepeatDecodeEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRepeatDecodeEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setRepeatDecodeEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setRepeatDecodeEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setRepeatDecodeEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean exportScanSetting(String configsOutputPath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The output path is written as a string and may be null.
                    data.writeString(configsOutputPath);
                    if (!this.mRemote.transact(TRANSACTION_exportScanSetting, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().exportScanSetting(configsOutputPath);
                    }

                    reply.readException();
                    // The Stub wrote the export result as 1 or 0.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean importScanSetting(String filePath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(filePath);
                    if (!this.mRemote.transact(TRANSACTION_importScanSetting, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().importScanSetting(filePath);
                    }

                    reply.readException();
                    // The Stub wrote the import result as 1 or 0.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setMeWedgeParam(int type, String name, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Four fields go in fixed order: the int, then name, key and value.
                    data.writeInt(type);
                    data.writeString(name);
                    data.writeString(key);
                    data.writeString(value);
                    if (!this.mRemote.transact(TRANSACTION_setMeWedgeParam, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setMeWedgeParam(type, name, key, value);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public String getMeWedgeParam(int type, String name, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The same leading three fields as setMeWedgeParam.
                    data.writeInt(type);
                    data.writeString(name);
                    data.writeString(key);
                    if (!this.mRemote.transact(TRANSACTION_getMeWedgeParam, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMeWedgeParam(type, name, key);
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean setParameter(String mode, String parm) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // mode is written before parm.
                    data.writeString(mode);
                    data.writeString(parm);
                    if (!this.mRemote.transact(TRANSACTION_setParameter, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setParameter(mode, parm);
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getParameter(String mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(mode);
                    // One string is written; one string is read back.
                    if (!this.mRemote.transact(TRANSACTION_getParameter, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getParameter(mode);
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean setProfileParameterString(int profileID, int mode, String parm) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // profileID, mode and parm are written in the order the Stub reads them.
                    data.writeInt(profileID);
                    data.writeInt(mode);
                    data.writeString(parm);
                    if (!this.mRemote.transact(TRANSACTION_setProfileParameterString, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setProfileParameterString(profileID, mode, parm);
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getProfileParameterString(int profileID, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The two ints are written in the order the Stub reads them.
                    data.writeInt(profileID);
                    data.writeInt(mode);
                    if (!this.mRemote.transact(TRANSACTION_getProfileParameterString, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProfileParameterString(profileID, mode);
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean setProfileParameterInt(int profileID, int mode, int parm) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Three consecutive ints; the Stub tells profileID, mode and parm apart only
                    // by position.
                    data.writeInt(profileID);
                    data.writeInt(mode);
                    data.writeInt(parm);
                    if (!this.mRemote.transact(TRANSACTION_setProfileParameterInt, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setProfileParameterInt(profileID, mode, parm);
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getProfileParameterInt(int profileID, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // profileID goes before mode.
                    data.writeInt(profileID);
                    data.writeInt(mode);
                    if (!this.mRemote.transact(TRANSACTION_getProfileParameterInt, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProfileParameterInt(profileID, mode);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public long getRepeatDecodeTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                long result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getRepeatDecodeTimeout, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRepeatDecodeTimeout();
                    }

                    reply.readException();
                    // The result is read as a long after the header.
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setRepeatDecodeTimeout(long timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The timeout goes out as a long.
                    data.writeLong(timeout);
                    if (!this.mRemote.transact(TRANSACTION_setRepeatDecodeTimeout, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setRepeatDecodeTimeout(timeout);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean isHexOutput() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_isHexOutput, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isHexOutput();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setHexOutput(boolean hexOutput) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // hexOutput is encoded as 1 or 0.
                    data.writeInt(hexOutput ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setHexOutput, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setHexOutput(hexOutput);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void enableAllSymbologies(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_enableAllSymbologies, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().enableAllSymbologies(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public List<String> getSupportedSymbology() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<String> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getSupportedSymbology, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportedSymbology();
                    }

                    reply.readException();
                    // createStringArrayList gives a new ArrayList, or null when the service
                    // returned null.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public List<String> getSupportedProperty(String symbology) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<String> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The symbology name is the only argument.
                    data.writeString(symbology);
                    if (!this.mRemote.transact(TRANSACTION_getSupportedProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportedProperty(symbology);
                    }

                    reply.readException();
                    // The property list is rebuilt as a new ArrayList, or null.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Three strings go out in the order symbology, property, value.
                    data.writeString(symbology);
                    data.writeString(property);
                    data.writeString(value);
                    if (!this.mRemote.transact(TRANSACTION_setSymbologyProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSymbologyProperty(symbology, property, value);
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getSymbologyProperty(String symbology, String property) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // symbology goes before property.
                    data.writeString(symbology);
                    data.writeString(property);
                    if (!this.mRemote.transact(TRANSACTION_getSymbologyProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSymbologyProperty(symbology, property);
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int goes first, then the three strings.
                    data.writeInt(profileID);
                    data.writeString(symbology);
                    data.writeString(property);
                    data.writeString(value);
                    if (!this.mRemote.transact(TRANSACTION_setProfileSymbologyProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setProfileSymbologyProperty(profileID, symbology, property, value);
                    }

                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int goes first, then symbology and property.
                    data.writeInt(profileID);
                    data.writeString(symbology);
                    data.writeString(property);
                    if (!this.mRemote.transact(TRANSACTION_getProfileSymbologyProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProfileSymbologyProperty(profileID, symbology, property);
                    }

                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getCodeIDType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getCodeIDType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCodeIDType();
                    }

                    reply.readException();
                    // The int result is read after the header.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setCodeIDType(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The type goes out as one int.
                    data.writeInt(type);
                    if (!this.mRemote.transact(TRANSACTION_setCodeIDType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setCodeIDType(type);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void setReplaceEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setReplaceEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setReplaceEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public boolean getReplaceEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getReplaceEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getReplaceEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean getScanCopyEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getScanCopyEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScanCopyEnable();
                    }

                    reply.readException();
                    // Nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void setScanCopyEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is encoded as 1 or 0.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScanCopyEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setScanCopyEnable(enable);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int cloneProfile(String newName, String rootProfileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // newName goes before rootProfileName; the Stub reads them by position.
                    data.writeString(newName);
                    data.writeString(rootProfileName);
                    if (!this.mRemote.transact(TRANSACTION_cloneProfile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().cloneProfile(newName, rootProfileName);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int createProfile(String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The profile name is the only argument.
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_createProfile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().createProfile(profileName);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public List<String> getProfileNameList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<String> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getProfileNameList, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProfileNameList();
                    }

                    reply.readException();
                    // The name list is rebuilt as a new ArrayList, or null.
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public List<String> getProfileAssociatedApp(String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<String> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The profile name is the only argument.
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_getProfileAssociatedApp, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProfileAssociatedApp(profileName);
                    }

                    reply.readException();
                    result = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void deleteAssociatedApp(String packageName, String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // packageName goes before profileName.
                    data.writeString(packageName);
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_deleteAssociatedApp, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().deleteAssociatedApp(packageName, profileName);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void deleteAllAssociatedApp(String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The profile name is the only argument.
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_deleteAllAssociatedApp, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().deleteAllAssociatedApp(profileName);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void addAssociatedApp(String packageName, String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // packageName goes before profileName, as in deleteAssociatedApp.
                    data.writeString(packageName);
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_addAssociatedApp, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().addAssociatedApp(packageName, profileName);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int deleteProfile(String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The profile name is the only argument.
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_deleteProfile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteProfile(profileName);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int renameProfile(String oldName, String newName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // oldName goes before newName.
                    data.writeString(oldName);
                    data.writeString(newName);
                    if (!this.mRemote.transact(TRANSACTION_renameProfile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().renameProfile(oldName, newName);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int exportPofile(String fileDest, List<String> profileNameList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(fileDest);
                    // writeStringList writes the count and then each string. A null list goes out
                    // as -1 and reaches the service as null.
                    data.writeStringList(profileNameList);
                    if (!this.mRemote.transact(TRANSACTION_exportPofile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().exportPofile(fileDest, profileNameList);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int importPofile(String fileSource) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The source path is the only argument.
                    data.writeString(fileSource);
                    if (!this.mRemote.transact(TRANSACTION_importPofile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().importPofile(fileSource);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int resetPofile() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token.
                    if (!this.mRemote.transact(TRANSACTION_resetPofile, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resetPofile();
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int getProfileIDByName(String profileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The name is written, and the id comes back as an int.
                    data.writeString(profileName);
                    if (!this.mRemote.transact(TRANSACTION_getProfileIDByName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getProfileIDByName(profileName);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int addRule(int profileID, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The profile id goes before the rule name.
                    data.writeInt(profileID);
                    data.writeString(name);
                    if (!this.mRemote.transact(TRANSACTION_addRule, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addRule(profileID, name);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int reanameRule(int profileID, ADFRules rules, String newName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    // Parcelable argument layout: int 1 followed by the object's own writeToParcel
                    // output, or int 0 alone for null. Flags 0 marks it as an ordinary argument
                    // rather than a return value.
                    if (rules != null) {
                        data.writeInt(1);
                        rules.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // newName is written after the ADFRules body, so the Stub finds it only if
                    // ADFRules reads back exactly what it wrote.
                    data.writeString(newName);
                    if (!this.mRemote.transact(TRANSACTION_reanameRule, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().reanameRule(profileID, rules, newName);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public List<ADFRules> getAllRules(int profileID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<ADFRules> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    if (!this.mRemote.transact(TRANSACTION_getAllRules, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllRules(profileID);
                    }

                    reply.readException();
                    // createTypedArrayList uses ADFRules.CREATOR for each element and returns null
                    // if the service returned a null list.
                    result = reply.createTypedArrayList(ADFRules.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean deletRule(int profileID, ADFRules rules) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    // The same 1/0 marker layout as in reanameRule, placed after the profile id.
                    if (rules != null) {
                        data.writeInt(1);
                        rules.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_deletRule, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deletRule(profileID, rules);
                    }

                    reply.readException();
                    // The Stub wrote the deletion result as 1 or 0.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void moveRule(int profileID, int srcMovePosition, int destMovePosition) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Three ints go out in the order profileID, source position, destination
                    // position.
                    data.writeInt(profileID);
                    data.writeInt(srcMovePosition);
                    data.writeInt(destMovePosition);
                    if (!this.mRemote.transact(TRANSACTION_moveRule, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().moveRule(profileID, srcMovePosition, destMovePosition);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void updateRule(int profileID, ADFRules rules) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    // The marker layout lets a null rules value reach updateRule on the service
                    // side.
                    if (rules != null) {
                        data.writeInt(1);
                        rules.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_updateRule, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().updateRule(profileID, rules);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public ADFCriteria queryCriteria(int profileID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                ADFCriteria result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    if (!this.mRemote.transact(TRANSACTION_queryCriteria, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryCriteria(profileID);
                    }

                    reply.readException();
                    // The 1/0 marker written by the Stub says whether an ADFCriteria body follows;
                    // on 0 the method returns null.
                    if (reply.readInt() != 0) {
                        result = ADFCriteria.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int updateCriteria(int profileID, ADFCriteria criteria) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    // The criteria object is sent behind a 1/0 marker after the profile id.
                    if (criteria != null) {
                        data.writeInt(1);
                        criteria.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_updateCriteria, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateCriteria(profileID, criteria);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public ADFCriteriaSymbology queryCriteriaSymbology(String symbology) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                ADFCriteriaSymbology result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(symbology);
                    if (!this.mRemote.transact(TRANSACTION_queryCriteriaSymbology, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryCriteriaSymbology(symbology);
                    }

                    reply.readException();
                    // Marker first; CREATOR runs only when a body is present.
                    if (reply.readInt() != 0) {
                        result = ADFCriteriaSymbology.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int updateCriteriaSymbology(int profileID, ADFCriteriaSymbology criteriaSymbology) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    // The same marker layout as updateCriteria, for ADFCriteriaSymbology.
                    if (criteriaSymbology != null) {
                        data.writeInt(1);
                        criteriaSymbology.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_updateCriteriaSymbology, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateCriteriaSymbology(profileID, criteriaSymbology);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public List<ADFOperateType> getAllOperateType(String ruleName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                List<ADFOperateType> result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(ruleName);
                    if (!this.mRemote.transact(TRANSACTION_getAllOperateType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAllOperateType(ruleName);
                    }

                    reply.readException();
                    // createTypedArrayList reads each element with ADFOperateType.CREATOR, and
                    // gives null for a null list.
                    result = reply.createTypedArrayList(ADFOperateType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public void moveOperateeType(String ruleName, int srcMovePosition, int destMovePosition) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The rule name goes first, then the two positions.
                    data.writeString(ruleName);
                    data.writeInt(srcMovePosition);
                    data.writeInt(destMovePosition);
                    if (!this.mRemote.transact(TRANSACTION_moveOperateeType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().moveOperateeType(ruleName, srcMovePosition, destMovePosition);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public int deleteOperate(ADFOperateType operateType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the marker and the optional body are sent, with no profile id ahead of
                    // them.
                    if (operateType != null) {
                        data.writeInt(1);
                        operateType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_deleteOperate, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().deleteOperate(operateType);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int addOperateType(int profileID, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // profileID goes before type.
                    data.writeInt(profileID);
                    data.writeInt(type);
                    if (!this.mRemote.transact(TRANSACTION_addOperateType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().addOperateType(profileID, type);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int updateOperateType(int profileID, ADFOperateType operateType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(profileID);
                    // The profile id comes first, then the 1/0 marker and the optional
                    // ADFOperateType body.
                    if (operateType != null) {
                        data.writeInt(1);
                        operateType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_updateOperateType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateOperateType(profileID, operateType);
                    }

                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * Returns DESCRIPTOR, the token written by every call.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    /**
     * Do-nothing implementation: asBinder returns null, the setters ignore their arguments, and
     * the getters return 0, 0L, false or null. Nested in an interface, it is implicitly public and
     * static, and it can be passed to Stub.setDefaultImpl.
     */
    class Default implements IScanManager {
        public IBinder asBinder() {
            // No binder backs this object, so there is nothing to send to another process.
            return null;
        }

        /**
         * Ignored, like every void method in this class.
         */
        public void stopDecode() throws RemoteException {}

        public int getScanMode() throws RemoteException {
            // Through a Proxy that falls back here, this 0 is what the caller receives.
            return 0;
        }

        public void setScanMode(int mode) throws RemoteException {}

        public int getScanResultOutputMode() throws RemoteException {
            return 0;
        }

        public void setScanResultOutputMode(int mode) throws RemoteException {}

        public int keyScan(boolean enable) throws RemoteException {
            // The flag is ignored and 0 is returned.
            return 0;
        }

        public int getDecoderType() throws RemoteException {
            return 0;
        }

        public boolean restoreSymbologys() throws RemoteException {
            // false is returned without doing anything.
            return false;
        }

        public void setScanEncode(String encode) throws RemoteException {}

        public String getScanEncode() throws RemoteException {
            // Callers that reach this through the fallback path receive a null string.
            return null;
        }

        public long getContinueScanInterval() throws RemoteException {
            return 0L;
        }

        public void setContinueScanInterval(long time) throws RemoteException {}

        public String getScanPrefix() throws RemoteException {
            return null;
        }

        public String getScanSuffix() throws RemoteException {
            return null;
        }

        public void setScanPrefix(String prefix) throws RemoteException {}

        public void setScanSuffix(String suffix) throws RemoteException {}

        public boolean getScanPrefixEnable() throws RemoteException {
            return false;
        }

        public boolean getScanSuffixEnable() throws RemoteException {
            return false;
        }

        public void setScanPrefixEnable(boolean enable) throws RemoteException {}

        public void setScanSuffixEnable(boolean enable) throws RemoteException {}

        public void setReplaceContent(String sourceString, String destString) throws RemoteException {}

        public Map getReplaceContent() throws RemoteException {
            // null, not an empty map.
            return null;
        }

        public void setScanTimeout(long timeout) throws RemoteException {}

        public long getScanTimeout() throws RemoteException {
            return 0L;
        }

        public void setEmulateOutputIntervalTime(long time) throws RemoteException {}

        public long getEmulateOutputIntervalTime() throws RemoteException {
            return 0L;
        }

        public void setScanEnable(boolean enable) throws RemoteException {}

        public boolean getScanEnable() throws RemoteException {
            // Every boolean getter here answers false.
            return false;
        }

        public void setOutputRecoverable(boolean enable) throws RemoteException {}

        public boolean getOutputRecoverable() throws RemoteException {
            return false;
        }

        public boolean getScanLedEnable() throws RemoteException {
            return false;
        }

        public void setScanLedEnable(boolean enableShowLed) throws RemoteException {}

        public boolean isScanSoundSupported() throws RemoteException {
            return false;
        }

        public void setScanSoundSupported(boolean scanTone) throws RemoteException {}

        public boolean isScanVibrateSupported() throws RemoteException {
            return false;
        }

        public void setFloatkeyEnable(boolean status) throws RemoteException {}

        public void setScanVibrateSupported(boolean scanVibrate) throws RemoteException {}

        public String getBroadcastConfig(int type) throws RemoteException {
            // null for every type selector.
            return null;
        }

        public void setBroadcastConfig(int type, String broadConfig) throws RemoteException {}

        public boolean getFloatkeyEnable() throws RemoteException {
            return false;
        }

        public int getEscapeMode() throws RemoteException {
            return 0;
        }

        public void setEscapeMode(int escapeMode) throws RemoteException {}

        public boolean getLaunchBrowserEnable() throws RemoteException {
            return false;
        }

        public void setLaunchBrowserEnable(boolean launchBrowserEnable) throws RemoteException {}

        public int getAppendChar() throws RemoteException {
            return 0;
        }

        public void setAppendChar(int appendChar) throws RemoteException {}

        public void setKeyboardType(int type) throws RemoteException {}

        public int getKeyboardType() throws RemoteException {
            return 0;
        }

        public String getScanEngineInfo() throws RemoteException {
            return null;
        }

        public int getMultiCount() throws RemoteException {
            return 0;
        }

        public void setMultiCount(int count) throws RemoteException {}

        public boolean getMultiDecodeEnable() throws RemoteException {
            return false;
        }

        public void setMultiDecodeEnable(boolean enable) throws RemoteException {}

        public boolean getMultiFixedEnable() throws RemoteException {
            return false;
        }

        public void setMultiFixedEnable(boolean enable) throws RemoteException {}

        public boolean getRepeatDecodeEnable() throws RemoteException {
            return false;
        }

        public void setRepeatDecodeEnable(boolean enable) throws RemoteException {}

        public boolean exportScanSetting(String configsOutputPath) throws RemoteException {
            // Reports failure for every path.
            return false;
        }

        public boolean importScanSetting(String filePath) throws RemoteException {
            return false;
        }

        public void setMeWedgeParam(int type, String name, String key, String value) throws RemoteException {}

        public String getMeWedgeParam(int type, String name, String key) throws RemoteException {
            return null;
        }

        public boolean setParameter(String mode, String parm) throws RemoteException {
            return false;
        }

        public String getParameter(String mode) throws RemoteException {
            return null;
        }

        public boolean setProfileParameterString(int profileID, int mode, String parm) throws RemoteException {
            return false;
        }

        public String getProfileParameterString(int profileID, int mode) throws RemoteException {
            return null;
        }

        public boolean setProfileParameterInt(int profileID, int mode, int parm) throws RemoteException {
            return false;
        }

        public int getProfileParameterInt(int profileID, int mode) throws RemoteException {
            return 0;
        }

        public long getRepeatDecodeTimeout() throws RemoteException {
            return 0L;
        }

        public void setRepeatDecodeTimeout(long timeout) throws RemoteException {}

        public boolean isHexOutput() throws RemoteException {
            return false;
        }

        public void setHexOutput(boolean hexOutput) throws RemoteException {}

        public void enableAllSymbologies(boolean enable) throws RemoteException {}

        public List<String> getSupportedSymbology() throws RemoteException {
            // null, not an empty list, so a caller iterating the result needs a null check.
            return null;
        }

        public List<String> getSupportedProperty(String symbology) throws RemoteException {
            return null;
        }

        public boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException {
            return false;
        }

        public String getSymbologyProperty(String symbology, String property) throws RemoteException {
            return null;
        }

        public boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) throws RemoteException {
            return false;
        }

        public String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException {
            return null;
        }

        public int getCodeIDType() throws RemoteException {
            return 0;
        }

        public void setCodeIDType(int type) throws RemoteException {}

        public void setReplaceEnable(boolean enable) throws RemoteException {}

        public boolean getReplaceEnable() throws RemoteException {
            return false;
        }

        public boolean getScanCopyEnable() throws RemoteException {
            return false;
        }

        public void setScanCopyEnable(boolean enable) throws RemoteException {}

        public int cloneProfile(String newName, String rootProfileName) throws RemoteException {
            return 0;
        }

        public int createProfile(String profileName) throws RemoteException {
            return 0;
        }

        public List<String> getProfileNameList() throws RemoteException {
            // null rather than an empty name list.
            return null;
        }

        public List<String> getProfileAssociatedApp(String profileName) throws RemoteException {
            return null;
        }

        public void deleteAssociatedApp(String packageName, String profileName) throws RemoteException {}

        public void deleteAllAssociatedApp(String profileName) throws RemoteException {}

        public void addAssociatedApp(String packageName, String profileName) throws RemoteException {}

        public int deleteProfile(String profileName) throws RemoteException {
            return 0;
        }

        public int renameProfile(String oldName, String newName) throws RemoteException {
            return 0;
        }

        public int exportPofile(String fileDest, List<String> profileNameList) throws RemoteException {
            return 0;
        }

        public int importPofile(String fileSource) throws RemoteException {
            return 0;
        }

        public int resetPofile() throws RemoteException {
            return 0;
        }

        public int getProfileIDByName(String profileName) throws RemoteException {
            // 0 is returned for every name.
            return 0;
        }

        public int addRule(int profileID, String name) throws RemoteException {
            return 0;
        }

        public int reanameRule(int profileID, ADFRules rules, String newName) throws RemoteException {
            return 0;
        }

        public List<ADFRules> getAllRules(int profileID) throws RemoteException {
            // null rather than an empty rule list.
            return null;
        }

        public boolean deletRule(int profileID, ADFRules rules) throws RemoteException {
            return false;
        }

        public void moveRule(int profileID, int srcMovePosition, int destMovePosition) throws RemoteException {}

        public void updateRule(int profileID, ADFRules rules) throws RemoteException {}

        public ADFCriteria queryCriteria(int profileID) throws RemoteException {
            // null, the same value a real service signals through the reply marker when it has no
            // criteria.
            return null;
        }

        public int updateCriteria(int profileID, ADFCriteria mADFCriteria) throws RemoteException {
            return 0;
        }

        public ADFCriteriaSymbology queryCriteriaSymbology(String symbology) throws RemoteException {
            // null for every symbology.
            return null;
        }

        public int updateCriteriaSymbology(int profileID, ADFCriteriaSymbology adfCriteriaSymbology) throws RemoteException {
            return 0;
        }

        public List<ADFOperateType> getAllOperateType(String ruleName) throws RemoteException {
            // null rather than an empty list.
            return null;
        }

        public void moveOperateeType(String ruleName, int srcMovePosition, int destMovePosition) throws RemoteException {}

        public int deleteOperate(ADFOperateType operateType) throws RemoteException {
            return 0;
        }

        public int addOperateType(int profileID, int type) throws RemoteException {
            return 0;
        }

        public int updateOperateType(int profileID, ADFOperateType operateType) throws RemoteException {
            // 0 is returned whatever is passed, as for the other int methods here.
            return 0;
        }
    }
}
