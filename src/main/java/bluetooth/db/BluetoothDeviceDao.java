package bluetooth.db;

import flow.Flow;

import app.model.BluetoothDeviceModel;
import core.Unit;
import coroutines.Continuation;

/**
 * Device table access; Object returns and continuation parameters follow the suspend-style
 * convention.
 */
public interface BluetoothDeviceDao {
    Flow observeAll();
    
    Flow observeByAddress(String address);
    
    /**
     * Completes with the matching device or null when no row has this address.
     */
    Object findByAddress(String address, DeviceContinuation onComplete);
    
    Object insertDevice(BluetoothDeviceModel device, DeviceContinuation onComplete);
    
    Object updateDevice(BluetoothDeviceModel device, Continuation<? super Unit> onComplete);
    
    Object deleteByAddress(String address, Continuation<? super Unit> onComplete);
}
