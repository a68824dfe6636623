package app.threebutton.observers

import app.model.RemovalRequest
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `removeDeviceSuspendLambda`(
    address: String,
    removalRequest: RemovalRequest,
    viewModel: ThreeButtonViewModel
) {
    // Both sources drop the address; unbonding runs only for a bonded removal.
    viewModel.layoutRepository.deviceSource.remove(address)
    viewModel.functionRepository.buttonSource.remove(address)
    if (removalRequest.bonded) {
        viewModel.bondDevice(null)
    }
}
