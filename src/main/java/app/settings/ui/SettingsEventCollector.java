/*
 * Collects settings events. create builds a new instance holding each emitted event, and invoke
 * runs invokeSuspend on it immediately and returns Unit.
 */
package app.settings.ui;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Leaves the settings screen once the settings were confirmed.
@DebugMetadata(c = "nl.ralvalix.cargofloorapp.ui.settings.SettingsFragment$onViewCreated$1", f = "SettingsFragment.kt", l = {}, m = "invokeSuspend")
public final class SettingsEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {

	// The event to handle, set by create; any type other than ConfirmedEvent is ignored.
	public Object value;

	public final SettingsFragment fragment;

	public SettingsEventCollector(SettingsFragment fragment, Continuation $completion) {
		super(2, $completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object $value, Continuation $completion) {
		SettingsEventCollector $result = new SettingsEventCollector(fragment, $completion);
		$result.value = $value;
		return $result;
	}

	@Override
	public final Object invoke(Object $value, Object completion) {
		return ((SettingsEventCollector) create((SettingsEvent) $value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure result; invoke passes Unit, which is never a failure.
		ResultKt.throwOnFailure(result);
		if ((SettingsEvent) value instanceof SettingsEvent.ConfirmedEvent) {
			// navigateUp pops the current destination from the back stack of the fragment's
			// NavController.
			NavHostFragment.findNavController(fragment).navigateUp();
		}
		return Unit.INSTANCE;
	}

}
