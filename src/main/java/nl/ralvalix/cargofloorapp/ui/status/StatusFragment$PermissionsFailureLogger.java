package nl.ralvalix.cargofloorapp.ui.status;

import kotlin.Unit;

import util.BytePacker;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared, stateless failure callback that logs the map of refused permissions.
 */
public final class StatusFragment$PermissionsFailureLogger extends Lambda implements Function1 {
    public static final StatusFragment$PermissionsFailureLogger INSTANCE;

    @Override
    public final Object invoke(Object o) {
        Map fp = (Map) o;
        // The map must not be null; an empty map is still logged.
        Intrinsics.checkNotNullParameter(fp, "failedPermissions");
        BytePacker.log("Failed permissions: " + fp);
        return Unit.INSTANCE;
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
