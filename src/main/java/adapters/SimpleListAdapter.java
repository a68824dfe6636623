/*
 * Feeds a RecyclerView from a public item list. Each item's layout id doubles as its view type, so
 * onCreateViewHolder inflates that layout through data binding and onBindViewHolder binds the item
 * to the layout's status variable. Nothing here notifies the RecyclerView when the items list
 * changes.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listitem.ListItem;

import nl.ralvalix.cargofloorapp.BR;

/**
 * Shows list items, each with the data-binding layout the item names and the item bound to it.
 */
public final class SimpleListAdapter<T extends ListItem> extends RecyclerView.Adapter<SimpleListAdapter.BindingViewHolder> {
    public List<T> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the layout id lets onCreateViewHolder receive it as viewType and inflate it
        // directly.
        return this.items.get(position).getLayoutId();
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.binding.setVariable(BR.status, this.items.get(position));
        // Applies the binding at once, so the row shows the new item before it is laid out.
        holder.binding.executePendingBindings();
    }

    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
