package app.bluetooth;

import m4.p;

@h4.e_2(c = "com.example.bluetooth.BluetoothConnectionManager", f = "BluetoothConnectionManager.kt", l = {253}, m = "readMeasuredStatuses")
public final class ReadMeasuredStatusesContinuation extends h4.c_2 {
    public BluetoothConnectionManager bluetoothConnectionManager;
    public final BluetoothConnectionManager this$0;
    public p holder;
    public int label;
    public Object result;

    public ReadMeasuredStatusesContinuation(BluetoothConnectionManager bluetoothConnectionManager, f4.d_2<? super ReadMeasuredStatusesContinuation> continuation) {
        super(continuation);
        this.this$0 = bluetoothConnectionManager;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this$0.readMeasuredStatuses(this);
    }
}
