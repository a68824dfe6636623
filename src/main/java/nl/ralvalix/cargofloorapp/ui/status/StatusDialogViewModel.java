package nl.ralvalix.cargofloorapp.ui.status;

import androidx.databinding.k_2;

import viewmodel.BaseViewModel;

import internal.PresetItem;

import status.StatusEvent;

import api.ApiService;

/**
 * Holds the status and detail text for the dialog together with the API service it was built with.
 */
public final class StatusDialogViewModel extends BaseViewModel<StatusEvent> {
    public final ApiService apiService;
    public final k_2<String> statusText;
    public final k_2<String> detailText;

    public StatusDialogViewModel(ApiService apiService) {
        super();
        // Rejects a null service at construction so later calls never see one.
        PresetItem.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
        this.statusText = new k_2<>();
        this.detailText = new k_2<>();
    }
}
