package bluetooth.db

import kotlinx.coroutines.flow.Flow

import app.model.BluetoothDeviceModel

/**
 * Device table access; Object returns and continuation parameters follow the suspend-style
 * convention.
 */
interface BluetoothDeviceDao {
    fun observeAll(): Flow<List<BluetoothDeviceModel>>

    fun observeByAddress(address: String): Flow<BluetoothDeviceModel?>

    /**
     * Completes with the matching device or null when no row has this address.
     */
    suspend fun findByAddress(address: String): BluetoothDeviceModel?

    suspend fun insertDevice(device: BluetoothDeviceModel): Long

    suspend fun updateDevice(device: BluetoothDeviceModel)

    suspend fun deleteByAddress(address: String)
}
