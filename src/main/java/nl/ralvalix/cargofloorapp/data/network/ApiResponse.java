package nl.ralvalix.cargofloorapp.data.network;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public class ApiResponse<T> {
    /**
     * success is the only property the adapter requires; data and message may be null.
     */
    public final boolean success;

    public ApiResponse(boolean success, T obj, String msg) {
        this.success = success;
        this.data = obj;
        this.message = msg;

    }
    public final T data;
    public final String message;
}
