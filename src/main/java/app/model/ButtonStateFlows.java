package app.model;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Container for the button state holders, each starting out as null.
 */
public final class ButtonStateFlows {
    /**
     * Each of the eight holders is created by a7.b_2.a with a null initial value, so readers must
     * handle null until a state has been set.
     */
    public final MutableStateFlow flowA = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowB = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowC = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowD = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowE = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowF = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowG = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow flowH = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
}
