package app.di;

/**
 * Holds the parent components only. It has no members of its own.
 */
public final class ViewModelComponentBuilder implements v3.a_2 {
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl activityComponent;

    public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

}
