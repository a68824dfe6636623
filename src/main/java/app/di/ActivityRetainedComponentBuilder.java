/*
 * Each build call makes a new ActivityRetainedComponentImpl that holds the same AppComponent this
 * builder was given.
 */
package app.di;

/**
 * Builder of the activity-retained component, created by AppComponent.
 */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityRetainedComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(appComponent);
    }
}
