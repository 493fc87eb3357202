/*
 * Search-suggestion adapter that shows ReportType names through an in-memory cursor instead of a
 * database. Each background query builds a FilterCursor that filters allItems by name. A non-blank
 * query also stores its result in filteredItems, which the next blank query shows again.
 * getFilteredItem maps a row position back to its ReportType, using the list of the cursor
 * currently shown.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;

import com.briritro.easyerp.presentation.holders.data.filters.ReportType;

import java.util.ArrayList;

public class SearchCursorAdapter extends SimpleCursorAdapter {

    /**
     * The name column is bound to text1 in each row; the cursor also exposes _id, which
     * CursorAdapter requires.
     */
    private static final String[] FROM_COLUMNS = new String[]{"name"};
    private static final int[] TO_IDS = new int[]{android.R.id.text1};
    private static final String[] CURSOR_COLUMNS = new String[]{"_id", "name"};

    /**
     * Written by cursors built on the background thread and read on the UI thread, hence volatile.
     */
    private volatile ArrayList<ReportType> filteredItems = new ArrayList<>();
    private ArrayList<ReportType> allItems = new ArrayList<>();

    public SearchCursorAdapter(Context context) {
        // Starts with no cursor; rows appear once a query result is swapped in.
        super(context, android.R.layout.simple_list_item_1, null, FROM_COLUMNS,
                TO_IDS, 0);
    }

    /**
     * Called off the UI thread. Each query builds a new cursor over its own filtered list.
     */
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        return new FilterCursor(constraint);
    }

    public void setItems(ArrayList<ReportType> items) {
        this.allItems.clear();
        // Copies into the existing list; only queries run after this call see the new items.
        this.allItems.addAll(items);
    }

    public ReportType getFilteredItem(int position) {
        Cursor cursor = getCursor();
        // Reading the displayed cursor's own list keeps positions aligned with the visible rows;
        // the shared list is only a fallback.
        if (cursor instanceof FilterCursor)
            return ((FilterCursor) cursor).items.get(position);
        return this.filteredItems.get(position);
    }

    // in-memory cursor over the filtered items: column 0 is the row id, column 1 the name
    private class FilterCursor extends AbstractCursor {

        private final ArrayList<ReportType> items;

        public FilterCursor(CharSequence constraint) {
            // A blank query reuses the previous result. For example, after searching "inv",
            // clearing the text shows the "inv" matches again; before any search it shows nothing.
            if (constraint != null && constraint.toString().trim().length() != 0) {
                String query = constraint.toString().toLowerCase();
                ArrayList<ReportType> result = new ArrayList<>();

                for (ReportType reportType : allItems) {
                    if (reportType.name.toLowerCase().contains(query))
                        result.add(reportType);
                }
                // Replaced with a new list rather than changed in place, so cursors built earlier
                // keep their own rows.
                filteredItems = result;
            }
            items = filteredItems;
        }

        @Override
        public final String[] getColumnNames() {
            return CURSOR_COLUMNS;
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        /**
         * Only getLong on column 0 and getString on column 1 return values; every other typed
         * getter throws UnsupportedOperationException.
         */
        @Override
        public final double getDouble(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public final float getFloat(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public final int getInt(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public final long getLong(int column) {
            switch (column) {

                case 0:
                    // The row id is the cursor position, for example 2 for the third row.
                    return getPosition();
                default:
                    throw new UnsupportedOperationException("unimplemented");
            }
        }

        @Override
        public final short getShort(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public final String getString(int column) {
            switch (column) {

                case 1:
                    return items.get(getPosition()).name;
                default:
                    throw new UnsupportedOperationException("unimplemented");
            }
        }

        @Override
        public final boolean isNull(int column) {
            // No column ever reports null, including the name column.
            return false;
        }
    }
}
