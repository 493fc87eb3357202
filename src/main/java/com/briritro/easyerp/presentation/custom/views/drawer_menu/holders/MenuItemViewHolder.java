/*
 * Binds a DrawerMenuItem to a drawer row with an icon and a label, and fades the label with the
 * drawer's slide progress. setItem sets the selection, enabled state, icon, label text and a text
 * color chosen by the enabled state. A click reports the item's index through the selection
 * callback unless the item is disabled.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;

public final class MenuItemViewHolder extends BaseViewHolder<DrawerMenuItem> implements OffsetCallback {
    public MenuItemViewHolder(View view, ItemSelectionListener callback) {
        super(view);
        this.callback = callback;
        thumbView = findView(R.id.ivThumbItem_VDMI);
        labelView = findView(R.id.tvLabelItem_VDMI);
        view.setOnClickListener(MenuItemClickListener.create(this));
    }

    private ImageView thumbView;
    private TextView labelView;

    private final ItemSelectionListener callback;

    void onItemClicked(View view) {

        // Clicks on disabled items are dropped; item must already be bound when a click arrives.
        if (!item.isEnabled()) {
            return;
        }

        callback.onItemChosen(item.getIndex());
    }

    @Override
    public void setProgress(float slideOffset) {
        // Progress maps straight to alpha: 0 hides the label, 1 shows it fully, and 0.5 leaves it
        // half transparent.
        labelView.setAlpha(slideOffset);
    }

    @Override
    public void setItem(DrawerMenuItem menuItem) {
        super.setItem(menuItem);
        itemView.setSelected(item.isSelected());
        thumbView.setEnabled(item.isEnabled());
        thumbView.setImageResource(item.getIconRes());
        labelView.setText(item.getLabel());
        // Enabled items get the main white text color and disabled ones the idle color; the color
        // is resolved against the row's context.
        labelView.setTextColor(android.support.v4.content.ContextCompat.getColor(getItemView().getContext(),
                item.isEnabled() ? R.color.white_main_text_color : R.color.menu_item_idle_state));
    }
}
