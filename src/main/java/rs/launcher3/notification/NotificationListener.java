package rs.launcher3.notification;

import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import rs.launcher3.util.SharedPref;

/**
 * The launcher's notification listener; the settings screen asks the user to grant it access.
 * While the "Disable notifications" row has turned notifications off, it removes each one.
 */
public class NotificationListener extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        // Notifications already showing are cleared here, because onNotificationPosted only sees
        // notifications posted after connecting.
        if (notificationsEnabled()) return;
        for (StatusBarNotification sbn : getActiveNotifications()) cancelNotification(sbn.getKey());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!notificationsEnabled()) cancelNotification(sbn.getKey());
    }

    private boolean notificationsEnabled() {
        // A missing key counts as enabled, so nothing is cancelled until the row turns
        // notifications off.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(SharedPref.NOTIF_ENABLED, true);
    }
}
