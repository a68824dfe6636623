/*
 * Abstract base for the status screen binding: it holds the layout's views, each set once by the
 * constructor, and the view model that a subclass binds to them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel;

public abstract class StatusBinding extends ViewDataBinding {
    public final Button buttonSend;
    public final AppCompatImageView imageBack;
    public final FrameLayout toolbarWrapper;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout statusRoot;
    public final TextView statusText;
    /**
     * Assigned by StatusBindingImpl.setVariable; null before that.
     */
    public StatusViewModel viewModel;

    public StatusBinding(Object obj, View view, Button buttonSend, ConstraintLayout statusRoot, TextView statusText, AppCompatImageView imageBack, ProgressBar progressBar, RecyclerView recyclerView, FrameLayout toolbarWrapper) {
        // The 2 reserves two observable slots, which StatusBindingImpl uses for the loading and
        // items flows.
        super(obj, view, 2);
        this.buttonSend = buttonSend;
        this.statusRoot = statusRoot;
        this.statusText = statusText;
        this.imageBack = imageBack;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarWrapper = toolbarWrapper;
    }
}
