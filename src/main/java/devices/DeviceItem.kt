/*
 * Row data of the device list: a platform device, a stored device model or both, plus connected
 * and bonded flags.
 */
package devices

import android.bluetooth.BluetoothDevice
import app.model.BluetoothDeviceModel

data class DeviceItem(
    @JvmField val bluetoothDevice: BluetoothDevice?,
    @JvmField val deviceModel: BluetoothDeviceModel?,
    @JvmField val isConnected: Boolean,
    @JvmField val isBonded: Boolean,
) {
    /**
     * Matches if either source has the address; a null source never matches.
     */
    fun hasAddress(address: String): Boolean =
        bluetoothDevice?.address == address || deviceModel?.deviceAddress == address
}
