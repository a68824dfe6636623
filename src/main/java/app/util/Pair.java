package app.util;

public final class Pair<F, S> {

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Pair)) {
            return false;
        }

        Pair pair = (Pair) object;
        return EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(null, null);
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
