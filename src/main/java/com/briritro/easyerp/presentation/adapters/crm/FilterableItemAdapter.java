/*
 * Adapter built on d_2 that shows ReportType entries in CheckableViewHolder rows and filters them
 * by name. setItems2 keeps the full list in items and passes it to the base's a(list). Filter
 * results are passed to a(list) the same way, followed by notifyDataSetChanged.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.widget.Filter;
import android.widget.Filterable;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.viewholders.CheckableViewHolder;

import java.util.ArrayList;

public class FilterableItemAdapter  extends d_2<ReportType, CheckableViewHolder> implements Filterable {

    private ListItemFilter filter;
    /**
     * Holds the caller's list itself, not a copy. It is null until setItems2 runs, and the filter
     * reads it.
     */
    private ArrayList<ReportType> items;

    @Override
    protected int a() {
        return R.layout.view_list_item_filter;
    }

    public void setItems2(ArrayList<ReportType> items) {
        this.items = items;
        a(items);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ListItemFilter();
        }

        return filter;
    }

    private class ListItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint == null || constraint.toString().trim().length() == 0) {
                results.count = FilterableItemAdapter.this.items.size();
                // A blank query passes on the same list object as items, whereas a real query
                // builds a new list.
                results.values = FilterableItemAdapter.this.items;
            } else {
                String query = constraint.toString().toLowerCase();
                ArrayList<ReportType> filteredList = new ArrayList<>();

                for (ReportType reportType : FilterableItemAdapter.this.items) {
                    // Entries with a null name never match a non-blank query.
                    if (reportType.name != null && reportType.name.toLowerCase().contains(query))
                        filteredList.add(reportType);
                }

                results.count = filteredList.size();
                results.values = filteredList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // If the cast fails because values is not an ArrayList, an empty list is passed
                // instead.
                FilterableItemAdapter.this.a((ArrayList<ReportType>) results.values);
            } catch (Exception e) {
                FilterableItemAdapter.this.a(new ArrayList<ReportType>());
            }

            notifyDataSetChanged();
        }
    }
}
