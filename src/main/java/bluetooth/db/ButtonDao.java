/*
 * Button access contract with lookups by device address, button id or function number. Flow
 * methods serve observation, and the methods that take a Continuation are suspend functions for
 * single reads and writes.
 */
package bluetooth.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.model.ButtonModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ButtonDao {
    Object updateButton(ButtonModel button, Continuation<? super Long> onComplete);
    
    Object countButtonsForDevice(String address, Continuation<? super Integer> onComplete);
    
    Object insertButton(ButtonModel button, Continuation<? super Unit> onComplete);
    
    Flow<List<ButtonModel>> observeButtonsForDevice(String address);
    
    Object deleteButtonsForDevice(String address, Continuation<? super Unit> onComplete);
    
    Object findButtonById(int buttonId, Continuation<? super ButtonModel> onComplete);
    
    Flow<ButtonModel> observeButtonById(int buttonId);
    
    /**
     * Clears functionNumber from every button of the device that holds it.
     */
    Object clearFunctionForDevice(String deviceAddress, int functionNumber, Continuation<? super Unit> onComplete);
    
    /**
     * This is a raw Flow, so callers see no element type here and must cast what it emits.
     */
    Flow observeButtonsByFunction(int functionNumber);
}
