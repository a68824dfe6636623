package app.threebutton.observers

import app.model.RemovalRequest
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel

internal suspend fun `removeDeviceSuspendLambda`(
    address: String,
    removalRequest: RemovalRequest,
    viewModel: ThreeButtonViewModel
) {
    // Both sources drop the address; the connection is dropped only for a bonded removal.
    viewModel.deviceRepository.deviceDao.deleteByAddress(address)
    viewModel.buttonRepository.buttonDao.deleteButtonsForDevice(address)
    if (removalRequest.bonded) {
        viewModel.disconnect(null)
    }
}
