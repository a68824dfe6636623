package bluetooth.db

import kotlinx.coroutines.flow.Flow

import app.model.ButtonModel

/**
 * Button table access; functions are stored as ints and devices are keyed by string.
 */
interface ButtonDao {
    suspend fun updateButton(button: ButtonModel): Long

    suspend fun findButtonsForDevice(deviceUuid: String): Int

    suspend fun insertButton(button: ButtonModel)

    fun observeButtonsForDevice(address: String): Flow<List<ButtonModel>>

    suspend fun deleteButtonsForDevice(address: String)

    /**
     * Completes with the button or null, following the single-row lookup style.
     */
    suspend fun findButtonById(buttonId: Int): ButtonModel?

    fun observeButtonById(buttonId: Int): Flow<ButtonModel?>

    /**
     * Takes the button id as a String here but as an int in findButtonById.
     */
    suspend fun updateButtonFunction(buttonId: String, functionValue: Int)

    fun observeButtonsByFunction(functionNumber: Int): Flow<List<ButtonModel>>
}
