/*
 * Describes the criteria_symbology SQLite table and a bean for one of its rows. String constants
 * name the columns, and symbologyList and sql_create_symbology_tb are both built from those
 * constants, so a new symbology needs a constant, a list entry and a column clause. The bean keeps
 * symAll, symId and ruleID as fields and any per-symbology values in symMap, keyed by name.
 * Parcelable support moves only the three int fields, always in the order symAll, symId, ruleID.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Row bean for the table; the Parcel constructor reads back exactly what writeToParcel wrote, so
 * the two must stay in step.
 */
public class ADFCriteriaSymbology implements Parcelable {

    /**
     * Table name; the CREATE TABLE string spells the same name as a literal, so a rename must
     * change both.
     */
    public static final String TABLE_CRITERIA_SYMBOLOGY = "criteria_symbology";

    /**
     * Primary key column; because it is declared INTEGER PRIMARY KEY, SQLite fills it with the
     * rowid when an insert leaves it out.
     */
    public static final String SYM_ID = "_sym_id";
    public static final String SYM_AZTEC = "_aztec";
    public static final String SYM_CHINESE25 = "_chinese25";
    public static final String SYM_CODABAR = "_codabar";
    public static final String SYM_CODABLOCK_A = "_codablock_a";
    public static final String SYM_CODABLOCK_F = "_codablock_f";
    public static final String SYM_CODE11 = "_code11";
    public static final String SYM_CODE128 = "_code128";
    public static final String SYM_CODE32 = "_code32";
    public static final String SYM_CODE39 = "_code39";
    public static final String SYM_CODE49 = "_code49";
    public static final String SYM_CODE93 = "_code93";
    public static final String SYM_COMPOSITE_CC_AB = "_composite_cc_ab";
    public static final String SYM_COMPOSITE_CC_B = "_composite_cc_b";
    public static final String SYM_COMPOSITE_CC_C = "_composite_cc_c";
    public static final String SYM_COMPOSITE_TLC_39 = "_composite_tlc_39";
    public static final String SYM_COUPONCODE = "_couponcode";
    public static final String SYM_DATAMATRIX = "_datamatrix";
    public static final String SYM_DISCRETE25 = "_discrete_2_of_5";
    public static final String SYM_DOTCODE = "_dotcode";
    public static final String SYM_EAN13 = "_ean13";
    public static final String SYM_EAN8 = "_ean8";
    public static final String SYM_GRIDMATRIX = "_gridmatrix";
    public static final String SYM_GS1_128 = "_gs1_128";
    public static final String SYM_GS1_DB_14 = "_gs1_databar_14";
    public static final String SYM_GS1_DB_EXP = "_gs1_databar_expanded";
    public static final String SYM_GS1_DB_LIMIT = "_gs1_databar_limited";
    public static final String SYM_HANXIN = "_hanxin";
    public static final String SYM_INTERLEAVED25 = "_interleaved_2_of_5";
    public static final String SYM_ISBT128 = "_isbt128";
    public static final String SYM_MATRIX25 = "_matrix_2_of_5";
    public static final String SYM_MAXICODE = "_maxicode";
    public static final String SYM_MICROPDF417 = "_micropdf417";
    public static final String SYM_MICRO_QR = "_micro_qr_code";
    public static final String SYM_MSI = "_msi";
    public static final String SYM_NEC25 = "_nec25";
    public static final String SYM_PDF417 = "_pdf417";
    public static final String SYM_QR = "_qr_code";
    public static final String SYM_TELEPEN = "_telepen";
    public static final String SYM_TRIOPTIC = "_trioptic";
    public static final String SYM_UPCA = "_upc_a";
    public static final String SYM_UPCE = "_upc_e";
    public static final String SYM_UPCE1 = "_upc_e1";
    public static final String SYM_CANADA_POST = "_canada_post";
    public static final String SYM_KOREA_POST = "_korea_post";
    public static final String SYM_POSTAL_4STATE = "_postal_4state";
    public static final String SYM_POSTAL_AUSTRALIAN = "_postal_australian";
    public static final String SYM_POSTAL_JAPAN = "_postal_japan";
    public static final String SYM_POSTAL_KIX = "_postal_kix";
    public static final String SYM_POSTAL_PLANET = "_postal_planet";
    public static final String SYM_POSTAL_POSTNET = "_postal_postnet";
    public static final String SYM_POSTAL_ROYALMAIL = "_postal_royalmail";
    public static final String SYM_POSTAL_UK = "_postal_uk";
    public static final String SYM_POSTAL_UPUFICS = "_postal_upufics";
    /**
     * Column for the _all flag; it is left out of symbologyList and is the only flag column whose
     * default is 1.
     */
    public static final String SYM_ALL = "_all";

