package nl.ralvalix.cargofloorapp.ui.settings

import androidx.lifecycle.viewModelScope
import app.bluetooth.BluetoothConnectionManager
import app.settings.ui.SettingsEvent
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.repositories.BluetoothDeviceRepository
import data.repositories.ButtonModelRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.extended.ExtendedButtonSubViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val bluetoothConnectionManager: BluetoothConnectionManager,
    private val settingsRepository: BluetoothDeviceRepository,
    private val preferences: ButtonModelRepository,
    resourceProvider: ResourceProvider,
) : BaseViewModel<SettingsEvent>() {
    val selectedDeviceFlow = MutableStateFlow<String?>(null)

    // A blank or missing key yields no device updates
    val deviceState = selectedDeviceFlow.flatMapLatest { model ->
        if (model.isNullOrBlank()) emptyFlow()
        else
            settingsRepository.deviceSource.getDevice(model)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * True only for an exact "extended_layout" match. A null device or any other layout gives
     * false.
     */
    val extendedLayoutFlow = deviceState.map { it?.buttonLayout == "extended_layout" }.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * A no-op while no device is loaded. Otherwise the current device is saved with only its image
     * replaced.
     */
    fun setDeviceImage(image: String) {
        viewModelScope.launch {
            deviceState.value?.let {
                settingsRepository.deviceSource.updateDevice(it.copy(image = image))
            }
        }
    }

    val deviceImageSender = ExtendedButtonSubViewModel(viewModelScope,  preferences, resourceProvider, deviceState)
}
