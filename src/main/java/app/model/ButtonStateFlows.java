package app.model;

import x4.i0_2;

/**
 * Container for the button state holders, each starting out as null.
 */
public final class ButtonStateFlows {
    /**
     * Each of the eight holders is created by a7.b_2.a with a null initial value, so readers must
     * handle null until a state has been set.
     */
    public final i0_2 firstButtonState = a7.b_2.a(null);
    public final i0_2 secondButtonState = a7.b_2.a(null);
    public final i0_2 thirdButtonState = a7.b_2.a(null);
    public final i0_2 fourthButtonState = a7.b_2.a(null);
    public final i0_2 fifthButtonState = a7.b_2.a(null);
    public final i0_2 sixthButtonState = a7.b_2.a(null);
    public final i0_2 seventhButtonState = a7.b_2.a(null);
    public final i0_2 eighthButtonState = a7.b_2.a(null);
}
