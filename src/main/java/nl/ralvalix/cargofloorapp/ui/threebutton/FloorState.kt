package nl.ralvalix.cargofloorapp.ui.threebutton

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the floor is loading or unloading, as the main screen shows it. */
data class FloorState(val isLoading: Boolean, val isUnloading: Boolean)

/** The function button's settings that the main screen shows; the app keeps their defaults. */
data class FunctionButton(
    val autoStopFloorMoves: Boolean = false,
    val selectedMode: Int = ThreeButtonFragment.DEFAULT_MODE,
)

class ButtonState {
    val functionButton = MutableStateFlow(FunctionButton())
}
