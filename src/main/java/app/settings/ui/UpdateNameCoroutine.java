/*
 * Calls the settings view model's updateDeviceName with a fixed name inside a suspendable state
 * machine. The call can be parked until the save finishes and then resumed.
 */
package app.settings.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;

// Saves the device under the name typed in the settings screen.
@DebugMetadata(c = "app.settings.ui.UpdateNameCoroutine", f = "UpdateNameCoroutine.java", l = {}, m = "invokeSuspend")
public final class UpdateNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	// The state starts at 0 and becomes 1 once updateDeviceName has been called; a resume in any
	// other state throws.
	public int label;

	public final SettingsViewModel model;

	public final String name;

	public UpdateNameCoroutine(SettingsViewModel model, String name, Continuation $completion) {
		super(2, $completion);
		this.model = model;
		this.name = name;
	}

	@Override
	public final Continuation create(Object $value, Continuation $completion) {
		// Each create yields a new instance with the same model and name but the new completion.
		return new UpdateNameCoroutine(model, name, $completion);
	}

	@Override
	public final Object invoke(Object $value, Object completion) {
		return ((UpdateNameCoroutine) create((CoroutineScope) $value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		switch (label) {
			case 0:
				ResultKt.throwOnFailure(result);
				// The state is advanced before the call, so resuming after a suspension goes
				// straight to case 1 and the name is not saved twice.
				label = 1;
				if (model.updateDeviceName(name, this) == suspended) {
					return suspended;
				}
				break;
			case 1:
				ResultKt.throwOnFailure(result);
				break;
			default:
				throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
		return Unit.INSTANCE;
	}

}
