/*
 * Wraps an InputConnection so that rich content committed by an input method goes first to a
 * listener, falling back to the wrapped connection only when the listener returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class RichInputConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener target;

    public RichInputConnection(InputConnection originalConnection, InputConnectionCompat.OnCommitContentListener target) {
        // Passing false makes the wrapper immutable, so a later setTarget call throws instead of
        // replacing the wrapped connection.
        super(originalConnection, false);
        this.target = target;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat contentInfo = null;
        // InputContentInfo exists only from API 25; on older versions, or when the argument is
        // null, the listener receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            contentInfo = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (target.onCommitContent(contentInfo, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
