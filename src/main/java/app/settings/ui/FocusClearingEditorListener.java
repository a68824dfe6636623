/*
 * Clears focus from the settings name field whenever an editor action fires on the view this
 * listener is attached to.
 */
package app.settings.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.databinding.FragmentSettingsBinding;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;

public final class FocusClearingEditorListener implements TextView.OnEditorActionListener {

	public final SettingsFragment fragment;

	public FocusClearingEditorListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
		((FragmentSettingsBinding) fragment.getBinding()).nameEditText.clearFocus();
		// Returning false leaves the action unconsumed, so the system's default handling still
		// runs.
		return false;
	}

}
