package app.threebutton.observers

import bluetooth.db.BluetoothDeviceDao
import bluetooth.db.ButtonDao

// The device list's names for removing a device's rows.
internal suspend fun BluetoothDeviceDao.remove(address: String) = deleteByAddress(address)
internal suspend fun ButtonDao.remove(address: String) = deleteButtonsForDevice(address)
