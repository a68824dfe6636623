/*
 * Ids of the data-binding variables that setVariable takes; viewModel is 5.
 */
package nl.ralvalix.cargofloorapp;

public class BR {
    public static final int _all = 0;

    public static final int device = 1;

    public static final int floor = 2;

    public static final int loading = 4;

    public static final int status = 3;

    public static final int viewModel = 5;
}
