package nl.ralvalix.cargofloorapp.ui.status;

import androidx.databinding.ObservableField;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import status.StatusEvent;

import app.api.ApiService;

/**
 * Holds the status PIN and detail text for the dialog together with the API service it was built with.
 */
public final class StatusDialogViewModel extends BaseViewModel<StatusEvent> {
    public final ApiService apiService;
    public final ObservableField<String> statusPin;
    public final ObservableField<String> detailText;

    public StatusDialogViewModel(ApiService apiService) {
        super();
        // Rejects a null service at construction so later calls never see one.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
        this.statusPin = new ObservableField<>();
        this.detailText = new ObservableField<>();
    }
}
