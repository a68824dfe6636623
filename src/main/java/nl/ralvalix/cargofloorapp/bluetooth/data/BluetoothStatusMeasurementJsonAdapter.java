/*
 * Moshi adapter that reads a JSON object holding temperature and pressure numbers into a
 * BluetoothStatusMeasurement and writes one back. fromJson walks the object's names with the
 * shared options table, ignores unknown names, and rejects explicit nulls and missing fields.
 */
package nl.ralvalix.cargofloorapp.bluetooth.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class BluetoothStatusMeasurementJsonAdapter extends JsonAdapter<BluetoothStatusMeasurement> {
   /**
    * The name order fixes the indices selectName returns: 0 for temperature, 1 for pressure, and
    * -1 for anything else.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<Double> doubleAdapter;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GeneratedJsonAdapter");
      builder.append('(');
      builder.append("BluetoothStatusMeasurement");
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final BluetoothStatusMeasurement fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Double temperature = null;
      Double pressure = null;

      // For example, {"temperature":21.5,"pressure":1.2,"unit":"C"} selects 0, 1 and -1, skips
      // unit and yields (21.5, 1.2); a repeated name keeps its last value.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            temperature = this.doubleAdapter.fromJson(reader);
            if (temperature == null) {
               throw Util.unexpectedNull("temperature", "temperature", reader);
            }
            break;
         case 1:
            pressure = this.doubleAdapter.fromJson(reader);
            if (pressure == null) {
               throw Util.unexpectedNull("pressure", "pressure", reader);
            }
         }
      }

      reader.endObject();
      // Fields stay null unless read, so absence is detected here. {"pressure":1.0} throws a
      // missing-property error for temperature, which is checked before pressure.
      if (temperature == null) {
         throw Util.missingProperty("temperature", "temperature", reader);
      } else {
         double temperatureVal = temperature;
         if (pressure == null) {
            throw Util.missingProperty("pressure", "pressure", reader);
         } else {
            double pressureVal = pressure;
            return new BluetoothStatusMeasurement(temperatureVal, pressureVal);
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, BluetoothStatusMeasurement value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("temperature");
         // Fields are written in the same order the options table lists them.
         this.doubleAdapter.toJson(writer, value_.temperature);
         writer.name("pressure");
         this.doubleAdapter.toJson(writer, value_.pressure);
         writer.endObject();
      }
   }

   public BluetoothStatusMeasurementJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("temperature", "pressure");
      // Double.TYPE is the primitive double type, so the adapter deals in plain numbers, and the
      // empty set applies no qualifier annotations.
      this.doubleAdapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "temperature");
   }
}
