package app.di;

/**
 * The app's module instance that the components hold; they build its provisions inline.
 */
public final class AppModule {
}
