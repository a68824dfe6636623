/*
 * Holds no fields. Any two Pair instances are equal and hash to 0, and every Pair prints as
 * "Pair{null null}".
 */
package app.util;

import androidx.core.util.ObjectsCompat;

public final class Pair<F, S> {

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Pair)) {
            return false;
        }

        Pair pair = (Pair) object;
        // ObjectsCompat.equals(null, null) is true, so equality depends only on the instanceof
        // check.
        return ObjectsCompat.equals(null, null) && ObjectsCompat.equals(null, null);
    }

    @Override
    public final String toString() {
        return "Pair{" + null + " " + null + "}";
    }
    @Override
    public final int hashCode() {
        return 0 ^ 0;
    }
}
