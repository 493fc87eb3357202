/*
 * ListView adapter over ReportType entries that filters them by name. allItems is the full source
 * and visibleItems is what the rows show. The rows change only when the Filter runs:
 * performFiltering builds a list on the filter's worker thread, and publishResults swaps it in on
 * the UI thread and refreshes the view. Each row is a simple one-line item showing the entry's
 * name.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import java.util.ArrayList;

public class FilterListAdapter extends BaseAdapter implements Filterable {

    /**
     * The full source, changed only by setAllItems and read by the filter on its worker thread.
     */
    private ArrayList<ReportType> allItems = new ArrayList<>();
    /**
     * Starts empty and is replaced only in publishResults, so no rows appear until a filter has
     * run.
     */
    private ArrayList<ReportType> visibleItems = new ArrayList<>();
    private ItemFilter filter;

    public ReportType getVisibleItem(int position) {
        return visibleItems.get(position);
    }

    public void setAllItems(ArrayList<ReportType> items) {
        this.allItems.clear();
        // Copies into the existing list without notifying, so the rows stay unchanged until the
        // next filter run.
        this.allItems.addAll(items);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getVisibleItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so it differs between filter
        // results.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder holder;

        // A new row gets a holder stored in its tag; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new FilterViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        holder.setText(getVisibleItem(position).name);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }

        return filter;
    }

    private class FilterViewHolder {

        private TextView label;

        public FilterViewHolder(View itemView) {
            // Every newly inflated row gets a white background.
            itemView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(itemView.getContext(), android.R.color.white));

            this.label = (TextView) itemView.findViewById(android.R.id.text1);
        }

        public void setText(String text) {
            this.label.setText(text);
        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A blank constraint publishes a copy of allItems, so later setAllItems calls leave
            // the visible rows as they are until the next filter run.
            if (constraint == null || constraint.toString().trim().length() == 0) {
                results.count = allItems.size();
                results.values = new ArrayList<>(allItems);
            } else {
                // Case-insensitive substring match on the untrimmed text. For example, "sal"
                // matches "Sales Report", but " sal" with a leading space does not.
                String query = constraint.toString().toLowerCase();
                ArrayList<ReportType> filteredList = new ArrayList<>();

                for (ReportType reportType : allItems) {
                    if (reportType.name.toLowerCase().contains(query))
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
                // If results.values is not an ArrayList, the cast throws and the rows are emptied
                // instead.
                FilterListAdapter.this.visibleItems = (ArrayList<ReportType>) results.values;
            } catch (Exception e) {
                FilterListAdapter.this.visibleItems = new ArrayList<>();
            }

            notifyDataSetChanged();
        }
    }
}
