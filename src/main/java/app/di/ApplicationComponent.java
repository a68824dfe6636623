package app.di;

/**
 * Injector of the application class.
 */
public interface ApplicationComponent {
    void inject();
}
