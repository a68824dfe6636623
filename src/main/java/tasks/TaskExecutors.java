/*
 * MAIN_THREAD posts each command to a Handler on the main looper, so the command runs later on the
 * UI thread and never inline.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutors {
    public static final TaskExecutor MAIN_THREAD = new TaskExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
