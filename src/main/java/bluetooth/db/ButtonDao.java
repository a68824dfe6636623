package bluetooth.db;

import flow.Flow;

import app.model.ButtonModel;
import core.Unit;
import coroutines.Continuation;

/**
 * Button table access; functions are stored as ints and devices are keyed by string.
 */
public interface ButtonDao {
    Object updateButton(ButtonModel button, ButtonContinuation onComplete);
    
    Object findButtonsForDevice(String deviceUuid, ButtonContinuation onComplete);
    
    Object insertButton(ButtonModel button, Continuation<? super Unit> onComplete);
    
    Flow observeButtonsForDevice(String address);
    
    Object deleteButtonsForDevice(String address, Continuation<? super Unit> onComplete);
    
    /**
     * Completes with the button or null, following the single-row lookup style.
     */
    Object findButtonById(int buttonId, Continuation<? super ButtonModel> onComplete);
    
    /**
     * Takes the button id as a String here but as an int in findButtonById.
     */
    Object updateButtonFunction(String buttonId, int functionValue, Continuation<? super Unit> onComplete);
    
    Flow observeButtonsByFunction(int functionNumber);
}
