/*
 * Generic request body pairing a payload with a totpToken string; the constructor rejects null
 * data but does not check the token.
 */
package nl.ralvalix.cargofloorapp.data.network;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PinProtectedRequest<T> {
    public final T data;
    public final String totpToken;

    public PinProtectedRequest(Object data, String totpToken) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.totpToken = totpToken;
        this.data = (T) data;
    }
}
