/*
 * Wires the connection fragment's device list to its view model as a resumable coroutine body. On
 * its first run it sets the adapter's click callback so that a tapped device is connected. It then
 * collects the view model's discovering result, a pair of discovery flag and device items, and
 * hands each pair to the adapter's submit. While the flow keeps emitting, collect does not return,
 * so the body stays suspended in state 1 until the flow ends or the coroutine is cancelled.
 */
package devices;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import nl.ralvalix.cargofloorapp.ui.deviceconnection.DeviceConnectionFragment;

// Shows the discovery state and device list of the view model in the fragment's device list.
@DebugMetadata(c = "nl.ralvalix.cargofloorapp.ui.deviceconnection.DeviceConnectionFragment$onViewCreated$1", f = "DeviceConnectionFragment.kt", l = {}, m = "invokeSuspend")
public final class DeviceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceConnectionFragment fragment;
    // State of the resumable body: 0 before the first run and 1 once collecting has started; any
    // other value means a resume without invoke.
    public int label;

    public DeviceCollector(DeviceConnectionFragment fragment, Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object $value, Continuation $completion) {
        // Each start gets a new instance bound to the same fragment, so label starts at 0.
        return new DeviceCollector(fragment, $completion);
    }

    @Override
    public final Object invoke(Object $value, Object completion) {
        // Builds a fresh instance and runs it with Unit, as the start carries no input.
        return ((DeviceCollector) create($value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before collecting, because collect only returns when the flow completes, so
                // a line after it would not run while the list is live.
                this.fragment.deviceAdapter.onDeviceClick = new ConnectClick(this.fragment);
                this.label = 1;
                // If collect suspends, the marker is returned and the runtime later resumes this
                // body at case 1 with the outcome.
                if (this.fragment.getViewModel().getDiscoveringResult().collect(new ListCollector(this.fragment), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after collect finished: a failure of the flow is rethrown here,
                // otherwise the body completes.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    public static final class ListCollector implements FlowCollector<Pair<Boolean, List<DeviceItem>>> {
        public final DeviceConnectionFragment fragment;

        public ListCollector(DeviceConnectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final Object emit(Pair<Boolean, List<DeviceItem>> value, Continuation<? super Unit> continuation) {
            // First is the discovery flag and second the device list; each emission redraws the
            // whole list.
            this.fragment.deviceAdapter.submit(value.getFirst().booleanValue(), value.getSecond());
            return Unit.INSTANCE;
        }
    }

    public static final class ConnectClick implements Function1<BluetoothDevice, Unit> {
        public final DeviceConnectionFragment fragment;

        public ConnectClick(DeviceConnectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final Unit invoke(BluetoothDevice device) {
            // Connecting is left entirely to the view model.
            this.fragment.getViewModel().connect(device);
            return Unit.INSTANCE;
        }
    }
}
