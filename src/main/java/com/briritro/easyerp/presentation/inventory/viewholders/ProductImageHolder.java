/*
 * Shows one product image, loading the URL held as the item's text with Picasso and showing a
 * placeholder meanwhile.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.squareup.picasso.Picasso;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.TextItem;

public final class ProductImageHolder extends c_2<TextItem> {

    private final ImageView productImageView = (ImageView) a(R.id.ivProductImage_LISI);

    public ProductImageHolder(View itemView, a_2 listener, int showActionsMask) {
        super(itemView, listener, showActionsMask);
    }

    @Override
    public void a(TextItem item) {
        // Transition names exist only from Lollipop on. Each image gets a name built from its
        // position, so position 2 becomes gallery2, which a shared element transition can match.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            productImageView.setTransitionName("gallery" + getAdapterPosition());

        // The image view's own context is passed to Picasso, and the placeholder shows until the
        // image loads.
        Picasso.with(productImageView.getContext()).load(item.getText()).placeholder(R.drawable.placeholder).into(productImageView);
    }
}
