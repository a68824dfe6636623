/*
 * Holds the settings screen's navigation arguments: a required, non-null deviceId string read from
 * a Bundle. fromBundle rejects a missing key and a null value with IllegalArgumentException, so
 * instances it builds always carry a non-null deviceId. equals and hashCode compare that string by
 * value.
 */
package app.settings.ui;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SettingsFragmentArgs implements NavArgs {

	public final HashMap arguments = new HashMap();

	@Override
	public final String toString() {
		return new StringBuilder("SettingsFragmentArgs{deviceId=").append(getDeviceId()).append("}").toString();
	}

	public static SettingsFragmentArgs fromBundle(Bundle bundle) {
		SettingsFragmentArgs $result = new SettingsFragmentArgs();
		bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
		if (!bundle.containsKey("deviceId")) {
			throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
		} else {
			String value = bundle.getString("deviceId");
			// The key can be present with a null value, so the value is checked apart from
			// containsKey.
			if (value == null) {
				throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
			} else {
				$result.arguments.put("deviceId", value);
				return $result;
			}
		}
	}

	public final String getDeviceId() {
		return (String) arguments.get("deviceId");
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null) {
			Class cls = other.getClass();
			if (SettingsFragmentArgs.class == cls) {
				SettingsFragmentArgs that = (SettingsFragmentArgs) other;
				if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
					return false;
				} else {
					// Uses equals, so two args holding distinct but equal strings match.
					if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
						return false;
					} else {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Example: deviceId "a" has hash 97, giving 31 + 97 = 128; a null id gives 31.
		return 31 + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
	}

}
