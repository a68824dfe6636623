package app.settings.ui;

import android.app.AlertDialog;

import continuation.Continuation;
import extended.ExtendedButtonEvent;
import functions.Function2;
import lang.Unit;
import app.model.ButtonModel;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.settings.ExtendedButtonSetupFragment;
import support.CoroutineSupport;
import suspend.DebugMetadata;
import suspend.SuspendLambda;

// Shows a confirmation dialog when the chosen function is already assigned to another button.
@DebugMetadata(c = "nl.ralvalix.cargofloorapp.ui.settings.ExtendedButtonSetupFragment$onViewCreated$1", f = "ExtendedButtonSetupFragment.kt", l = {}, m = "invokeSuspend")
public final class ExtendedButtonSetupCollector extends SuspendLambda implements Function2 {

	public Object value;

	public final ExtendedButtonSetupFragment fragment;

	public ExtendedButtonSetupCollector(ExtendedButtonSetupFragment fragment, Continuation $completion) {
		super(2, $completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object $value, Continuation $completion) {
		ExtendedButtonSetupCollector $result = new ExtendedButtonSetupCollector(fragment, $completion);
		$result.value = $value;
		return $result;
	}

	@Override
	public final Object invoke(Object $value, Object completion) {
		// Each emitted value gets a fresh copy holding that value, so concurrent emissions never
		// share the value field.
		return ((ExtendedButtonSetupCollector) create((ExtendedButtonEvent) $value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSupport.throwOnFailure(result);
		ExtendedButtonEvent it = (ExtendedButtonEvent) value;
		// Only OverwriteRequired events open a dialog; every other event is consumed without
		// effect.
		if (it instanceof ExtendedButtonEvent.OverwriteRequired) {
			ButtonModel buttonModel = ((ExtendedButtonEvent.OverwriteRequired) it).buttonModel;
			OverwriteConfirmAction confirmAction = new OverwriteConfirmAction(fragment, buttonModel);
			// The message names the button that already holds the function, taken from the event's
			// ButtonModel.
			String message = fragment.requireContext().getResources()
					.getString(R.string.warning_dialog_function_in_use_message, buttonModel.name);
			// Cancel passes no listener, so nothing is overwritten; only the continue button runs
			// OverwriteConfirmAction through DialogClickHandler kind 0.
			new AlertDialog.Builder(fragment.getContext()).setTitle(R.string.warning_dialog_function_in_use_title)
					.setMessage(message).setNegativeButton(android.R.string.cancel, null)
					.setPositiveButton(R.string.string_continue, new DialogClickHandler(0, confirmAction)).show();
		}
		return Unit.INSTANCE;
	}

}
