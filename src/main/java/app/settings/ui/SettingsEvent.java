/*
 * One-shot settings events; ConfirmedEvent is a single shared instance that is matched by type.
 */
package app.settings.ui;

public abstract class SettingsEvent {

	public static final class ConfirmedEvent extends SettingsEvent {

		public static final ConfirmedEvent INSTANCE = new ConfirmedEvent();

	}

}
