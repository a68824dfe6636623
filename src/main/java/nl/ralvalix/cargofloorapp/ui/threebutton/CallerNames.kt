package nl.ralvalix.cargofloorapp.ui.threebutton

import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothConnectionManager2
import app.databinding.ButtonTextBindingBase
import app.databinding.ThreeButtonBinding
import app.model.BluetoothDeviceModel
import app.model.ButtonModel
import data.repositories.BluetoothDeviceRepository
import data.repositories.ButtonModelRepository

// The main screen's names for members that the bindings, models and managers hold under others.
internal val ThreeButtonBinding.toolbar get() = includedBinding2
internal val ButtonTextBindingBase.rightButton get() = quickConnectButton
internal val ButtonTextBindingBase.leftButton get() = hideText

internal val BluetoothDeviceModel.address: String? get() = deviceAddress
internal val BluetoothDeviceModel.layout: String? get() = buttonLayout
internal val ButtonModel.functionKey get() = functionNumber

internal val BluetoothDeviceRepository.deviceDao get() = deviceSource
internal fun bluetooth.db.BluetoothDeviceDao.getAll() = observeAll()
internal val ButtonModelRepository.buttonDao get() = buttonSource
internal fun bluetooth.db.ButtonDao.getByAddress(address: String) = observeButtonsForDevice(address)

internal val BluetoothConnectionManager2.isDiscovering get() = connectionStateFlow
internal val BluetoothConnectionManager2.discoveryState get() = connectionState
internal val BluetoothConnectionManager2.adapter get() = bluetoothAdapter
internal fun BluetoothConnectionManager2.canConnect(device: BluetoothDevice) = isBonded(device)
