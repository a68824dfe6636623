/*
 * Looks up a Bluetooth device record by address as an observable flow, and can create the record
 * and its default buttons first. A null or blank address gives an empty flow. A stored address, or
 * addDevice false, only observes the DAO.
 */
package data.repositories

import bluetooth.db.BluetoothDeviceDao
import app.model.BluetoothDeviceModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class BluetoothDeviceRepository(
    private val buttonModelRepository: ButtonModelRepository,
    val deviceDao: BluetoothDeviceDao
) {

    suspend fun getDevice(address: String?, name: String?, addDevice: Boolean): Flow<BluetoothDeviceModel?> {
        if (address.isNullOrBlank()) return emptyFlow()

        return when {
            deviceDao.findByAddress(address) != null -> deviceDao.observeByAddress(address)
            !addDevice -> deviceDao.observeByAddress(address)
            else -> {
                val model = BluetoothDeviceModel(0L, address, null, null, name)

                // The device row is inserted before its buttons are seeded, and the flow is
                // returned only after both writes, so its first emission already sees the new row.
                deviceDao.insertDevice(model)
                buttonModelRepository.createButtonsForDevice(address)
                deviceDao.observeByAddress(address)
            }
        }
    }
}
