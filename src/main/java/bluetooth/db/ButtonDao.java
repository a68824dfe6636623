package bluetooth.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.model.ButtonModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Button table access; functions are stored as ints and devices are keyed by string.
 */
public interface ButtonDao {
    Object updateButton(ButtonModel button, Continuation<? super Long> onComplete);
    
    Object findButtonsForDevice(String deviceUuid, Continuation<? super Integer> onComplete);
    
    Object insertButton(ButtonModel button, Continuation<? super Unit> onComplete);
    
    Flow<List<ButtonModel>> observeButtonsForDevice(String address);
    
    Object deleteButtonsForDevice(String address, Continuation<? super Unit> onComplete);
    
    /**
     * Completes with the button or null, following the single-row lookup style.
     */
    Object findButtonById(int buttonId, Continuation<? super ButtonModel> onComplete);
    
    Flow<ButtonModel> observeButtonById(int buttonId);
    
    /**
     * Takes the button id as a String here but as an int in findButtonById.
     */
    Object updateButtonFunction(String buttonId, int functionValue, Continuation<? super Unit> onComplete);
    
    Flow observeButtonsByFunction(int functionNumber);
}
