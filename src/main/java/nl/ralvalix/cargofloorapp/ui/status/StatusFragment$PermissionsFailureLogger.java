package nl.ralvalix.cargofloorapp.ui.status;

import kotlinunit.FunctionItem;

import utils.BytePacker;

import java.util.Map;

import functions.Function1;

import internal.PresetItem;
import internal.Lambda;

/**
 * Shared, stateless failure callback that logs the map of refused permissions.
 */
public final class StatusFragment$PermissionsFailureLogger extends Lambda implements Function1 {
    public static final StatusFragment$PermissionsFailureLogger INSTANCE;

    @Override
    public final Object invoke(Object o) {
        Map fp = (Map) o;
        // The map must not be null; an empty map is still logged.
        PresetItem.checkNotNullParameter(fp, "failedPermissions");
        BytePacker.log("Failed permissions: " + fp);
        return FunctionItem.INSTANCE;
    }

    public StatusFragment$PermissionsFailureLogger() {
        super(1);
    }

    static {
        // A single instance serves every caller because it keeps no state.
        StatusFragment$PermissionsFailureLogger logger = new StatusFragment$PermissionsFailureLogger();
        INSTANCE = logger;
    }
}
