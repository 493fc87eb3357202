/*
 * Wraps a report Category as a selectable list item. The category's id is the item id, and the
 * category is fixed at construction.
 */
package com.briritro.easyerp.presentation.reports;

import com.briritro.easyerp.data.model.reports.general.Category;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public final class CategoryItem extends SelectableItem {
    private final Category category;

    public CategoryItem(Category category) {
        this.category = category;
    }

    @Override
    public String getItemId() {
        // The category must be non-null, since its id is dereferenced on every call.
        return category.id;
    }

    public Category getCategory() {
        return category;
    }
}
