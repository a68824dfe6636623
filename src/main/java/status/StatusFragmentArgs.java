/*
 * Navigation arguments of the status screen, which takes none. fromBundle only sets the class
 * loader, and every instance equals every other, so hashCode returns the fixed value 1 to match.
 */
package status;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class StatusFragmentArgs implements NavArgs {

	public final HashMap arguments = new HashMap();

	@Override
	public final String toString() {
		return "StatusFragmentArgs{}";
	}

	public static StatusFragmentArgs fromBundle(Bundle bundle) {
		StatusFragmentArgs $result = new StatusFragmentArgs();
		bundle.setClassLoader(StatusFragmentArgs.class.getClassLoader());
		return $result;
	}

	@Override
	public final boolean equals(Object other) {
		return this == other || (other != null && getClass() == other.getClass());
	}

	@Override
	public final int hashCode() {
		return 1;
	}
}
