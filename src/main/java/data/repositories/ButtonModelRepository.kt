package data.repositories

import config.AppConstants
import bluetooth.db.ButtonDao
import app.model.ButtonModel

class ButtonModelRepository(
    private val buttonSource: ButtonDao
) {
    suspend fun createButtonsForDevice(deviceAddress: String) {
        // Any existing button for the address skips creation, so repeated calls never duplicate
        // buttons.
        if (buttonSource.findButtonsForDevice(deviceAddress) != 0) return

        // Numbering starts at 1. A count of 3 creates "Button 1" to "Button 3" with positions 1 to
        // 3.
        for (i in 1..AppConstants.FUNCTION_KEY_COUNT.toInt()) {
            buttonSource.updateButton(
                ButtonModel(0, "Button $i", null, 0, i, deviceAddress, true)
            )
        }
    }
}
