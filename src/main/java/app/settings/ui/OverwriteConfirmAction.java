/*
 * Saves a button's function number as the function of the button being set up. It runs as the
 * positive action of the in-use warning dialog, through DialogClickHandler kind 0.
 */
package app.settings.ui;

import ui.extended.ExtendedButtonSubViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.ButtonModel;
import nl.ralvalix.cargofloorapp.ui.settings.ExtendedButtonSetupFragment;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;

public final class OverwriteConfirmAction extends Lambda implements Function0 {

	public final ExtendedButtonSetupFragment fragment;

	public final ButtonModel buttonModel;

	public OverwriteConfirmAction(ExtendedButtonSetupFragment fragment, ButtonModel buttonModel) {
		super(0);
		this.fragment = fragment;
		this.buttonModel = buttonModel;
	}

	@Override
	public final Object invoke() {
		// The view model is fetched from the fragment when the dialog is confirmed, not held from
		// when the action was built.
		ExtendedButtonSubViewModel subViewModel = ((SettingsViewModel) fragment.getViewModel()).extendedButtonSubViewModel;
		int functionNumber = buttonModel.functionNumber;
		subViewModel.saveFunctionForCurrentButton(functionNumber);
		return Unit.INSTANCE;
	}

}
