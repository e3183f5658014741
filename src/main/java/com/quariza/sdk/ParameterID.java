/*
 * Integer identifiers for parameters, held as public constants and split into numeric ranges by
 * name prefix. Unprefixed and HW_ names run from 0x00 to 0x37, ZEBRA_ names from 0x64 to 0x69,
 * NLS_ names from 0xC8 to 0xCE and HE_ names from 0x12C to 0x131. Each value appears once, and
 * 0x08, 0x31 and 0x32 are unused inside the first range, so a new ID must avoid every value
 * already listed.
 */
package com.quariza.sdk;

public class ParameterID {
     /**
      * In every range the numbers rise by one in the alphabetical order of the names, with the HW_
      * names sorted in among the rest, so a new name cannot take its sorted slot without
      * renumbering the names after it.
      */
     public static  final int ADF_ENABLE = 0x00;
     public static  final int APPEND_CHAR = 0x01;
     public static  final int BROADCAST_ACTION = 0x02;
     public static  final int BROADCAST_DATA = 0x03;
     public static  final int BROADCAST_DECODE_TIME = 0x04;
     public static  final int BROADCAST_TYPE = 0x05;
     public static  final int CODE_ID_TYPE = 0x06;
     public static  final int ECODE_TYPE = 0x07;
     /**
      * 0x08 is skipped between ECODE_TYPE and ESCAPE_CHAR_MODE.
      */
     public static  final int ESCAPE_CHAR_MODE = 0x09;
     public static  final int FLOAT_BUTTON_ENABLE = 0x0A;
     public static  final int HEX_OUTPUT = 0x0B;
     public static  final int HW_CONFIGURE_WINDOWING = 0x0C;
     /**
      * The four HW_ window IDs run lower-right X, Y, then upper-left X, Y; the HE_ window IDs from
      * 0x12D to 0x130 keep that order.
      */
     public static  final int HW_DECODE_WINDOW_LOWER_RIGHT_X = 0x0D;
     public static  final int HW_DECODE_WINDOW_LOWER_RIGHT_Y = 0x0E;
     public static  final int HW_DECODE_WINDOW_UPPER_LEFT_X = 0x0F;
     public static  final int HW_DECODE_WINDOW_UPPER_LEFT_Y = 0x10;
     public static  final int HW_EXPOSUREMODESETTINGS = 0x11;
     public static  final int HW_EXPOSURE_IMAGE_CONTRAST = 0x12;
     public static  final int HW_EXPOSURE_MAX_EXPOSURE = 0x13;
     public static  final int HW_EXPOSURE_MAX_GAIN = 0x14;
     public static  final int HW_ILLUMINATIONINTENSITY = 0x15;
     public static  final int HW_LIGHTSCONFIG = 0x16;
     public static  final int HW_SCANNER_1D_INVERSE = 0x17;
     public static  final int HW_SCANNER_FUZZY_1D_PROCESSING = 0x18;
     public static  final int HW_SYM_DPM_MODE_CONFIG = 0x19;
     public static  final int HW_SYM_DPM_SIZE_CONFIG = 0x1A;
     public static  final int HW_SYM_OCR_MODE_CONFIG = 0x1B;
     public static  final int HW_SYM_OCR_TEMPLATE_CONFIG = 0x1C;
     public static  final int HW_SYM_OCR_USER_TEMPLATE = 0x1D;
     public static  final int KEYBOARD_TYPE = 0x1E;
     public static  final int LAUNCH_BROWSER = 0x1F;
     public static  final int LIGHT_PROMPT = 0x20;
     public static  final int MULTI_DECODE_COUNT = 0x21;
     public static  final int MULTI_DECODE_ENABLE = 0x22;
     public static  final int MULTI_DECODE_FIX_OUT = 0x23;
     public static  final int OUT_PUT_RECOVERABLE = 0x24;
     public static  final int PREFIX = 0x25;
     public static  final int PREFIX_ENABLE = 0x26;
     public static  final int RELACE_NEW = 0x27;
     public static  final int RELACE_OLD = 0x28;
     public static  final int REPEAT_DECODE_ENABLE = 0x29;
     public static  final int REPEAT_DECODE_TIMEOUT = 0x2A;
     public static  final int REPLACE_ENABLE = 0x2B;
     public static  final int RET_OUT_MODE = 0x2C;
     public static  final int SCAN_CONTINUE_INTERVAL = 0x2D;
     public static  final int SCAN_COPY_ENABLE = 0x2E;
     public static  final int SCAN_MODE = 0x2F;
     public static  final int SCAN_TIMEOUT = 0x30;
     /**
      * Numbering jumps from SCAN_TIMEOUT at 0x30 to SHOOT at 0x33, leaving 0x31 and 0x32
      * unassigned.
      */
     public static  final int SHOOT = 0x33;
     public static  final int SOUND_PROMPT = 0x34;
     public static  final int SUFFIX = 0x35;
     public static  final int SUFFIX_ENABLE = 0x36;
     public static  final int VIBRATE_PROMPT = 0x37;
     /**
      * Starts at 0x64, decimal 100. Three ZEBRA_ names repeat HW_ suffixes under their own
      * numbers; for example, HW_LIGHTSCONFIG is 0x16 and ZEBRA_LIGHTSCONFIG is 0x65.
      */
     public static  final int ZEBRA_ILLUMINATION = 0x64;
     public static  final int ZEBRA_LIGHTSCONFIG = 0x65;
     public static  final int ZEBRA_PICKLIST = 0x66;
     public static  final int ZEBRA_QUIET_ZONE = 0x67;
     public static  final int ZEBRA_SCANNER_1D_INVERSE = 0x68;
     public static  final int ZEBRA_SCANNER_FUZZY_1D_PROCESSING = 0x69;
     /**
      * The HE_ block, decimal 300 and up, is listed before the NLS_ block at decimal 200 although
      * its numbers are higher; source order has no effect on the values.
      */
     public static final int HE_DECODE_CENTERING_MODE = 0x012C;
     public static final int HE_DECODE_WINDOW_LOWER_RIGHT_X = 0x012D;
     public static final int HE_DECODE_WINDOW_LOWER_RIGHT_Y = 0x012E;
     public static final int HE_DECODE_WINDOW_UPPER_LEFT_X = 0x012F;
     public static final int HE_DECODE_WINDOW_UPPER_LEFT_Y = 0x0130;
     public static final int HE_LIGHTSCONFIG = 0x0131;
     /**
      * NLS_ IDs run from 0xC8 to 0xCE, decimal 200 to 206.
      */
     public static final int NLS_EXPOSURE_EFFECT_ENABLE = 0x00C8;
     public static final int NLS_FOCUS_DECODE_CALIBRATE = 0x00C9;
     public static final int NLS_FOCUS_DECODE_ENABLE = 0x00CA;
     public static final int NLS_ILLUMINATION_ENABLE = 0x00CB;
     public static final int NLS_ILLUMINATION_EXPOSURE = 0x00CC;
     public static final int NLS_ILLUMINATION_GAIN = 0x00CD;
     public static final int NLS_ILLUMINATION_INTENSITY = 0x00CE;

}
