package app.threebutton.observers

import app.model.copy
import app.threebutton.ThreeButtonCommand
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `unloadSuspendLambda`(isChecked: Boolean, viewModel: ThreeButtonViewModel) {
    if (viewModel.hasDevice.value) {
        if (isChecked) {
            viewModel.selectedButton = viewModel.selectedButton.copy(
                isLoadActive = false,
                isUnloadActive = !viewModel.selectedButton.isUnloadActive
            )
            // Repeats UNLOAD until another handler clears the flag.
            while (viewModel.selectedButton.isUnloadActive) {
                if (!viewModel.connectionManager.writeCommandCharacteristic(ThreeButtonCommand.UNLOAD.bytes)) break
            }
            // STOP is skipped when load took over while unloading.
            if (!viewModel.selectedButton.isLoadActive) {
                viewModel.connectionManager.writeCommandCharacteristic(ThreeButtonCommand.STOP.bytes)
            }
        }
    } else {
        viewModel.selectedButton = viewModel.selectedButton.copy(
            isUnloadActive = isChecked
        )
        viewModel.connectionManager.writeCommandCharacteristic(viewModel.selectedButton.toBytes())
    }
}
