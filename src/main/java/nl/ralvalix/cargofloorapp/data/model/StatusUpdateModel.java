/*
 * Holds one status report (phone number, creation time, connection name, location and a list of
 * Bluetooth measurements) and lets Android parcel it and Moshi turn it into JSON through a
 * generated adapter. writeToParcel and the nested creator must handle the fields in one fixed
 * order: string, long, string, string, typed list.
 */
package nl.ralvalix.cargofloorapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class StatusUpdateModel implements Parcelable {
    /**
     * Android finds the creator through this public static field named CREATOR, so renaming it
     * breaks unparcelling.
     */
    public static final StatusUpdateModelCreator CREATOR = new StatusUpdateModelCreator();
    public String phoneNumber;
    public long creationTimeStamp;
    public String connectionName;
    public String location;
    /**
     * Starts as Kotlin's shared empty list, so a model built with no data reports zero
     * measurements rather than null.
     */
    public List<BluetoothStatusMeasurement> statusData = EmptyList.INSTANCE;

    @Override
    public final int describeContents() {
        // Zero means no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.phoneNumber);
        parcel.writeLong(this.creationTimeStamp);
        parcel.writeString(this.connectionName);
        parcel.writeString(this.location);
        parcel.writeTypedList(this.statusData);
    }

    public static final class StatusUpdateModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            StatusUpdateModel model = new StatusUpdateModel();
            model.phoneNumber = parcel.readString();
            model.creationTimeStamp = parcel.readLong();
            model.connectionName = parcel.readString();
            model.location = parcel.readString();
            // The default list is immutable, so read into a fresh one
            ArrayList<BluetoothStatusMeasurement> statusData = new ArrayList<>();
            parcel.readTypedList(statusData, BluetoothStatusMeasurement.CREATOR);
            model.statusData = statusData;
            return model;
        }

        @Override
        public final Object[] newArray(int size) {
            return new StatusUpdateModel[size];
        }
    }
}
