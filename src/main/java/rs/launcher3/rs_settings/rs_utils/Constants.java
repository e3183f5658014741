package rs.launcher3.rs_settings.rs_utils;

/**
 * Stores all constants
 */

public class Constants {

	/**
	 * Not final, unlike the default scale, so it can be reassigned at runtime.
	 */
	public static float MAX_ICON_SIZE_SCALE = 1.3f;
	final public static float DEFAULT_ICON_SIZE_SCALE = 1.0f;
		public final static float ICON_CHANGE_SCALE = 0.004f;


		/**
		 * Not final and not initialized here, so it starts at 0.
		 */
		public static int UNLIMITED_SCREEN_NUM;

		public static int MENU_ANIMATION_DURATION = 400;

		/**
	 * The settings to identify whether there is a notification listener enabled
	 */
	public final static String NOTIF_LISTENER_ENABLED_SETTING = "enabled_notification_listeners";
}
