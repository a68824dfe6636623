/*
 * Holds the status dialog's one navigation argument, a required non-null StatusUpdateModel under
 * the key statusData, which fromBundle reads back from a Bundle. equals, hashCode and toString all
 * go through getStatusData, so two instances compare by that model.
 */
package status;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

import nl.ralvalix.cargofloorapp.data.model.StatusUpdateModel;

public final class StatusDialogFragmentArgs implements NavArgs {

	public final HashMap arguments = new HashMap();

	@Override
	public final String toString() {
		return new StringBuilder("StatusDialogFragmentArgs{statusData=").append(getStatusData()).append("}").toString();
	}

	public static StatusDialogFragmentArgs fromBundle(Bundle bundle) {
		StatusDialogFragmentArgs $result = new StatusDialogFragmentArgs();
		// Sets the class loader before reading, so the bundle can unparcel the model class.
		bundle.setClassLoader(StatusDialogFragmentArgs.class.getClassLoader());
		if (!bundle.containsKey("statusData")) {
			throw new IllegalArgumentException("Required argument \"statusData\" is missing and does not have an android:defaultValue");
		}
		// This check depends only on the model class and not on the bundle's contents.
		if (!Parcelable.class.isAssignableFrom(StatusUpdateModel.class) && !Serializable.class.isAssignableFrom(StatusUpdateModel.class)) {
			throw new UnsupportedOperationException(StatusUpdateModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
		}
		StatusUpdateModel value = (StatusUpdateModel) bundle.get("statusData");
		if (value == null) {
			throw new IllegalArgumentException("Argument \"statusData\" is marked as non-null but was passed a null value.");
		}
		$result.arguments.put("statusData", value);
		return $result;
	}

	public final StatusUpdateModel getStatusData() {
		return (StatusUpdateModel) arguments.get("statusData");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other == null || getClass() != other.getClass()) {
			return false;
		}
		StatusDialogFragmentArgs that = (StatusDialogFragmentArgs) other;
		if (arguments.containsKey("statusData") != that.arguments.containsKey("statusData")) {
			return false;
		}
		// The key check above separates a holder with no key from one mapping the key to null,
		// although both return null here.
		return getStatusData() != null ? getStatusData().equals(that.getStatusData()) : that.getStatusData() == null;
	}

	@Override
	public final int hashCode() {
		// 31 times an initial 1, plus the model's hash or 0 when it is absent; a model hashing to
		// 5 gives 36.
		return 31 + (getStatusData() != null ? getStatusData().hashCode() : 0);
	}
}
