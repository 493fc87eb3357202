/*
 * Binds one product variant into a striped, selectable list row. It shows an image, the name, the
 * SKU, the first group of variant values joined by slashes, and the first sales channel. The row's
 * selected state comes from the item on every bind.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.squareup.picasso.Picasso;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.product.detail.ProductVariant;
import com.briritro.easyerp.data.model.inventory.product.detail.Variant;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.inventory2.VariantItem;

public class ProductVariantHolder extends c_2<VariantItem> {

    private final ImageView imageView = (ImageView) a(R.id.ivImage_LIPV);
    private final TextView nameView = (TextView) a(R.id.tvName_LIPV);
    private final TextView skuView = (TextView) a(R.id.tvSKU_LIPV);
    private final TextView variantView = (TextView) a(R.id.tvVariant_LIPV);
    private final TextView channelView = (TextView) a(R.id.tvChannel_LIPV);

    public ProductVariantHolder(View itemView, a_2 listener, int showActionsMask) {
        super(itemView, listener, showActionsMask);
    }

    @Override
    public void a(VariantItem item) {
        // Odd positions are tinted here, so position 0 is white and position 1 is tinted.
        itemView.setBackgroundResource(getAdapterPosition() % 2 == 1 ? R.color.color_bg_product_details : android.R.color.white);
        // The item's flag sets the view's selected state, so a row shows selection only while its
        // item is selected.
        itemView.setSelected(item.isSelected());

        ProductVariant productVariant = item.getVariant();

        // The image source is resolved before loading, and no placeholder is set.
        Picasso.with(itemView.getContext())
                .load(NameFormatter.resolveUrl(productVariant.imageSrc))
                .into(imageView);

        nameView.setText(productVariant.name);
        skuView.setText(productVariant.info.SKU);

        StringBuilder builder = new StringBuilder();
        // Only the first variant group is used. A slash goes before every value and the first one
        // is then removed, so Red and XL give Red/XL, and an empty group leaves empty text.
        for (Variant variant : productVariant.variants.get(0))
            builder.append("/").append(variant.value);
        if (builder.length() > 0) builder.deleteCharAt(0);

        variantView.setText(builder);

        // Only the first channel's name is shown. An empty channel list clears the view.
        if (!productVariant.channels.isEmpty())
            channelView.setText(productVariant.channels.get(0).name);
        else
            channelView.setText(null);
    }
}
