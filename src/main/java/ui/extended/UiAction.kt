/*
 * Closed set of UI actions: selecting a button, or touching a button on or off.
 */
package ui.extended

import app.model.ButtonModel

sealed class UiAction {
    class ButtonSelected(@JvmField val buttonModel: ButtonModel) : UiAction()

    class Touch(
        @JvmField val on: Boolean,
        @JvmField val button: ButtonModel,
    ) : UiAction()
}
