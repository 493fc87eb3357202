/*
 * Shows one report category in a selectable list: after the superclass binding runs, a() sets the
 * category's label as the row text.
 */
package com.briritro.easyerp.presentation.reports.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.reports.CategoryItem;

public final class CategoryViewHolder extends SelectableViewHolder<CategoryItem> {

    private TextView labelView;

    public CategoryViewHolder(View view, a_2 listener, int onClickIds) {
        super(view, listener, onClickIds);
        labelView = (TextView) a(R.id.tvCategoryName_VLIGC);
    }

    @Override
    public void a(CategoryItem categoryItem) {
        super.a(categoryItem);
        // The item must hold a non-null category, since its label is read directly.
        labelView.setText(categoryItem.getCategory().label);
    }
}
