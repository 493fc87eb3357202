/*
 * Binds one goods-out note into a selectable list row. It shows the name, the workflow status on a
 * coloured rounded badge, four state icons, the customer, the created date and the warehouse. Two
 * strings are read from resources once in the constructor and reused on every bind. A missing
 * customer shows the not-assigned text, while a missing date or warehouse leaves empty text.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.GoodsOutNoteItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.inventory2.GoodsOutNoteItemHolder;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class GoodsOutNoteHolder extends SelectableViewHolder<GoodsOutNoteItemHolder>{

    private TextView idView;
    private TextView statusView;
    private ImageView printedIconView;
    private ImageView pickedIconView;
    private ImageView packedIconView;
    private ImageView shippedIconView;
    private TextView deliverToView;
    private TextView createdDateView;
    private TextView warehouseView;

    /**
     * A resource format string; the formatted creation date is passed to String.format as its
     * argument.
     */
    private String createdPattern;
    private String notAssignedText;

    public GoodsOutNoteHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);

        idView = (TextView) a(R.id.tvId_VLIGON);
        statusView = (TextView) a(R.id.tvStatus_VLIGON);
        printedIconView = (ImageView) a(R.id.ivPrinted_VLIGON);
        pickedIconView = (ImageView) a(R.id.ivPicked_VLIGON);
        packedIconView = (ImageView) a(R.id.ivPacked_VLIGON);
        shippedIconView = (ImageView) a(R.id.ivShipped_VLIGON);
        deliverToView = (TextView) a(R.id.tvDeliverTo_VLIGON);
        createdDateView = (TextView) a(R.id.tvCreatedDate_VLIGON);
        warehouseView = (TextView) a(R.id.tvWarehouse_VLIGON);

        // Both strings are looked up once per holder, not on each bind.
        notAssignedText = itemView.getContext().getString(R.string.not_assigned);
        createdPattern = itemView.getContext().getString(R.string.pattern_created);
    }

    @Override
    public void a(GoodsOutNoteItemHolder item) {
        // SelectableViewHolder's version of a runs before any note field is written.
        super.a(item);
        GoodsOutNoteItem goodsOutNoteItem = item.getGoodsOutNoteItem();

        idView.setText(goodsOutNoteItem.name);
        // The name and the badge both come from the workflow. Its status key maps to a colour
        // resource, which is resolved through the context and drawn as a rounded background behind
        // the status text.
        statusView.setText(goodsOutNoteItem.workflow.name);

        // resolve status color
        statusView.setBackgroundDrawable(new RoundedBackgroundDrawable(android.support.v4.content.ContextCompat.getColor(itemView.getContext(),
                StatusColorProvider.getColor(goodsOutNoteItem.workflow.status))));

        // Each flag picks between an on icon and an off icon, so all four icons are reset on every
        // bind.
        printedIconView.setImageResource(goodsOutNoteItem.printed ? R.drawable.ic_print : R.drawable.ic_print_off);
        pickedIconView.setImageResource(goodsOutNoteItem.picked ? R.drawable.ic_allocated : R.drawable.ic_allocated_off);
        packedIconView.setImageResource(goodsOutNoteItem.packed ? R.drawable.ic_fulfilled : R.drawable.ic_fulfilled_off);
        shippedIconView.setImageResource(goodsOutNoteItem.shipped ? R.drawable.ic_shipped : R.drawable.ic_shipped_off);

        //customer
        if (goodsOutNoteItem.customer != null && !TextUtils.isEmpty(goodsOutNoteItem.customer.name))
            deliverToView.setText(goodsOutNoteItem.customer.name);
        else
            deliverToView.setText(notAssignedText);

        // created date
        if (goodsOutNoteItem.createdBy != null && !TextUtils.isEmpty(goodsOutNoteItem.createdBy.date)) {
            // The raw date is reformatted as dd MMM, yyyy and placed into the created pattern. A
            // missing creator or an empty date clears the view.
            createdDateView.setText(String.format(createdPattern,
                    new DateFormatter.DateFormatBuilder(goodsOutNoteItem.createdBy.date).withPattern("dd MMM, yyyy").toString()));
        }else
            createdDateView.setText(null);

        //warehouse
        if (goodsOutNoteItem.warehouse != null && !TextUtils.isEmpty(goodsOutNoteItem.warehouse.name))
            warehouseView.setText(goodsOutNoteItem.warehouse.name);
        else
            warehouseView.setText(null);
    }
}
