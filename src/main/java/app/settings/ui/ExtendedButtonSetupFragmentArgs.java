/*
 * Holds the navigation arguments for the extended button setup screen, read from a Bundle under
 * the key buttonId. NavigateToButtonSetupCollector writes the bundle with the same key. fromBundle
 * is the only shown way to fill the map, so instances built there always contain buttonId.
 * Equality and hashing follow its int value.
 */
package app.settings.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ExtendedButtonSetupFragmentArgs implements NavArgs {

	public final HashMap arguments = new HashMap();

	@Override
	public final String toString() {
		return new StringBuilder("ExtendedButtonSetupFragmentArgs{buttonId=").append(getButtonId()).append("}").toString();
	}

	public static ExtendedButtonSetupFragmentArgs fromBundle(Bundle bundle) {
		ExtendedButtonSetupFragmentArgs $result = new ExtendedButtonSetupFragmentArgs();
		bundle.setClassLoader(ExtendedButtonSetupFragmentArgs.class.getClassLoader());
		// The presence check comes first because getInt would quietly return 0 for a missing key.
		if (!bundle.containsKey("buttonId")) {
			throw new IllegalArgumentException("Required argument \"buttonId\" is missing and does not have an android:defaultValue");
		} else {
			int value = bundle.getInt("buttonId");
			$result.arguments.put("buttonId", Integer.valueOf(value));
			return $result;
		}
	}

	public final int getButtonId() {
		return ((Integer) arguments.get("buttonId")).intValue();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null) {
			Class cls = other.getClass();
			if (ExtendedButtonSetupFragmentArgs.class == cls) {
				ExtendedButtonSetupFragmentArgs that = (ExtendedButtonSetupFragmentArgs) other;
				if (arguments.containsKey("buttonId") != that.arguments.containsKey("buttonId")) {
					return false;
				} else if (getButtonId() != that.getButtonId()) {
					return false;
				} else {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Example: buttonId 5 gives 31 + 5 = 36, so equal args hash the same.
		return 31 + getButtonId();
	}

}
