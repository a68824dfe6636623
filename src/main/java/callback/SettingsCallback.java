package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-changed listener of a binding; passes the new text to the binding's handler.
 */
public final class SettingsCallback implements TextViewBindingAdapter.OnTextChanged {

    public final NameChangeListener mListener;

    public SettingsCallback(NameChangeListener listener) {
        mListener = listener;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onNameChanged(s);
    }

    public interface NameChangeListener {
        void onNameChanged(CharSequence text);
    }
}
