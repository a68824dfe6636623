/*
 * Converts ApiResponse<T> to and from a JSON object with keys success, data and message. The
 * constructor needs the concrete type for T and asks Moshi for one adapter per key; fromJson
 * collects the values and then calls the ApiResponse constructor, while toJson writes all three
 * keys in that order.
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

public final class ApiResponseJsonAdapter<T> extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> successAdapter;
    public final JsonAdapter<T> dataAdapter;
    public final JsonAdapter<String> messageAdapter;

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        ApiResponse response = (ApiResponse) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response throws rather than writing JSON null.
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("success");
        this.successAdapter.toJson(writer, response.success);
        writer.name("data");
        this.dataAdapter.toJson(writer, (T) response.data);
        writer.name("message");
        this.messageAdapter.toJson(writer, response.message);
        writer.endObject();
    }

    public ApiResponseJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // types carries the actual argument for T; for example ApiResponse<StatusUpdateModel>
        // passes {StatusUpdateModel.class}, and any other length throws.
        if (types.length != 1) {
            throw new IllegalArgumentException(("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.length).toString());
        }
        this.options = JsonReader.Options.of("success", "data", "message");
        this.successAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "success");
        // data is read and written through whatever adapter Moshi has for T.
        this.dataAdapter = moshi.adapter(types[0], EmptySet.INSTANCE, "data");
        this.messageAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean success = null;
        String message = null;
        Object data = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    success = this.successAdapter.fromJson(reader);
                    // success is the only required key: a JSON null throws here, and a missing key
                    // throws after the object ends.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader);
                    }
                    break;
                case 1:
                    // data and message are optional; absent keys leave them null, and no null
                    // check is made on their values.
                    data = this.dataAdapter.fromJson(reader);
                    break;
                case 2:
                    message = this.messageAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Example: {"data":{}} has no success key, so missingProperty is thrown instead of
        // building a response.
        if (success == null) {
            throw Util.missingProperty("success", "success", reader);
        }
        return new ApiResponse<>(success.booleanValue(), data, message);
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ApiResponse)";
    }
}
