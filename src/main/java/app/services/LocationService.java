/*
 * Holds what the status report needs for location: the two location permissions, a contract that
 * requests several permissions at once, and a LocationClient created from the given context.
 */
package app.services;

import android.Manifest;
import android.content.Context;

import androidx.activity.result.contract.ActivityResultContracts;

import locationapi.LocationClient;

/**
 * Location access for the status report: the permissions it needs and the location client.
 */
public final class LocationService {
    public final Context context;

    /**
     * Fine and coarse location are requested together as the contract's input array.
     */
    public final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public final LocationClient fusedLocationProvider;

    public final ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();

    public LocationService(Context context) {
        this.context = context;
        this.fusedLocationProvider = new LocationClient(context);
    }
}
