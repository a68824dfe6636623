package app.di;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-scoped component base: the entry points Hilt's managers look up on it.
 */
public abstract class AppComponentBase implements ApplicationComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        SingletonComponent,
        GeneratedComponent {
    public abstract Set<Boolean> getUnscopedBindings();

    public abstract PresetItem viewModelComponentBuilder();

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return getUnscopedBindings();
    }

    /**
     * The builder of the activity-retained component, under the name Hilt's managers look up.
     */
    @Override
    public final PresetItem retainedComponentBuilder() {
        return viewModelComponentBuilder();
    }
}
