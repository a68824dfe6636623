/*
 * Reads and writes per-device button records through ButtonDao, keyed by the device address or the
 * button id. createButtonsForDevice seeds one default button per function key, numbered from 1,
 * and only for a device that has no buttons yet, so calling it again does not duplicate them.
 */
package data.repositories

import config.AppConstants
import bluetooth.db.ButtonDao
import app.model.ButtonModel
import kotlinx.coroutines.flow.Flow

class ButtonModelRepository(
    val buttonDao: ButtonDao
) {
    suspend fun createButtonsForDevice(deviceAddress: String) {
        if (buttonDao.countButtonsForDevice(deviceAddress) != 0) return

        for (i in 1..AppConstants.FUNCTION_KEY_COUNT.toInt()) {
            buttonDao.updateButton(
                ButtonModel(0, "Button $i", null, 0, i, deviceAddress, true)
            )
        }
    }

    fun getButtonModelsFlow(deviceAddress: String): Flow<List<ButtonModel>> =
        buttonDao.observeButtonsForDevice(deviceAddress)

    fun getButtonFlowById(buttonId: Int): Flow<ButtonModel?> = buttonDao.observeButtonById(buttonId)

    /**
     * The non-null assertion throws a NullPointerException when no button has this id.
     */
    suspend fun getButtonModelById(buttonId: Int): ButtonModel = buttonDao.findButtonById(buttonId)!!

    suspend fun saveButtonModel(button: ButtonModel) {
        buttonDao.updateButton(button)
    }

    /**
     * Takes the function away from every other button of the device, so it can be given to one.
     */
    suspend fun assignFunction(deviceAddress: String, functionNumber: Int) {
        buttonDao.clearFunctionForDevice(deviceAddress, functionNumber)
    }
}
