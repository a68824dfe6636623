/*
 * Converts PinProtectedRequest<T> to and from a JSON object with keys totpToken and data, using a
 * string adapter for the token and Moshi's adapter for the concrete T. Unlike the constructor,
 * fromJson requires both keys to be present and non-null.
 */
package nl.ralvalix.cargofloorapp.data.network;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class PinProtectedRequestJsonAdapter<T> extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> totpTokenAdapter;
    public final JsonAdapter<T> dataAdapter;
    public PinProtectedRequestJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // Exactly one type argument, the concrete T, must be supplied.
        if (types.length != 1) {
            throw new IllegalArgumentException(("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length).toString());
        }
        this.options = JsonReader.Options.of("totpToken", "data");
        this.totpTokenAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "totpToken");
        this.dataAdapter = moshi.adapter(types[0], EmptySet.INSTANCE, "data");
    }
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // obj holds the token; it stays an Object until the cast when the request is built.
        Object obj = null;
        Object dataValue = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped together with their values.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    obj = this.totpTokenAdapter.fromJson(reader);
                    if (obj == null) {
                        throw Util.unexpectedNull("totpToken", "totpToken", reader);
                    }
                    break;
                case 1:
                    dataValue = this.dataAdapter.fromJson(reader);
                    if (dataValue == null) {
                        // Errors report the property as data_ and the JSON key as data.
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The token is checked before the payload, so {} reports the missing totpToken first.
        if (obj == null) {
            throw Util.missingProperty("totpToken", "totpToken", reader);
        }
        // The constructor is reached only with a non-null payload, so its null check never fires
        // from here.
        if (dataValue != null) {
            return new PinProtectedRequest<>(dataValue, (String) obj);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        PinProtectedRequest value = (PinProtectedRequest) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the order totpToken, data; fromJson matches by name, so it accepts
        // either order.
        writer.beginObject();
        writer.name("totpToken");
        this.totpTokenAdapter.toJson(writer, value.totpToken);
        writer.name("data");
        this.dataAdapter.toJson(writer, (T) value.data);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PinProtectedRequest)";
    }
}
