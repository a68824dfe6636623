/*
 * Keeps the application component and hands out ViewModel component builders. Each call gives a
 * new builder that holds both the AppComponent and this component as its parent.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Activity-retained component; it hands out the ViewModel component builder.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent {
    public final AppComponent appComponent;

    public ActivityRetainedComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public final ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder(appComponent, this);
    }
}
