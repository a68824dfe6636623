/*
 * Turns touch actions from the settings screen into navigation to the extended button setup
 * screen, passing the touched button's uid as buttonId. As in the other collectors, create makes a
 * new instance that holds the emitted value. invoke then runs invokeSuspend on it at once.
 */
package app.settings.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.Continuation;
import ui.extended.UiAction;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model.ButtonModel;
import androidx.navigation.NavController;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Opens the extended button setup for the selected button.
@DebugMetadata(c = "nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment$onViewCreated$2", f = "SettingsFragment.kt", l = {}, m = "invokeSuspend")
public final class NavigateToButtonSetupCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	// The UiAction being handled; only create sets it.
	public Object value;

	public final SettingsFragment fragment;

	public NavigateToButtonSetupCollector(SettingsFragment fragment, Continuation $completion) {
		super(2, $completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object $value, Continuation $completion) {
		NavigateToButtonSetupCollector $result = new NavigateToButtonSetupCollector(fragment, $completion);
		$result.value = $value;
		return $result;
	}

	@Override
	public final Object invoke(Object $value, Object completion) {
		return ((NavigateToButtonSetupCollector) create((UiAction) $value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		UiAction it = (UiAction) value;
		// Only Touch events with on set trigger navigation; others pass
		// silently.
		if (it instanceof UiAction.Touch) {
			UiAction.Touch event = (UiAction.Touch) it;
			if (event.on) {
				ButtonModel buttonModel = event.button;
				// The button's uid, not its function number, tells the setup screen which button
				// to edit.
				int buttonId = buttonModel.uid;
				HashMap arguments = new HashMap();
				// The key must match what ExtendedButtonSetupFragmentArgs.fromBundle reads, or
				// that screen throws for a missing buttonId.
				arguments.put("buttonId", buttonId);
				NavController navController = NavHostFragment.findNavController(fragment);
				Bundle bundle = new Bundle();
				// The key was put just above, so this check always holds and the bundle always
				// carries buttonId.
				if (arguments.containsKey("buttonId")) {
					bundle.putInt("buttonId", (Integer) arguments.get("buttonId"));
				}
				// The action is resolved from the current destination, so this has to run while
				// settings is the current destination in the NavController.
				navController.navigate(nl.ralvalix.cargofloorapp.R.id.action_settingsFragment_to_extendedButtonSetupFragment, bundle);
			}
		}
		return Unit.INSTANCE;
	}

}
