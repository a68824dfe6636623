/*
 * Immutable generic reply envelope pairing a success flag with an optional payload and message,
 * all set in the constructor.
 */
package nl.ralvalix.cargofloorapp.data.network;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public class ApiResponse<T> {
    public final boolean success;

    public ApiResponse(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;

    }
    public final T data;
    public final String message;
}
