package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions that cleaning and device info need.
 */
public final class PermissionUtils {
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionUtils() {
    }

    /**
     * Returns a new list in the order of PERMISSIONS, empty when all are granted.
     * AppContextHolder.context must be set first.
     */
    public static List<String> getMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(AppContextHolder.context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * Every permission is checked again on each call; nothing is cached.
     */
    public static boolean hasAllPermissions() {
        return getMissingPermissions().isEmpty();
    }
}
