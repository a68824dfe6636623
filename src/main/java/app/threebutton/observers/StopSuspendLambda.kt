package app.threebutton.observers

import app.model.copy
import app.threebutton.ThreeButtonCommand
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `stopSuspendLambda`(isChecked: Boolean, viewModel: ThreeButtonViewModel) {
    if (viewModel.isStandardLayout.value) {
        // Unchecking stop with the standard layout sends nothing; checking it clears all three flags so the
        // load and unload loops end.
        if (isChecked) {
            viewModel.buttonActiveStates = viewModel.buttonActiveStates.copy(
                isLoadActive = false,
                isUnloadActive = false,
                isStopActive = false
            )
            viewModel.bluetoothConnectionManager.writeCommandCharacteristic(ThreeButtonCommand.STOP.bytes)
        }
    } else {
        // With the extended layout only the stop flag follows the switch and the full state is written.
        viewModel.buttonActiveStates = viewModel.buttonActiveStates.copy(
            isStopActive = isChecked
        )
        viewModel.bluetoothConnectionManager.writeCommandCharacteristic(viewModel.buttonActiveStates.toBytes())
    }
}
