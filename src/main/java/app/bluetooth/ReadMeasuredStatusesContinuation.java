/*
 * Holds the coroutine state for BluetoothConnectionManager.readMeasuredStatuses across a
 * suspension point. The holder and bluetoothConnectionManager fields carry locals between
 * resumptions. When resumed, it records the result and calls back into readMeasuredStatuses with
 * itself, so the state machine continues from label.
 */
package app.bluetooth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.example.bluetooth.BluetoothConnectionManager", f = "BluetoothConnectionManager.kt", l = {253}, m = "readMeasuredStatuses")
public final class ReadMeasuredStatusesContinuation extends ContinuationImpl {
    public BluetoothConnectionManager bluetoothConnectionManager;
    public final BluetoothConnectionManager this$0;
    public Ref.ObjectRef holder;
    public int label;
    public Object result;

    public ReadMeasuredStatusesContinuation(BluetoothConnectionManager bluetoothConnectionManager, Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = bluetoothConnectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells readMeasuredStatuses that it is being resumed with this continuation
        // rather than called fresh, so it clears the bit and continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this$0.readMeasuredStatuses(this);
    }
}
