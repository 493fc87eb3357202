/*
 * Sorts filter items by name, ignoring case, with named items placed before items whose name is
 * null; compare just delegates to compareByName.
 */
package com.briritro.easyerp.presentation.filter.comparators;

import com.briritro.easyerp.data.model.crm.filter.FilterItem;

import java.util.Comparator;

public class FilterItemNameComparator implements Comparator<FilterItem> {
    public int compareByName(FilterItem o1, FilterItem o2) {
        // For names "b" and null the result is -1, so the named item comes first; two null names
        // compare as equal.
        return o1.name != null && o2.name != null ? o1.name.compareToIgnoreCase(o2.name) :
                o1.name != null ? -1 : o2.name != null ? 1 : 0;
    }

    @Override
    public int compare(FilterItem o1, FilterItem o2) {
        return compareByName(o1, o2);
    }
}
