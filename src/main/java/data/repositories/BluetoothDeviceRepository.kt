package data.repositories

import bluetooth.db.BluetoothDeviceDao
import app.model.BluetoothDeviceModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class BluetoothDeviceRepository(
    private val buttonModelRepository: ButtonModelRepository,
    val deviceSource: BluetoothDeviceDao
) {

    /**
     * A null or blank address yields an empty flow. An existing row, or addDevice false, only
     * observes. Otherwise the device and its buttons are created before observing.
     */
    suspend fun getDevice(address: String?, name: String?, addDevice: Boolean) = bluetoothDevice(address, name, addDevice)

    suspend fun bluetoothDevice(address: String?, name: String?, addDevice: Boolean): Flow<BluetoothDeviceModel?> {
        if (address.isNullOrBlank()) return emptyFlow()

        return when {
            deviceSource.findByAddress(address) != null -> deviceSource.observeByAddress(address)
            !addDevice -> deviceSource.observeByAddress(address)
            else -> {
                val model = BluetoothDeviceModel(0L, address, null, null, name)

                deviceSource.insertDevice(model)
                buttonModelRepository.createButtonsForDevice(address)
                deviceSource.observeByAddress(address)
            }
        }
    }
}
