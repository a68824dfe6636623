/*
 * Handles the unload switch like load does, except that checking toggles the unload flag rather
 * than copying the switch, and unchecking with the standard layout sends nothing.
 */
package app.threebutton.observers

import app.model.copy
import app.threebutton.ThreeButtonCommand
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `unloadSuspendLambda`(isChecked: Boolean, viewModel: ThreeButtonViewModel) {
    if (viewModel.isStandardLayout.value) {
        if (isChecked) {
            // Checking while unload is active clears it, so a second check ends a running loop;
            // load is always cleared.
            viewModel.buttonActiveStates = viewModel.buttonActiveStates.copy(
                isLoadActive = false,
                isUnloadActive = !viewModel.buttonActiveStates.isUnloadActive
            )
            while (viewModel.buttonActiveStates.isUnloadActive) {
                if (!viewModel.bluetoothConnectionManager.writeCommandCharacteristic(ThreeButtonCommand.UNLOAD.bytes)) break
            }
            // STOP is skipped if load became active meanwhile.
            if (!viewModel.buttonActiveStates.isLoadActive) {
                viewModel.bluetoothConnectionManager.writeCommandCharacteristic(ThreeButtonCommand.STOP.bytes)
            }
        }
    } else {
        viewModel.buttonActiveStates = viewModel.buttonActiveStates.copy(
            isUnloadActive = isChecked
        )
        viewModel.bluetoothConnectionManager.writeCommandCharacteristic(viewModel.buttonActiveStates.toBytes())
    }
}
