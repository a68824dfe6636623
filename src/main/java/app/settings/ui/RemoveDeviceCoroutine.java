/*
 * Runs the settings view model's removeDevice for one device id as a suspendable state machine.
 * This lets the caller be parked while the removal is in progress and resumed once it ends.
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

// Removes the device and its buttons, then closes the settings screen.
@DebugMetadata(c = "app.settings.ui.RemoveDeviceCoroutine", f = "RemoveDeviceCoroutine.java", l = {}, m = "invokeSuspend")
public final class RemoveDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	// The state is 0 before the first run and 1 after removeDevice has been called; any other
	// value throws.
	public int label;

	public final SettingsViewModel model;

	public final String deviceId;

	public RemoveDeviceCoroutine(SettingsViewModel model, String deviceId, Continuation $completion) {
		super(2, $completion);
		this.model = model;
		this.deviceId = deviceId;
	}

	@Override
	public final Continuation create(Object $value, Continuation $completion) {
		return new RemoveDeviceCoroutine(model, deviceId, $completion);
	}

	@Override
	public final Object invoke(Object $value, Object completion) {
		// The scope argument is cast but not otherwise used.
		return ((RemoveDeviceCoroutine) create((CoroutineScope) $value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		switch (label) {
			case 0:
				ResultKt.throwOnFailure(result);
				// The state is set before the call, so a resume after suspension enters case 1
				// instead of calling removeDevice again.
				label = 1;
				if (model.removeDevice(deviceId, this) == suspended) {
					return suspended;
				}
				break;
			case 1:
				// Rethrows a failure from removeDevice into the launching scope.
				ResultKt.throwOnFailure(result);
				break;
			default:
				throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
		return Unit.INSTANCE;
	}

}
