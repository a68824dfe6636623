package app.bluetooth;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothPermissions {
    /**
     * From API 31 scanning and connecting need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT;
     * older releases use the legacy Bluetooth permissions plus location.
     */
    public static final String[] REQUIRED_PERMISSIONS = Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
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
        if (Build.VERSION.SDK_INT >= 31) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when granted, so any other
            // value fails the check.
            if (context.checkSelfPermission("android.permission.BLUETOOTH_SCAN") != 0 || context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
                return false;
            }
            return true;
        }
        if (context.checkSelfPermission("android.permission.BLUETOOTH") != 0 || context.checkSelfPermission("android.permission.BLUETOOTH_ADMIN") != 0 || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return false;
        }
        return true;
    }
}
