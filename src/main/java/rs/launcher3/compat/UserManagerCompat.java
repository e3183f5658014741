package rs.launcher3.compat;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

/**
 * Reads the device's user profiles through UserManager.
 */
public class UserManagerCompat {

    private static UserManagerCompat sInstance;

    private final UserManager mUserManager;

    private UserManagerCompat(Context context) {
        mUserManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    /**
     * Synchronized, so only one instance is ever created. It holds the application context, not
     * the caller.
     */
    public static synchronized UserManagerCompat getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserManagerCompat(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The profiles of the current user, the current user itself included.
     */
    public List<UserHandle> getUserProfiles() {
        // The list comes straight from the system service.
        return mUserManager.getUserProfiles();
    }
}
