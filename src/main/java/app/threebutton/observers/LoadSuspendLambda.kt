/*
 * Handles the load switch: with the standard layout it repeats LOAD while the load flag stays set,
 * and with the extended layout it sends the full button state once.
 */
package app.threebutton.observers

import app.model.copy
import app.threebutton.ThreeButtonCommand
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `loadSuspendLambda`(isChecked: Boolean, viewModel: ThreeButtonViewModel) {
    if (viewModel.isStandardLayout.value) {
        // Unchecking load while unload is active changes nothing, so the unload loop keeps
        // running.
        if (isChecked || !viewModel.buttonActiveStates.isUnloadActive) {
            viewModel.buttonActiveStates = viewModel.buttonActiveStates.copy(
                isLoadActive = isChecked,
                isUnloadActive = false
            )
            // Ends when a write fails or another handler, such as stop or unload, clears the load
            // flag.
            while (viewModel.buttonActiveStates.isLoadActive) {
                if (!viewModel.bluetoothConnectionManager.writeCommandCharacteristic(ThreeButtonCommand.LOAD.bytes)) break
            }
            // No STOP is sent when unload has taken over, so its loop is not cut short.
            if (!viewModel.buttonActiveStates.isUnloadActive) {
                viewModel.bluetoothConnectionManager.writeCommandCharacteristic(ThreeButtonCommand.STOP.bytes)
            }
        }
    } else {
        // With the extended layout the whole button state is sent as one command rather than a single
        // named command.
        viewModel.buttonActiveStates = viewModel.buttonActiveStates.copy(
            isLoadActive = isChecked
        )
        viewModel.bluetoothConnectionManager.writeCommandCharacteristic(viewModel.buttonActiveStates.toBytes())
    }
}
