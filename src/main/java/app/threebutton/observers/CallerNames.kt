package app.threebutton.observers

import app.databinding.CheckableTextButton
import bluetooth.db.BluetoothDeviceDao
import bluetooth.db.ButtonDao

// The floor grid's buttons by their position, as the main screen's collector names them.
internal val CheckableTextButton.button1 get() = floor8Button
internal val CheckableTextButton.button2 get() = floor1Button
internal val CheckableTextButton.button3 get() = floor3Button
internal val CheckableTextButton.button4 get() = floor5Button
internal val CheckableTextButton.button5 get() = floor7Button
internal val CheckableTextButton.button6 get() = floor2Button
internal val CheckableTextButton.button7 get() = floor4Button
internal val CheckableTextButton.button8 get() = floor6Button

// The device list's names for removing a device's rows.
internal suspend fun BluetoothDeviceDao.remove(address: String) = deleteByAddress(address)
internal suspend fun ButtonDao.remove(address: String) = deleteButtonsForDevice(address)
