/*
 * Reacts to UI actions from the extended button setup screen. For each emitted value, create
 * builds a new instance that holds it, and invoke runs invokeSuspend on that instance straight
 * away. invokeSuspend turns a ButtonSelected action into a warning dialog. Confirming runs
 * OverwriteConfirmAction through DialogClickHandler kind 0, so the selected button's function
 * number is saved. Cancel has no listener and changes nothing.
 */
package app.settings.ui;

import android.app.AlertDialog;

import kotlin.coroutines.Continuation;
import ui.extended.UiAction;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.ButtonModel;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.settings.ExtendedButtonSetupFragment;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Shows a confirmation dialog when the chosen function is already assigned to another button.
@DebugMetadata(c = "nl.ralvalix.cargofloorapp.ui.settings.ExtendedButtonSetupFragment$onViewCreated$1", f = "ExtendedButtonSetupFragment.kt", l = {}, m = "invokeSuspend")
public final class ExtendedButtonSetupCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	// The action being handled; create sets it before invokeSuspend reads it.
	public Object value;

	public final ExtendedButtonSetupFragment fragment;

	public ExtendedButtonSetupCollector(ExtendedButtonSetupFragment fragment, Continuation $completion) {
		super(2, $completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object $value, Continuation $completion) {
		// A new instance for each value keeps each emission's action apart from the others.
		ExtendedButtonSetupCollector $result = new ExtendedButtonSetupCollector(fragment, $completion);
		$result.value = $value;
		return $result;
	}

	@Override
	public final Object invoke(Object $value, Object completion) {
		return ((ExtendedButtonSetupCollector) create((UiAction) $value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the result carries a failure; invoke always passes Unit, so this goes
		// through.
		ResultKt.throwOnFailure(result);
		UiAction it = (UiAction) value;
		// Only ButtonSelected events open a dialog; every other event is consumed without
		// effect.
		if (it instanceof UiAction.ButtonSelected) {
			ButtonModel buttonModel = ((UiAction.ButtonSelected) it).buttonModel;
			OverwriteConfirmAction confirmAction = new OverwriteConfirmAction(fragment, buttonModel);
			// The selected button's name is passed as the format argument of the in-use message.
			String message = fragment.requireContext().getResources()
					.getString(R.string.warning_dialog_function_in_use_message, buttonModel.name);
			new AlertDialog.Builder(fragment.getContext()).setTitle(R.string.warning_dialog_function_in_use_title)
					.setMessage(message).setNegativeButton(android.R.string.cancel, null)
					.setPositiveButton(R.string.string_continue, new DialogClickHandler(0, confirmAction)).show();
		}
		return Unit.INSTANCE;
	}

}
