/*
 * Orders ButtonModel objects by ascending position and casts both arguments, so other element
 * types throw ClassCastException.
 */
package app.model;

import java.util.Comparator;

/**
 * Orders buttons by their position.
 */
public final class ButtonPositionComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((ButtonModel) first).position, ((ButtonModel) second).position);
    }
}
