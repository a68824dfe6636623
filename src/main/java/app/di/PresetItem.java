package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builder of the activity-retained component, created by AppComponent.
 */
public final class PresetItem implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public PresetItem(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(appComponent);
    }
}
