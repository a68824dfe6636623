package app.di;

/**
 * Module instance handed to the components; its provisions are built inline by them.
 */
public final class AppModule {
    public AppModule() {
    }
}
