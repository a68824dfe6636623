package devices;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog button listener; kind 0 runs the action when the button is pressed.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0<Unit> action;

    public DialogClickListener(int kind, Function0<Unit> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            this.action.invoke();
        }
    }
}
