package app.threebutton.observers

import app.model.copy
import app.threebutton.ThreeButtonCommand
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `loadSuspendLambda`(isChecked: Boolean, viewModel: ThreeButtonViewModel) {
    if (viewModel.hasDevice.value) {
        // A load request while unload is active is ignored unless it turns load on.
        if (isChecked || !viewModel.selectedButton.isUnloadActive) {
            viewModel.selectedButton = viewModel.selectedButton.copy(
                isLoadActive = isChecked,
                isUnloadActive = false
            )
            // Repeats LOAD until something else clears isLoadActive, such as the stop or unload
            // handler.
            while (viewModel.selectedButton.isLoadActive) {
                if (!viewModel.connectionManager.writeCommandCharacteristic(ThreeButtonCommand.LOAD.bytes)) break
            }
            // STOP follows only when unload did not take over, so an unload switch is not cut
            // short.
            if (!viewModel.selectedButton.isUnloadActive) {
                viewModel.connectionManager.writeCommandCharacteristic(ThreeButtonCommand.STOP.bytes)
            }
        }
    } else {
        // Without a device the whole button state is sent as one command rather than a single
        // named command.
        viewModel.selectedButton = viewModel.selectedButton.copy(
            isLoadActive = isChecked
        )
        viewModel.connectionManager.writeCommandCharacteristic(viewModel.selectedButton.toBytes())
    }
}
