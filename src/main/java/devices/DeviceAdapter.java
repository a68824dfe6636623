/*
 * Feeds a RecyclerView with one row per DeviceItem and, while discovery runs, one trailing
 * searching row. submit replaces the list and the discovery flag together and redraws everything.
 * The count and view type are both derived from those two fields, so the searching row can only
 * sit at the last position. Tapping a device row hands its BluetoothDevice to onDeviceClick, which
 * the owner sets.
 */
package devices;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.ralvalix.cargofloorapp.R;

/**
 * Lists the device items, followed by a searching row while discovery runs.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    public static final int TYPE_DEVICE = 0;
    public static final int TYPE_SEARCHING = 1;

    public List<DeviceItem> items = new ArrayList<>();
    public boolean discovering;
    public Function1<? super BluetoothDevice, Unit> onDeviceClick;

    public final void submit(boolean discovering, List<DeviceItem> items) {
        this.discovering = discovering;
        // The list is kept as given, so later changes to it only show after another submit.
        this.items = items;
        // Redraws every row, as neither the list nor the flag is diffed against the old ones.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // With 3 items and discovery on, the count is 4 and position 3 is the searching row; with
        // discovery off there is no extra row.
        return this.items.size() + (this.discovering ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Any position past the device items is the searching row; this relies on getItemCount
        // adding at most one such row.
        return position < this.items.size() ? TYPE_DEVICE : TYPE_SEARCHING;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_DEVICE ? R.layout.list_item_bluetooth_device : R.layout.list_item_bluetooth_searching_device;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // The searching row has nothing to bind.
        if (getItemViewType(position) != TYPE_DEVICE) {
            return;
        }
        DeviceItem item = this.items.get(position);
        // Binds the item to binding variable 5 and applies the binding at once, so the row shows
        // this item before it is laid out.
        holder.binding.setVariable(5, item);
        holder.binding.executePendingBindings();
        // A fresh listener on each bind ties the click to the item now in this row, since holders
        // are reused for other positions.
        holder.binding.getRoot().setOnClickListener(new ItemClickListener(this, item));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public final DeviceAdapter adapter;
        public final DeviceItem item;

        public ItemClickListener(DeviceAdapter adapter, DeviceItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public final void onClick(View view) {
            BluetoothDevice device = this.item.bluetoothDevice;
            // Rows without a BluetoothDevice, and taps before onDeviceClick is set, do nothing.
            if (device != null && this.adapter.onDeviceClick != null) {
                this.adapter.onDeviceClick.invoke(device);
            }
        }
    }
}
