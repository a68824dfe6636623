package app.model;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Container for the button state holders, each starting out as null.
 */
public final class ButtonStateFlows {
    /**
     * Each of the eight holders is created by MutableStateFlow with a null initial value, so readers
     * must handle null until a state has been set.
     */
    public final MutableStateFlow firstButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow secondButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow thirdButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow fourthButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow fifthButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow sixthButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow seventhButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow eighthButtonState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
}
