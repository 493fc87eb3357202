/*
 * Shows a ReportType as a checkbox with its name and checked state. Every change of the checkbox
 * state is reported to the adapter's click listener as an item click, carrying the checkbox view,
 * the current adapter position and this holder's view type.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

/**
 * View holder for report type entity
 */
public final class CheckableViewHolder extends BaseViewHolder<ReportType> {

    private final CheckBox checkBox;

    /**
     * Constructor
     *
     * @param itemView the ItemView of viewHolder
     * @param listener the OnItemClickListener
     */
    public CheckableViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        this.checkBox = (CheckBox) findView(R.id.cbItem);
        // The lambda captures the constructor's listener and view type, so later check changes
        // report with those values and not with anything set during binding.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(listener, itemViewType, buttonView, isChecked));
    }

    /**
     * Ignores the new checked value and the view argument; the listener must read the checkbox
     * state or the model itself to learn the new value.
     */
    final void onCheckChanged(OnItemClickListener listener, int itemViewType, CompoundButton view, boolean isChecked) {
        if (listener != null) {
            // The position is read at the moment of the change, so it follows the row even after
            // items above it are inserted or removed.
            listener.onItemClick(checkBox, getAdapterPosition(), itemViewType);
        }
    }

    @Override
    public void bind(ReportType type) {
        this.checkBox.setText(type.name);
        // Setting the checked state from code also fires the change listener whenever the value
        // differs from the recycled checkbox's previous state, so binding can trigger an item
        // click.
        this.checkBox.setChecked(type.checked);
    }

}
