/*
 * Binds one product into a selectable list row: name, type, SKU, variant count, comma-joined
 * categories, and an image loaded with Picasso. The text fields are read from the product without
 * null checks. The image shows the placeholder drawable until it loads and also when loading
 * fails.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.squareup.picasso.Picasso;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.product.Product;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.inventory2.ProductItem;

public final class ProductHolder extends SelectableViewHolder<ProductItem> {

    private TextView nameView;
    private TextView typeView;
    private TextView skuView;
    private TextView categoryView;
    private ImageView imageView;
    private TextView variantsCountView;

    public ProductHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);

        nameView = (TextView) a(R.id.tvProductName_VLIIP);
        typeView = (TextView) a(R.id.tvProductType_VLIIP);
        skuView = (TextView) a(R.id.tvProductSKU_VLIIP);
        categoryView = (TextView) a(R.id.tvProductCategory_VLIIP);
        imageView = (ImageView) a(R.id.ivProductImage_VLIIP);
        variantsCountView = (TextView) a(R.id.tvProductVariantsCount_VLIIP);
    }

    @Override
    public void a(ProductItem item) {
        // SelectableViewHolder's version of a runs before the product fields are written.
        super.a(item);

        Product product = item.getProduct();

        nameView.setText(product.name);
        typeView.setText(product.ProductTypesName);
        skuView.setText(product.info.SKU);
        // The count is converted to text, so setText receives a string.
        variantsCountView.setText(String.valueOf(product.variantsCount.count));
        // The text form of each category is joined with a comma and a space, so two categories A
        // and B show as A, B.
        categoryView.setText(TextUtils.join(", ", product.ProductCategories));

        // The image source passes through resolveUrl before loading. The placeholder serves as
        // both the loading image and the error image.
        Picasso.with(itemView.getContext())
                .load(NameFormatter.resolveUrl(product.imageSrc))
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }
}
