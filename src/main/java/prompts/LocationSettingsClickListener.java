/*
 * Handles the location dialog's positive button by launching the system location source settings
 * screen from the fragment held as target, then closing the dialog.
 */
package prompts;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;

/**
 * Positive button of the location dialog: opens the location settings.
 */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public LocationSettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The target must be a StatusFragment; any other object makes this cast throw
        // ClassCastException.
        StatusFragment fragment = (StatusFragment) target;
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dialog.dismiss();
    }
}