    /**
     * Holds the 53 per-symbology column names in declaration order, leaving out _sym_id and _all,
     * so loops over it touch only the symbology columns; the CREATE TABLE statement lists them in
     * the same order.
     */
    public static final ArrayList<String> symbologyList = new ArrayList<>(Arrays.asList(
        SYM_AZTEC, SYM_CHINESE25, SYM_CODABAR, SYM_CODABLOCK_A, SYM_CODABLOCK_F, SYM_CODE11,
        SYM_CODE128, SYM_CODE32, SYM_CODE39, SYM_CODE49, SYM_CODE93, SYM_COMPOSITE_CC_AB,
        SYM_COMPOSITE_CC_B, SYM_COMPOSITE_CC_C, SYM_COMPOSITE_TLC_39, SYM_COUPONCODE,
        SYM_DATAMATRIX, SYM_DISCRETE25, SYM_DOTCODE, SYM_EAN13, SYM_EAN8, SYM_GRIDMATRIX,
        SYM_GS1_128, SYM_GS1_DB_14, SYM_GS1_DB_EXP, SYM_GS1_DB_LIMIT, SYM_HANXIN,
        SYM_INTERLEAVED25, SYM_ISBT128, SYM_MATRIX25, SYM_MAXICODE, SYM_MICROPDF417,
        SYM_MICRO_QR, SYM_MSI, SYM_NEC25, SYM_PDF417, SYM_QR, SYM_TELEPEN, SYM_TRIOPTIC,
        SYM_UPCA, SYM_UPCE, SYM_UPCE1, SYM_CANADA_POST, SYM_KOREA_POST, SYM_POSTAL_4STATE,
        SYM_POSTAL_AUSTRALIAN, SYM_POSTAL_JAPAN, SYM_POSTAL_KIX, SYM_POSTAL_PLANET,
        SYM_POSTAL_POSTNET, SYM_POSTAL_ROYALMAIL, SYM_POSTAL_UK, SYM_POSTAL_UPUFICS
    ));

    /**
     * Makes _sym_id the key, makes _id UNIQUE so at most one row exists per _id value, defaults
     * _all to 1 and every symbology column to 0; an insert that sets only _id therefore gets
     * _all=1 and 0 in every other flag.
     */
    public static final String sql_create_symbology_tb = "CREATE TABLE criteria_symbology "
            + "(" + SYM_ID + " INTEGER PRIMARY KEY,"
            + "_id INTEGER UNIQUE,"
            + SYM_ALL + " INTEGER DEFAULT 1,"
            + SYM_AZTEC + " INTEGER DEFAULT 0,"
            + SYM_CHINESE25 + " INTEGER DEFAULT 0,"
            + SYM_CODABAR + " INTEGER DEFAULT 0,"
            + SYM_CODABLOCK_A + " INTEGER DEFAULT 0,"
            + SYM_CODABLOCK_F + " INTEGER DEFAULT 0,"
            + SYM_CODE11 + " INTEGER DEFAULT 0,"
            + SYM_CODE128 + " INTEGER DEFAULT 0,"
            + SYM_CODE32 + " INTEGER DEFAULT 0,"
            + SYM_CODE39 + " INTEGER DEFAULT 0,"
            + SYM_CODE49 + " INTEGER DEFAULT 0,"
            + SYM_CODE93 + " INTEGER DEFAULT 0,"
            + SYM_COMPOSITE_CC_AB + " INTEGER DEFAULT 0,"
            + SYM_COMPOSITE_CC_B + " INTEGER DEFAULT 0,"
            + SYM_COMPOSITE_CC_C + " INTEGER DEFAULT 0,"
            + SYM_COMPOSITE_TLC_39 + " INTEGER DEFAULT 0,"
            + SYM_COUPONCODE + " INTEGER DEFAULT 0,"
            + SYM_DATAMATRIX + " INTEGER DEFAULT 0,"
            + SYM_DISCRETE25 + " INTEGER DEFAULT 0,"
            + SYM_DOTCODE + " INTEGER DEFAULT 0,"
            + SYM_EAN13 + " INTEGER DEFAULT 0,"
            + SYM_EAN8 + " INTEGER DEFAULT 0,"
            + SYM_GRIDMATRIX + " INTEGER DEFAULT 0,"
            + SYM_GS1_128 + " INTEGER DEFAULT 0,"
            + SYM_GS1_DB_14 + " INTEGER DEFAULT 0,"
            + SYM_GS1_DB_EXP + " INTEGER DEFAULT 0,"
            + SYM_GS1_DB_LIMIT + " INTEGER DEFAULT 0,"
            + SYM_HANXIN + " INTEGER DEFAULT 0,"
            + SYM_INTERLEAVED25 + " INTEGER DEFAULT 0,"
            + SYM_ISBT128 + " INTEGER DEFAULT 0,"
            + SYM_MATRIX25 + " INTEGER DEFAULT 0,"
            + SYM_MAXICODE + " INTEGER DEFAULT 0,"
            + SYM_MICROPDF417 + " INTEGER DEFAULT 0,"
            + SYM_MICRO_QR + " INTEGER DEFAULT 0,"
            + SYM_MSI + " INTEGER DEFAULT 0,"
            + SYM_NEC25 + " INTEGER DEFAULT 0,"
            + SYM_PDF417 + " INTEGER DEFAULT 0,"
            + SYM_QR + " INTEGER DEFAULT 0,"
            + SYM_TELEPEN + " INTEGER DEFAULT 0,"
            + SYM_TRIOPTIC + " INTEGER DEFAULT 0,"
            + SYM_UPCA + " INTEGER DEFAULT 0,"
            + SYM_UPCE + " INTEGER DEFAULT 0,"
            + SYM_UPCE1 + " INTEGER DEFAULT 0,"
            + SYM_CANADA_POST + " INTEGER DEFAULT 0,"
            + SYM_KOREA_POST + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_4STATE + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_AUSTRALIAN + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_JAPAN + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_KIX + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_PLANET + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_POSTNET + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_ROYALMAIL + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_UK + " INTEGER DEFAULT 0,"
            + SYM_POSTAL_UPUFICS + " INTEGER DEFAULT 0"
            + " )";


