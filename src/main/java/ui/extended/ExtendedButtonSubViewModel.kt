/*
 * Holds the editing state of the button screen for the connected device. It derives that device's
 * button list and the selected button from the repository as eagerly started state flows, and it
 * offers fixed preset and function lists. User choices become repository saves launched on the
 * given scope, while one-off events such as selections and touches leave through actionFlow.
 * Preset and function edits only save once selectedButtonModel holds a button, which follows
 * loadButtonModelById asynchronously.
 */
package ui.extended

import android.view.MotionEvent
import app.model.BluetoothDeviceModel
import app.model.ButtonModel
import app.model.copy
import resources.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import data.repositories.ButtonModelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.ralvalix.cargofloorapp.R

class ExtendedButtonSubViewModel(
    private val scope: CoroutineScope,
    private val repository: ButtonModelRepository,
    private val resources: ResourceProvider,
    private val deviceModelState: StateFlow<BluetoothDeviceModel?>
) {

    /**
     * Unlimited buffer: trySend keeps each action until the collector takes it, so none is lost.
     */
    private val actionChannel: Channel<UiAction> = Channel(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each action to one collector only, so several collectors split the
     * actions instead of each seeing all of them.
     */
    val actionFlow: Flow<UiAction> = actionChannel.receiveAsFlow()

    // --- Internal states ---
    private val selectedButtonIdState = MutableStateFlow<Int?>(null)
    /**
     * flatMapLatest drops the previous button's flow when the id changes. A null id yields
     * emptyFlow, which emits nothing, so the last button stays as the value.
     */
    @JvmField val selectedButtonModel = selectedButtonIdState
        .flatMapLatest { id ->
            id?.let { repository.getButtonFlowById(it) } ?: emptyFlow()
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    private val selectedPresetState = MutableStateFlow<PresetItem?>(null)
    @JvmField val selectedPresetFlow: StateFlow<PresetItem?> = selectedPresetState.asStateFlow()

    private val selectedFunctionState = MutableStateFlow<FunctionItem?>(null)
    @JvmField val selectedFunctionFlow: StateFlow<FunctionItem?> = selectedFunctionState.asStateFlow()

    /**
     * A missing device or a blank address maps to emptyFlow, so the list keeps its last value,
     * which starts as an empty list.
     */
    private val buttonModels =
        deviceModelState
            .flatMapLatest { device ->
                device?.deviceAddress?.takeIf { it.isNotBlank() }?.let {
                    repository.getButtonModelsFlow(it)
                } ?: emptyFlow()
            }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())


    /**
     * This value stays null until the first list is mapped, and each new button list replaces it
     * with a new holder.
     */
    @JvmField val buttonModelsMapped = buttonModels.let {
        ButtonsMappingFlow(it).stateIn(scope, SharingStarted.Eagerly, null)
    }

    // --- Static item lists ---
    val presets: List<PresetItem> = listOf(
        PresetItem(0, R.drawable.ic_axle_lift, R.string.preset_axle_lift),
        PresetItem(1, R.drawable.ic_back_close, R.string.preset_back_close),
        PresetItem(2, R.drawable.ic_back_open, R.string.preset_back_open),
        PresetItem(3, R.drawable.ic_light_right, R.string.preset_light_right),
        PresetItem(4, R.drawable.ic_top_close_duo, R.string.preset_top_close_duo),
        PresetItem(5, R.drawable.ic_top_open_duo, R.string.preset_top_open_duo),
        PresetItem(6, R.drawable.ic_top_close, R.string.preset_top_close),
        PresetItem(7, R.drawable.ic_top_open, R.string.preset_top_open),
        PresetItem(8, null, R.string.no_icon),
    )

    val functions: List<FunctionItem> = listOf(
        FunctionItem("Function 1", 1),
        FunctionItem("Function 2", 2),
        FunctionItem("Function 3", 3),
        FunctionItem("Function 4", 4),
        FunctionItem("Function 5", 5),
        FunctionItem("Function 6", 6),
        FunctionItem("Function 7", 7),
        FunctionItem("Function 8", 8),
    )

    // --- Public API ---
    fun selectButton(id: Int) {
        // Buttons are matched by functionNumber, not by id. If one has functionNumber 3,
        // selectButton(3) emits ButtonSelected; otherwise 3 is treated as a function number and
        // assigned to the selected button.
        val buttonSelected = buttonModels.value.find { it.functionNumber == id }
        if (buttonSelected != null) {
            actionChannel.trySend(UiAction.ButtonSelected(buttonSelected))
        } else {
            selectFunction(id)
        }
    }

    fun selectPreset(id: Int) {
        val preset = presets.find { it.id == id } ?: return
        // An unknown preset id or no selected button returns before any state changes.
        val button = selectedButtonModel.value ?: return
        selectedPresetState.value = preset
        val name = resources.context.getString(preset.labelResource)
        // The preset's label becomes the button name and its icon replaces the button's; preset 8
        // sets the icon to null.
        updateButtonModel(
            button.copy(
                name = name,
                iconResource = preset.iconResource
            )
        )
    }

    fun selectFunction(id: Int) {
        val function = functions.find { it.number == id } ?: return
        // The function is shown as selected even when no button is loaded yet; only the save needs
        // a button.
        selectedFunctionState.value = function
        val button = selectedButtonModel.value ?: return
        updateButtonModel(button.copy(functionNumber = function.number))
    }

    fun onTouch(event: MotionEvent, buttonModel: ButtonModel): Boolean {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener. Any
        // other action, such as a move, returns false and sends nothing.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionChannel.trySend(UiAction.Touch(true, buttonModel))
                return true
            }

            MotionEvent.ACTION_UP -> {
                actionChannel.trySend(UiAction.Touch(false, buttonModel))
                return true
            }
        }
        return false
    }

    fun updateButtonModel(button: ButtonModel) {
        // Fire-and-forget: the caller gets no result or error back from the save.
        scope.launch {
            repository.saveButtonModel(button)
        }
    }

    fun saveFunctionForCurrentButton(buttonId: Int) {
        scope.launch {
            val address = deviceModelState.value?.deviceAddress ?: ""
            repository.assignFunction(address, buttonId)
            // This runs only after assignFunction completes, so the local selection follows the
            // repository write.
            selectFunction(buttonId)
        }
    }

    fun loadButtonModelById(buttonId: Int) {
        scope.launch {
            // The id is set first so selectedButtonModel starts switching to this button while the
            // one-shot read below runs.
            selectedButtonIdState.value = buttonId
            val button = repository.getButtonModelById(buttonId)
            selectedFunctionState.value = functions.find { it.number == button.functionNumber }
            // Presets are matched by icon, so a button whose iconResource is null matches preset
            // 8, and the first preset with an equal icon wins.
            selectedPresetState.value = presets.find { it.iconResource == button.iconResource }
            // When isCustomName is false, the button is renamed with the preset_axle_lift label,
            // whatever preset matched, and is marked active.
            if (!button.isCustomName()) {
                val name = resources.context.getString(R.string.preset_axle_lift)
                updateButtonModel(
                    button.copy(
                        name = name,
                        isActive = true,
                    )
                )
            }
        }
    }
}
