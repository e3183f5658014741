package rs.launcher3.util;

/**
 * Class to collect all SharedPreferences keys and tags and give them static access
 */
public class SharedPref {
    public static final String ICON_SCALE = "icon_scale";

    public static final String ACTIVE_SCREENS = "active_screens";

    //Current icon size
    public static final String BASE_ICON_SIZE = "base_icon_size";

    //Current grid size
    public static final String GRID_SIZE = "grid_size";

    public static final String FIRST_LAUNCH = "first_launch";

    //Maximal screen number
    public static final String MAX_SCREEN_NUM = "max_screen_num";

    /**
     * The stored key string differs from the constant name, so renaming either one orphans values
     * already saved under the old key.
     */
    public static final String VIEWS_TO_ADOPT = "screens_were_deleted";

    public static final String NOTIF_ENABLED = "notifications_enabled";

    //Security
    public static final String PASSWORD_DISABLED = "disableLoginByPassword";
    /**
     * Key strings are persisted in saved preferences; changing one loses existing settings.
     */
    public static final String DISABLE_ADB = "disableAdbInUserMode";
}
