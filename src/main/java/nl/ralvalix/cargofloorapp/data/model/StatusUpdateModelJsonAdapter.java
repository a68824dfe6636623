/*
 * Reads and writes StatusUpdateModel as a JSON object with five keys, handing each value to a
 * Moshi adapter chosen in the constructor. fromJson starts from a fresh model and overwrites only
 * fields whose keys appeared, so absent keys keep the model's defaults, while toJson always writes
 * all five keys.
 */
package nl.ralvalix.cargofloorapp.data.model;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class StatusUpdateModelJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> creationTimeStampAdapter;
    public final JsonAdapter<List<BluetoothStatusMeasurement>> statusDataAdapter;
    public StatusUpdateModelJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index of each name here is the case number in fromJson's switch: 0 connectionName, 1
        // creationTimeStamp, 2 location, 3 phoneNumber, 4 statusData; reordering this list without
        // the cases mixes fields up.
        this.options = JsonReader.Options.of("connectionName", "creationTimeStamp", "location", "phoneNumber", "statusData");
        // One string adapter serves connectionName, location and phoneNumber.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "connectionName");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.creationTimeStampAdapter = moshi.adapter(Long.TYPE, emptySet, "creationTimeStamp");
        Type[] types = {BluetoothStatusMeasurement.class};
        // Builds the type List<BluetoothStatusMeasurement> so Moshi returns a list adapter for
        // that element type.
        this.statusDataAdapter = moshi.adapter(new Util.ParameterizedTypeImpl(null, List.class, types), emptySet, "statusData");
    }

    public final JsonAdapter<String> nullableStringAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String connectionName = null;
        String location = null;
        String phoneNumber = null;
        Long creationTimeStamp = null;
        List<BluetoothStatusMeasurement> statusData = null;
        // Flags mark which nullable strings were present in the JSON
        int phoneNumberSet = 0;
        int connectionNameSet = 0;
        int locationSet = 0;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A name not in options yields -1; the name and its value are skipped so unknown
                // keys do not fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    connectionName = this.nullableStringAdapter.fromJson(reader);
                    connectionNameSet = 1;
                    continue;
                case 1:
                    creationTimeStamp = this.creationTimeStampAdapter.fromJson(reader);
                    // An explicit JSON null for the timestamp is rejected, unlike the string
                    // fields.
                    if (creationTimeStamp == null) {
                        throw Util.unexpectedNull("creationTimeStamp", "creationTimeStamp", reader);
                    }
                    break;
                case 2:
                    location = this.nullableStringAdapter.fromJson(reader);
                    locationSet = 1;
                    continue;
                case 3:
                    phoneNumber = this.nullableStringAdapter.fromJson(reader);
                    phoneNumberSet = 1;
                    continue;
                case 4:
                    statusData = this.statusDataAdapter.fromJson(reader);
                    if (statusData == null) {
                        throw Util.unexpectedNull("statusData", "statusData", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        StatusUpdateModel model = new StatusUpdateModel();
        // Example: {"phoneNumber":null} sets only phoneNumberSet, so phoneNumber is assigned null
        // while connectionName and location keep the new model's values.
        if (connectionNameSet != 0) {
            model.connectionName = connectionName;
        }
        long result;
        // An absent key keeps the model's default, so {} gives creationTimeStamp 0.
        if (creationTimeStamp != null) {
            result = creationTimeStamp.longValue();

        } else {
            result = model.creationTimeStamp;
        }
        model.creationTimeStamp = result;
        if (locationSet != 0) {
            model.location = location;
        }
        if (phoneNumberSet != 0) {
            model.phoneNumber = phoneNumber;
        }
        // statusData can only be null here if the key was absent, since a null value threw above;
        // the model's empty list is then kept.
        if (statusData == null) {
            statusData = model.statusData;
        }
        Intrinsics.checkNotNullParameter(statusData, "<set-?>");
        model.statusData = statusData;
        return model;
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        StatusUpdateModel model = (StatusUpdateModel) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null model throws, so callers needing null output must wrap this adapter with
        // nullSafe().
        if (model == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("connectionName");
        this.nullableStringAdapter.toJson(writer, model.connectionName);
        writer.name("creationTimeStamp");
        // The primitive timestamp is boxed to match the Long adapter's type.
        Long value = Long.valueOf(model.creationTimeStamp);
        this.creationTimeStampAdapter.toJson(writer, value);
        writer.name("location");
        this.nullableStringAdapter.toJson(writer, model.location);
        writer.name("phoneNumber");
        this.nullableStringAdapter.toJson(writer, model.phoneNumber);
        writer.name("statusData");
        this.statusDataAdapter.toJson(writer, model.statusData);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(StatusUpdateModel)";
    }
}
