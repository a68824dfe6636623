/*
 * Backs a status dialog by giving the base dialog fragment its layout and view model type, and
 * reads its navigation arguments lazily from the fragment's argument bundle. When the view is
 * created it gives the send button a click handler. It then starts a coroutine in the fragment's
 * lifecycle scope that passes the view model's events to a StatusDialogEventHandler. The binding
 * and view model must already be set by the base class before onViewCreated runs.
 */
package nl.ralvalix.cargofloorapp.ui.status;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import dialogs.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Reflection;

import app.databinding.FragmentDialogStatusBinding;

import app.settings.ui.ViewClickHandler;

import kotlinx.coroutines.flow.Flow;

import androidx.navigation.NavArgsLazy;

import nl.ralvalix.cargofloorapp.R;

import status.StatusDialogEventHandler;
import status.StatusDialogFragmentArgs;

import utils.LifecycleFlowCollector;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.LifecycleOwnerKt;

public final class StatusDialogFragment extends BaseDialogFragment<StatusDialogViewModel, FragmentDialogStatusBinding> {

    /**
     * Resolved on first access. NavArgsLazy gets the bundle from ArgumentsProvider, so reading
     * args while the fragment has no arguments throws IllegalStateException.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StatusDialogFragmentArgs.class), new ArgumentsProvider(this));

    @Override
    public final int getLayoutId() {
        return  R.layout.fragment_dialog_status;
    }

    @Override
    public final Class<StatusDialogViewModel> getViewModelClass() {
        return  StatusDialogViewModel.class;
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class must have filled binding by now; if it is null the helper throws
        // UninitializedPropertyAccessException and the following throw is never reached.
        ViewDataBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FragmentDialogStatusBinding) binding).buttonSend.setOnClickListener(new ViewClickHandler(1, this));
        // Same rule as for binding: a null view model ends in UninitializedPropertyAccessException
        // before any events are collected.
        ViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Flow events = ((StatusDialogViewModel) viewModel).events;
        StatusDialogEventHandler handler = new StatusDialogEventHandler(this, null);
        // Collection runs only while the lifecycle is at least STARTED, so events are not handled
        // while the dialog is stopped.
        Lifecycle.State state = Lifecycle.State.STARTED;
        // collects the view model's events while the fragment is at least started
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleFlowCollector(events, this, state, handler));
    }

    /**
     * Zero-argument function that NavArgsLazy calls to get the argument bundle. It returns the
     * bundle itself, never null.
     */
    public static final class ArgumentsProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            Bundle arguments = this.fragment.getArguments();
            // Fails loudly instead of returning null, so a missing bundle shows up at the first
            // args read and not later in parsing.
            if (arguments == null) {
                throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
            }
            return arguments;
        }

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
