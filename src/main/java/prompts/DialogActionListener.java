package prompts;

import android.content.DialogInterface;
import android.content.Intent;

import nl.ralvalix.cargofloorapp.ui.status.StatusFragment;

/**
 * Positive button of the location dialog: opens the location settings.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int $kind;
    public final Object $target;

    public DialogActionListener(int kind, Object target) {
        $kind = kind;
        $target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StatusFragment fragment = (StatusFragment) $target;
        fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        dialog.dismiss();
    }
}