    /**
     * Value of the _all column; parceled first.
     */
    private int symAll;
    /**
     * Value of the _sym_id column; parceled second.
     */
    private int symId;

    /**
     * Starts as an empty map that this class never fills; neither the Parcel constructor nor
     * writeToParcel touches it, so an unparcelled copy has an empty map.
     */
    private HashMap<String, Integer> symMap = new HashMap<>();

    /**
     * Package-visible and -1 until setRuleID is called; parceled third.
     */
    int     ruleID = -1;

    public ADFCriteriaSymbology() {
    }

    /**
     * Reads symAll, symId and ruleID in the order writeToParcel writes them; swapping any two
     * reads would mix up the values without any error.
     */
    protected ADFCriteriaSymbology(Parcel in) {
        this.symAll = in.readInt();
        this.symId = in.readInt();
        this.ruleID = in.readInt();
    }

    /**
     * Writes exactly three ints; a field added here must be read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(symAll);
        dest.writeInt(symId);
        dest.writeInt(ruleID);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    public int getSymId() {
        return symId;
    }

    public void setSymId(int symId) {
        this.symId = symId;
    }

    public int getSymAll() {
        return symAll;
    }

    public void setSymAll(int symAll) {
        this.symAll = symAll;
    }

    /**
     * Returns the stored map itself, so the caller's changes show up in this object and in
     * toString.
     */
    public HashMap<String, Integer> getSymMap() {
        return symMap;
    }

    /**
     * Replaces the map reference; passing null makes toString return an empty string.
     */
    public void setSymMap(HashMap<String, Integer> newMap) {
        this.symMap = newMap;
    }

    /**
     * Builds "symAll='x', " and then one "key='value', " per map entry, in HashMap iteration
     * order; symId and ruleID are not printed. Example: symAll 1 and map {_qr_code=1} give
     * "symAll='1', _qr_code='1', ", trailing comma and space included.
     */
    @Override
    public String toString() {
        String symStr = "";
        if(symMap != null) {
            symStr = "symAll='" + symAll + "', ";

            for (Map.Entry<String, Integer> entry : symMap.entrySet()) {
                symStr+=entry.getKey() +"='"+ entry.getValue() +"', ";
            }
        }
        return symStr;
    }

    /**
     * Recreates beans through the Parcel constructor and makes typed arrays of the given size for
     * Parcelable transfer.
     */
    public static final Creator<ADFCriteriaSymbology> CREATOR = new Creator<ADFCriteriaSymbology>() {
        @Override
        public ADFCriteriaSymbology createFromParcel(Parcel in) {
            return new ADFCriteriaSymbology(in);
        }

        @Override
        public ADFCriteriaSymbology[] newArray(int size) {
            return new ADFCriteriaSymbology[size];
        }
    };
}
