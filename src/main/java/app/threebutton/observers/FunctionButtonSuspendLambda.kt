package app.threebutton.observers

import android.widget.Toast
import nl.ralvalix.cargofloorapp.R
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment
import app.model.copy
import ui.extended.UiAction

/**
 * Only a Touch action on an active button whose function number is above zero does anything;
 * every other action returns without a write or a message.
 */
internal suspend fun ThreeButtonFragment.`functionButtonSuspendLambda`(action: UiAction) {
    if (action !is UiAction.Touch) return
    val buttonModel = action.button
    if (buttonModel.isActive && buttonModel.functionNumber > 0) {
        // With the standard layout nothing is written here and the result is always true, so the
        // error toast can only follow the write result in the other branch.
        val isButtonWritten = if (viewModel.isStandardLayout.value) {
            true
        } else {
            // Function numbers 1..8 map onto the flags isFunction3Active..isFunction10Active; the other flags keep their values
            val newState = when (buttonModel.functionNumber) {
                1 -> viewModel.buttonActiveStates.copy(isFunction3Active = action.on)

                2 -> viewModel.buttonActiveStates.copy(isFunction4Active = action.on)

                3 -> viewModel.buttonActiveStates.copy(isFunction5Active = action.on)

                4 -> viewModel.buttonActiveStates.copy(isFunction6Active = action.on)

                5 -> viewModel.buttonActiveStates.copy(isFunction7Active = action.on)

                6 -> viewModel.buttonActiveStates.copy(isFunction8Active = action.on)

                7 -> viewModel.buttonActiveStates.copy(isFunction9Active = action.on)

                8 -> viewModel.buttonActiveStates.copy(isFunction10Active = action.on)

                else -> throw IllegalArgumentException("CommandV6 doesn't support number: ${buttonModel.functionNumber}")
            }
            // The new state is stored before the write, so it stays even when the write returns
            // false.
            viewModel.buttonActiveStates = newState
            viewModel.bluetoothConnectionManager.writeCommandCharacteristic(newState.toBytes())
        }
        if (!isButtonWritten) {
            // Without an attached context no message is shown.
            context?.run {
                Toast.makeText(this, R.string.error_function_btn, Toast.LENGTH_LONG).show()
            }
        }
    } else {
        return
    }
}
