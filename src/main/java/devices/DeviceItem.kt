package devices

import android.bluetooth.BluetoothDevice
import app.model.BluetoothDeviceModel

data class DeviceItem(
    @JvmField val bluetoothDevice: BluetoothDevice?,
    @JvmField val deviceModel: BluetoothDeviceModel?,
    @JvmField val checked: Boolean,
    @JvmField val isBonded: Boolean,
) {
    // The names the device list's view model reads them by.
    val device: BluetoothDevice? get() = bluetoothDevice
    val model: BluetoothDeviceModel? get() = deviceModel

    fun hasAddress(address: String): Boolean =
        bluetoothDevice?.address == address || deviceModel?.deviceAddress == address
}
