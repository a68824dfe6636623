/*
 * Holds eleven button flags in final fields. The static copy method merges a source with new
 * values under a bit mask, and equals and hashCode compare or combine every flag in declaration
 * order. toBytes turns the flags into a 16-bit value and packs it into two bytes.
 */
package app.model;

import util.BytePacker;

/**
 * Active states of the load, unload, stop and function buttons.
 *
 * By default all buttons are considered not active.
 */
public final class ButtonActiveStates {

    public final boolean isLoadActive;

    public final boolean isUnloadActive;

    public final boolean isStopActive;

    public final boolean isFunction3Active;

    public final boolean isFunction4Active;

    public final boolean isFunction5Active;

    public final boolean isFunction6Active;

    public final boolean isFunction7Active;

    public final boolean isFunction8Active;

    public final boolean isFunction9Active;

    public final boolean isFunction10Active;

    /**
     * Delegates through the int constructor, which sets all eleven flags to false.
     */
    public ButtonActiveStates() {
        this(0);
    }

    public ButtonActiveStates(int mask) {
        this(false, false, false, false, false, false, false, false, false, false, false);
    }

    public ButtonActiveStates(boolean isLoadActive, boolean isUnloadActive, boolean isStopActive, boolean isFunction3Active, boolean isFunction4Active, boolean isFunction5Active, boolean isFunction6Active, boolean isFunction7Active, boolean isFunction8Active, boolean isFunction9Active, boolean isFunction10Active) {
        this.isLoadActive = isLoadActive;
        this.isUnloadActive = isUnloadActive;
        this.isStopActive = isStopActive;
        this.isFunction3Active = isFunction3Active;
        this.isFunction4Active = isFunction4Active;
        this.isFunction5Active = isFunction5Active;
        this.isFunction6Active = isFunction6Active;
        this.isFunction7Active = isFunction7Active;
        this.isFunction8Active = isFunction8Active;
        this.isFunction9Active = isFunction9Active;
        this.isFunction10Active = isFunction10Active;
    }

