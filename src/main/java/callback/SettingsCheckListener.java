package callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener of a binding; passes the new state to the binding's handler.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckHandler mListener;

    public SettingsCheckListener(CheckHandler listener) {
        mListener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChanged(isChecked);
    }

    public interface CheckHandler {
        void onCheckedChanged(boolean isChecked);
    }
}
