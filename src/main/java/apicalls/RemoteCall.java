package apicalls;

import locationapi.LocationClient;

import tasks.TaskImpl;

/**
 * One call of a location client; it completes the given task with its result.
 */
public interface RemoteCall {
    void accept(LocationClient client, TaskImpl task);
}
