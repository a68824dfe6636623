/*
 * Wraps the system BluetoothManager so callers can get the adapter, turn a text address into a
 * remote device, ask whether Bluetooth is on, test whether a device is bonded and read the last
 * saved device address. Every query goes through getBluetoothAdapter, which yields null when the
 * manager service was unavailable. Each caller turns that null into a null or false result rather
 * than throwing. The discovery flag is held as a MutableStateFlow, and isDiscovering exposes it as
 * a read-only StateFlow view.
 */
package app.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.services.SettingsStore;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Silences lint's missing-permission warning for the adapter calls in this class, such as
 * getRemoteDevice and getBondedDevices.
 */
@SuppressLint("MissingPermission")
public final class BluetoothAdapterProvider {
    public final SettingsStore preferences;
    public final BluetoothPermissions permissions;
    public final BluetoothManager bluetoothManager;
    public final MutableStateFlow<Boolean> discoveryState;
    public final StateFlow<Boolean> isDiscovering;

    public BluetoothAdapterProvider(Context context, SettingsStore settingsStore, BluetoothPermissions bluetoothPermissions) {
        this.preferences = settingsStore;
        this.permissions = bluetoothPermissions;

        // May be null when the device offers no Bluetooth service, which is why every method
        // checks it before use.
        this.bluetoothManager = ContextCompat.getSystemService(context, BluetoothManager.class);
        this.discoveryState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The discovery flag starts as false.
        this.isDiscovering = FlowKt.asStateFlow(this.discoveryState);
    }


    /**
     * Accepts only six colon-separated pairs of hex digits, in either case. For example,
     * "aa:bb:cc:dd:ee:ff" becomes "AA:BB:CC:DD:EE:FF", matches and is resolved, while
     * "AABBCCDDEEFF" or "aa-bb-..." returns null. It also returns null when there is no adapter,
     * and address must be non-null because it is upper-cased first.
     */
    public final BluetoothDevice getDevice(String address) {
        String upperCase = address.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        Pattern compile = Pattern.compile("([0-9A-F]{2}):([0-9A-F]{2}):([0-9A-F]{2}):([0-9A-F]{2}):([0-9A-F]{2}):([0-9A-F]{2})");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        if (compile.matcher(upperCase).matches() && !StringsKt.isBlank(address)) {
            BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                // getRemoteDevice rejects addresses that are not upper-case, so the converted
                // string is passed rather than address.
                return bluetoothAdapter.getRemoteDevice(upperCase);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null only when the BluetoothManager could not be obtained at construction.
     */
    public final BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager bluetoothManager = this.bluetoothManager;
        if (bluetoothManager != null) {
            return bluetoothManager.getAdapter();
        }
        return null;
    }

    /**
     * Turns a null from the settings store into an empty string, so callers never see null.
     */
    public final String getLastDeviceAddress() {
        String lastDevice = this.preferences.get("", "last_connected_device");
        return lastDevice != null ? lastDevice : "";
    }

    /**
     * Reports false when no adapter exists, as well as when the adapter is off.
     */
    public final boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        return bluetoothAdapter != null ? bluetoothAdapter.isEnabled() : false;
    }

    /**
     * Matches by address string, not by object identity, against each bonded device. The result is
     * false when there is no adapter, when it is off or when nothing is bonded.
     */
    public final boolean isBonded(BluetoothDevice device) {
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        if (bluetoothAdapter.isEnabled()) {
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            Intrinsics.checkNotNullExpressionValue(devices, "devices");
            if (!devices.isEmpty()) {
                Iterator deviceIterator = devices.iterator();
                while (deviceIterator.hasNext()) {
                    // A null device compares its address as null against each bonded device's
                    // address.
                    if (Intrinsics.areEqual(((BluetoothDevice) deviceIterator.next()).getAddress(), device != null ? device.getAddress() : null)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
