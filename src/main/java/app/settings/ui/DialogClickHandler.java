/*
 * Routes a dialog click by the kind fixed at construction, casting the stored target to the type
 * that kind expects. Kind 0 runs a no-argument function. Kind 1 starts one of a settings
 * fragment's launchers. Any other kind opens the system location source settings from a
 * ThreeButtonFragment.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

	public final int $kind;
	public final Object $target;

	public DialogClickHandler(int kind, Object target) {
		$kind = kind;
		$target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A target of the wrong type for its kind throws ClassCastException when the click
		// arrives, not when the handler is built.
		switch ($kind) {
			case 0: {
				Function0 function = (Function0) $target;
				function.invoke();
				break;
			}
			case 1: {
				SettingsFragment fragment = (SettingsFragment) $target;
				// item 0 asks for the camera permission, item 1 picks an image
				if (which != 0) {
					// An item index other than 0 or 1 does nothing.
					if (which == 1) {
						fragment.pickImageLauncher.launch("image/*");
					}
				} else {
					fragment.cameraPermissionLauncher.launch(new String[]{"android.permission.CAMERA"});
				}
				break;
			}
			default: {
				Fragment fragment = (ThreeButtonFragment) $target;
				fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
				// Only this kind calls dismiss itself; the other kinds never call it.
				dialog.dismiss();
				break;
			}
		}
	}
}