    /**
     * Copies the states. A set bit in mask keeps the source's state, a cleared bit takes the argument.
     */
    public static ButtonActiveStates copy(ButtonActiveStates states, boolean isLoadActive, boolean isUnloadActive, boolean isStopActive, boolean isFunction3Active, boolean isFunction4Active, boolean isFunction5Active, boolean isFunction6Active, boolean isFunction7Active, boolean isFunction8Active, boolean isFunction9Active, boolean isFunction10Active, int mask) {
        // Mask bits follow declaration order: 1 is load, 2 is unload, 4 is stop, and 8 through
        // 1024 are function 3 through function 10. Mask 2047 returns a copy equal to the source,
        // and mask 0 uses only the arguments. Mask 2043 (2047 without 4) changes only the stop
        // flag.
        if ((mask & 1) != 0) {
            isLoadActive = states.isLoadActive;
        }
        if ((mask & 2) != 0) {
            isUnloadActive = states.isUnloadActive;
        }
        if ((mask & 4) != 0) {
            isStopActive = states.isStopActive;
        }
        if ((mask & 8) != 0) {
            isFunction3Active = states.isFunction3Active;
        }
        if ((mask & 16) != 0) {
            isFunction4Active = states.isFunction4Active;
        }
        if ((mask & 32) != 0) {
            isFunction5Active = states.isFunction5Active;
        }
        if ((mask & 64) != 0) {
            isFunction6Active = states.isFunction6Active;
        }
        if ((mask & 128) != 0) {
            isFunction7Active = states.isFunction7Active;
        }
        if ((mask & 256) != 0) {
            isFunction8Active = states.isFunction8Active;
        }
        if ((mask & 512) != 0) {
            isFunction9Active = states.isFunction9Active;
        }
        if ((mask & 1024) != 0) {
            isFunction10Active = states.isFunction10Active;
        }
        return new ButtonActiveStates(isLoadActive, isUnloadActive, isStopActive, isFunction3Active, isFunction4Active, isFunction5Active, isFunction6Active, isFunction7Active, isFunction8Active, isFunction9Active, isFunction10Active);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonActiveStates)) {
            return false;
        }
        ButtonActiveStates buttonActiveStates = (ButtonActiveStates) other;
        // Returns false at the first flag that differs. Reaching the last line means the first ten
        // flags already match.
        if (isLoadActive != buttonActiveStates.isLoadActive) {
            return false;
        }
        if (isUnloadActive != buttonActiveStates.isUnloadActive) {
            return false;
        }
        if (isStopActive != buttonActiveStates.isStopActive) {
            return false;
        }
        if (isFunction3Active != buttonActiveStates.isFunction3Active) {
            return false;
        }
        if (isFunction4Active != buttonActiveStates.isFunction4Active) {
            return false;
        }
        if (isFunction5Active != buttonActiveStates.isFunction5Active) {
            return false;
        }
        if (isFunction6Active != buttonActiveStates.isFunction6Active) {
            return false;
        }
        if (isFunction7Active != buttonActiveStates.isFunction7Active) {
            return false;
        }
        if (isFunction8Active != buttonActiveStates.isFunction8Active) {
            return false;
        }
        if (isFunction9Active != buttonActiveStates.isFunction9Active) {
            return false;
        }
        return isFunction10Active == buttonActiveStates.isFunction10Active;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1 and the flags are combined with factor 31 in declaration
        // order, so isFunction10Active adds 1 and isFunction9Active adds 31. Int overflow wraps
        // silently, which is fine for a hash.
        int i = isLoadActive ? 1 : 0;
        int i2 = isUnloadActive ? 1 : 0;
        int i3 = isStopActive ? 1 : 0;
        int i4 = isFunction3Active ? 1 : 0;
        int i5 = isFunction4Active ? 1 : 0;
        int i6 = isFunction5Active ? 1 : 0;
        int i7 = isFunction6Active ? 1 : 0;
        int i8 = isFunction7Active ? 1 : 0;
        int i9 = isFunction8Active ? 1 : 0;
        int i10 = isFunction9Active ? 1 : 0;
        int i11 = i * 31;
        return ((((((((((i11 + i2) * 31 + i3) * 31 + i4) * 31 + i5) * 31 + i6) * 31 + i7) * 31 + i8) * 31 + i9) * 31 + i10) * 31) + (isFunction10Active ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ButtonActiveStates(isLoadActive=" + isLoadActive + ", isUnloadActive=" + isUnloadActive + ", isStopActive=" + isStopActive + ", isFunction3Active=" + isFunction3Active + ", isFunction4Active=" + isFunction4Active + ", isFunction5Active=" + isFunction5Active + ", isFunction6Active=" + isFunction6Active + ", isFunction7Active=" + isFunction7Active + ", isFunction8Active=" + isFunction8Active + ", isFunction9Active=" + isFunction9Active + ", isFunction10Active=" + isFunction10Active + ")";
    }

    /**
     * Encodes the states as bits over the base value 0x7000 and packs the low and high byte.
     */
    public final byte[] toBytes() {
        // 28672 is 0x7000. Each constant here is 0x7000 with one more bit, so an OR only adds that
        // bit: load sets bit 1 (0x7002), unload sets bit 2 (0x7004) and stop sets bit 0 (0x7001).
        // No flag sets bit 3.
        int i = isLoadActive ? 28674 : 28672;

        if (isUnloadActive) i = 28676 | i;
        if (isStopActive) i = 28673 | i;

        // Function 3 through function 10 set bits 4 through 11 in order: 0x7010, 0x7020, 0x7040,
        // 0x7080, 0x7100, 0x7200, 0x7400 and 0x7800.
        if (isFunction3Active) i = 28688 | i;
        if (isFunction4Active) i = 28704 | i;
        if (isFunction5Active) i = 28736 | i;
        if (isFunction6Active) i = 28800 | i;
        if (isFunction7Active) i = 28928 | i;
        if (isFunction8Active) i = 29184 | i;
        if (isFunction9Active) i = 29696 | i;
        if (isFunction10Active) i = 30720 | i;

        // Example: with load and function 3 active, i is 0x7000 | 0x0002 | 0x0010 = 0x7012. The
        // low byte 0x12 (18) is passed first and the high byte 0x70 (112) second. The largest
        // reachable value is 0x7FF7, so the high byte always lies between 0x70 and 0x7F.
        return BytePacker.pack(i & 255, i >> 8 & 255);
    }
}
