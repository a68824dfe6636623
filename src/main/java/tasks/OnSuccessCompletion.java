package tasks;

/**
 * Runs the success listener with the task's result on the given executor.
 */
public final class OnSuccessCompletion {
    public final TaskExecutor executor;
    public final OnSuccessListener listener;

    public OnSuccessCompletion(TaskExecutor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void onComplete(final TaskImpl task) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(task.result);
            }
        });
    }
}
