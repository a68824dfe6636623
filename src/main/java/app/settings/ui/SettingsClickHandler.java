/*
 * Click listener for settings screen buttons that picks its action from a kind number. The removal
 * path goes through a dialog whose OK button hands the work to RemoveDeviceConfirmListener and
 * whose Cancel button uses DismissDialogListener, so nothing is removed until OK.
 */
package app.settings.ui;

import android.app.AlertDialog;
import android.view.View;

import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;

public final class SettingsClickHandler implements View.OnClickListener {

	public final int $kind;
	public final SettingsFragment $fragment;

	public SettingsClickHandler(SettingsFragment fragment, int kind) {
		$kind = kind;
		$fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Kind 0 clears the image; any other kind asks before removing the device.
		switch ($kind) {
			case 0:
				((SettingsViewModel) $fragment.getViewModel()).setDeviceImage(null);
				break;
			default:
				// requireContext throws if the fragment is no longer attached when the click
				// arrives.
				new AlertDialog.Builder($fragment.requireContext()).setTitle(R.string.dialog_remove_device_title)
						.setMessage(R.string.dialog_remove_device_message)
						.setPositiveButton(android.R.string.ok, new RemoveDeviceConfirmListener($fragment))
						.setNegativeButton(android.R.string.cancel, new DismissDialogListener()).show();
				break;
		}
	}
}
