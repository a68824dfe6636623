/*
 * setResult stores the result and marks the task complete under the lock. It then calls
 * flushIfComplete, which drains the queue and hands each queued OnSuccessCompletion this task.
 */
package tasks;

import java.util.ArrayDeque;

/**
 * Result of a location call; queued completions run once the result is set.
 */
public final class TaskImpl {
    public final ArrayDeque<OnSuccessCompletion> listenerQueue = new ArrayDeque<>();
    public boolean complete;
    public Object result;

    public final void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            this.complete = true;
        }
        flushIfComplete();
    }

    public final void flushIfComplete() {
        synchronized (this) {
            if (!this.complete) {
                return;
            }
        }
        OnSuccessCompletion completion;
        // Each poll holds the lock only briefly and the callbacks run outside it; items queued
        // while the loop runs are also taken.
        while ((completion = poll()) != null) {
            completion.onComplete(this);
        }
    }

    private synchronized OnSuccessCompletion poll() {
        return this.listenerQueue.poll();
    }
}
