/*
 * Holds settings state for one Bluetooth device, chosen by its address. selectedDeviceFlow drives
 * deviceState, which tracks the stored row for that address. The layout flag and the
 * extended-button sub view model are derived from it. Name and image edits copy the loaded device
 * and write it back. Removal deletes the device and its buttons and then sends a confirm event.
 */
package nl.ralvalix.cargofloorapp.ui.settings

import androidx.lifecycle.viewModelScope
import app.bluetooth.BluetoothConnectionManager
import app.model.copy
import app.settings.ui.SettingsEvent
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.repositories.BluetoothDeviceRepository
import data.repositories.ButtonModelRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.extended.ExtendedButtonSubViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val bluetoothConnectionManager: BluetoothConnectionManager,
    private val deviceRepository: BluetoothDeviceRepository,
    private val buttonRepository: ButtonModelRepository,
    resourceProvider: ResourceProvider,
) : BaseViewModel<SettingsEvent>() {
    /**
     * Writing an address here switches which stored device deviceState observes.
     */
    @JvmField
    val selectedDeviceFlow = MutableStateFlow<String?>(null)

    // A blank or missing key clears the device
    @JvmField
    val deviceState = selectedDeviceFlow.flatMapLatest { address ->
        if (address.isNullOrBlank()) flowOf(null)
        else
            deviceRepository.deviceDao.observeByAddress(address)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * True only when the device's layout equals "extended_layout". It is false while no device is
     * loaded.
     */
    @JvmField
    val extendedLayoutFlow = deviceState.map { it?.buttonLayout == "extended_layout" }.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Runs in viewModelScope, so callers need no coroutine. It does nothing until deviceState
     * holds a device.
     */
    fun setDeviceImage(image: String?) {
        viewModelScope.launch {
            deviceState.value?.let {
                deviceRepository.deviceDao.updateDevice(it.copy(image = image))
            }
        }
    }

    /**
     * Must be declared after deviceState, because property initializers run in order and an
     * earlier declaration would receive null.
     */
    @JvmField
    val extendedButtonSubViewModel = ExtendedButtonSubViewModel(viewModelScope,  buttonRepository, resourceProvider, deviceState)

    /**
     * A no-op while no device is loaded. Otherwise the current device is saved under the new name.
     */
    suspend fun updateDeviceName(name: String) {
        deviceState.value?.let {
            deviceRepository.deviceDao.updateDevice(it.copy(name = name))
        }
    }

    /**
     * Deletes the device and its buttons, then tells the screen to close.
     */
    suspend fun removeDevice(deviceId: String) {
        // The confirm event is sent only after both deletes return, so the screen closes once the
        // device and its buttons are gone.
        deviceRepository.deviceDao.deleteByAddress(deviceId)
        buttonRepository.buttonDao.deleteButtonsForDevice(deviceId)
        events.send(SettingsEvent.ConfirmedEvent.INSTANCE)
    }
}
