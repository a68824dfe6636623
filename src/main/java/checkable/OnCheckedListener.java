package checkable;

import android.view.View;

/**
 * Told when a checkable view changes its checked state.
 */
public interface OnCheckedListener {
    void onCheckedChanged(View view, boolean isChecked);
}
