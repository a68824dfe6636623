/*
 * Chooses the Bluetooth runtime permissions for the running Android version and checks whether the
 * app's context has been granted them. On API S and later the set is scan plus connect. Earlier
 * versions use the legacy Bluetooth, admin and location permissions. getHasAll simply delegates to
 * the static hasPermissions with this instance.
 */
package app.bluetooth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothPermissions {
    /**
     * Evaluated once when the class loads, so the array matches the SDK level of the running
     * device.
     */
    public static final String[] REQUIRED_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public final Context context;

    public BluetoothPermissions(Context context) {
        this.context = context;
    }

    public boolean getHasAll() {
        return hasPermissions(this);
    }

    public static boolean hasPermissions(BluetoothPermissions permissions) {
        Context context = permissions.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The version branch must match the one in REQUIRED_PERMISSIONS, because the S permissions
        // do not exist on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Any result other than PERMISSION_GRANTED fails the check.
            if (context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED || context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
        // Short-circuits on the first permission that is not granted.
        if (context.checkSelfPermission("android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED || context.checkSelfPermission("android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
}
