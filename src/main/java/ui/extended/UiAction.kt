package ui.extended

import app.model.ButtonModel

sealed class UiAction {
    class ButtonSelected(@JvmField val buttonModel: ButtonModel) : UiAction()

    class Touch(
        @JvmField val shouldNavigate: Boolean,
        @JvmField val buttonModel: ButtonModel,
    ) : UiAction()
}
