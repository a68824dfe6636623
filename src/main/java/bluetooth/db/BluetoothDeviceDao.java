/*
 * Device access contract keyed by address. The two Flow methods emit new results as the data
 * changes. Each method that takes a Continuation is a Kotlin suspend function seen from Java, so
 * it returns either its result or a suspension marker.
 */
package bluetooth.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.model.BluetoothDeviceModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BluetoothDeviceDao {
    Flow<List<BluetoothDeviceModel>> observeAll();
    
    Flow<BluetoothDeviceModel> observeByAddress(String address);
    
    /**
     * Completes with null when no row matches the address.
     */
    Object findByAddress(String address, Continuation<? super BluetoothDeviceModel> onComplete);
    
    Object insertDevice(BluetoothDeviceModel device, Continuation<? super Long> onComplete);
    
    Object updateDevice(BluetoothDeviceModel device, Continuation<? super Unit> onComplete);
    
    Object deleteByAddress(String address, Continuation<? super Unit> onComplete);
}
