/*
 * Keeps a list screen's filter state between the server's filter groups and the request the screen
 * sends. fromResponse builds the groups with every value unchecked; the menu, dialog and search
 * methods then check or uncheck values and tell a PositionListener per group index;
 * createRequestBuilder finally turns the query and the checked values into the JSON body for one
 * page. Group indexes are list positions, so a filterId outside 0 to groups-1 throws
 * IndexOutOfBoundsException from groups.get.
 */
package com.briritro.easyerp.presentation.filter.comparators;

import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.listeners.PositionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The filter state of a list: the filter groups the server offers (each a submenu item whose id
 * and position is the group's index, the filterId), the values checked in each, and the search
 * text. The listeners are told, per group index, whether the group has any value checked.
 */
public class ProductListRequest {

    private final ArrayList<Group> groups = new ArrayList<>();
    /**
     * False only on instances not built by fromResponse, which sets it even for a null response
     * and then holds zero groups.
     */
    private boolean loaded;
    /**
     * Null means no search; applyQuery never stores an empty or blank string.
     */
    private String query;

    private static final class Group {
        final String key;
        final String name;
        /**
         * Each value carries its own checked flag; a group's state is derived from these flags and
         * never stored.
         */
        final ArrayList<ReportType> values = new ArrayList<>();

        Group(String key, String name) {
            this.key = key;
            this.name = name;
        }

        boolean hasChecked() {
            for (ReportType value : values) {
                if (value.checked) {
                    return true;
                }
            }
            return false;
        }
    }

    public static ProductListRequest fromResponse(ResponseFilters response) {
        ProductListRequest request = new ProductListRequest();
        // A null response or null data gives an empty but loaded request; a group with null values
        // gets an empty list.
        if (response != null && response.data != null) {
            for (ResponseFilters.FilterGroup filter : response.data) {
                Group group = new Group(filter.key, filter.name);
                if (filter.values != null) {
                    for (FilterItem item : filter.values) {
                        group.values.add(new ReportType(item, false));
                    }
                }
                request.groups.add(group);
            }
        }
        request.loaded = true;
        return request;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Every value of every group, for search suggestions; null until loaded. */
    public ArrayList<ReportType> getSearchItems() {
        if (!loaded) {
            return null;
        }
        ArrayList<ReportType> items = new ArrayList<>();
        for (Group group : groups) {
            // These are the same value objects the groups hold, not copies.
            items.addAll(group.values);
        }
        return items;
    }

    /** One checkable item per group, with the group's index as id and order. */
    public void fillSubMenu(SubMenu subMenu) {
        subMenu.clear();
        for (int i = 0; i < groups.size(); i++) {
            // Item id and order are both i, which is the filterId later passed to getFilterList
            // and setFilterList.
            MenuItem item = subMenu.add(Menu.NONE, i, i, groups.get(i).name);
            item.setCheckable(true);
            item.setChecked(groups.get(i).hasChecked());
        }
    }

    /** A copy of a group's values, for the filter dialog to edit. */
    public ArrayList<ReportType> getFilterList(int filterId) {
        ArrayList<ReportType> copy = new ArrayList<>();
        // The dialog edits new objects, so its changes reach this state only through
        // setFilterList.
        for (ReportType value : groups.get(filterId).values) {
            copy.add(new ReportType(value));
        }
        return copy;
    }

    public void setFilterList(ArrayList<ReportType> list, int filterId, PositionListener listener) {
        Group group = groups.get(filterId);
        for (ReportType value : group.values) {
            // Matched with indexOf, that is by ReportType.equals, against the edited list; a value
            // missing from that list ends up unchecked.
            int index = list.indexOf(value);
            value.checked = index >= 0 && list.get(index).checked;
        }
        // The listener hears whether any value of the group is still checked after the update.
        listener.onPageChanged(filterId, group.hasChecked());
    }

    public void cancelFilter(int filterId, PositionListener listener) {
        for (ReportType value : groups.get(filterId).values) {
            value.checked = false;
        }
        // The listener is always told false here, as every value of the group was just unchecked.
        listener.onPageChanged(filterId, false);
    }

    /** Checks the suggested value in its group. */
    public void selectSuggestion(ReportType suggestion, PositionListener listener) {
        for (int i = 0; i < groups.size(); i++) {
            // The first group holding an equal value wins; if none does, nothing changes and the
            // listener is not called.
            int index = groups.get(i).values.indexOf(suggestion);
            if (index >= 0) {
                groups.get(i).values.get(index).checked = true;
                listener.onPageChanged(i, true);
                return;
            }
        }
    }

    /** Sets the search text; true when it changed. */
    public boolean applyQuery(String text, PositionListener listener) {
        // null, "" and "   " all become null, and " shoe " becomes "shoe".
        String trimmed = text == null || text.trim().isEmpty() ? null : text.trim();
        // For example, with query "shoe", " shoe " gives false; with no query, "" gives false and
        // "boot" gives true.
        boolean changed = trimmed == null ? query != null : !trimmed.equals(query);
        query = trimmed;
        return changed;
    }

    public void notifySelection(PositionListener listener) {
        for (int i = 0; i < groups.size(); i++) {
            listener.onPageChanged(i, groups.get(i).hasChecked());
        }
    }

    /** Unchecks every value and drops the search text. */
    public void removeAll(PositionListener listener) {
        query = null;
        for (int i = 0; i < groups.size(); i++) {
            for (ReportType value : groups.get(i).values) {
                value.checked = false;
            }
            // One call per group, each with false, after that group's values are cleared.
            listener.onPageChanged(i, false);
        }
    }

    /** The search text, or null. */
    public String getQuery() {
        return query;
    }

    /** The checked ids of each group with any, comma-separated, by the group's key. */
    public Map<String, String> getSelectedFilters() {
        // LinkedHashMap keeps the groups' order, and a group with nothing checked gets no entry.
        Map<String, String> selected = new LinkedHashMap<>();
        for (Group group : groups) {
            StringBuilder ids = new StringBuilder();
            for (ReportType value : group.values) {
                if (value.checked) {
                    // The separator goes before every id but the first, so checked ids 3 and 7 in
                    // group "brand" give brand -> "3,7".
                    ids.append(ids.length() == 0 ? "" : ",").append(value.id);
                }
            }
            if (ids.length() > 0) {
                selected.put(group.key, ids.toString());
            }
        }
        return selected;
    }

    /**
     * The list request sent with one page: which list (contentType), its filter key, the page and
     * its size, the search text and the checked filter ids by group key.
     */
    public RequestBuilder createRequestBuilder(String contentType, String filterKey, int page) {
        return new RequestBuilder(contentType, filterKey, page);
    }

    /**
     * An inner class, so build reads the request's query and selections when it runs, not when the
     * builder was created.
     */
    public final class RequestBuilder {
        private final com.google.gson.JsonObject json = new com.google.gson.JsonObject();

        RequestBuilder(String contentType, String filterKey, int page) {
            json.addProperty("contentType", contentType);
            json.addProperty("key", filterKey);
            json.addProperty("page", page);
            json.addProperty("count", PAGE_SIZE);
        }

        public com.google.gson.JsonObject build() {
            if (query != null) {
                json.addProperty("search", query);
            }
            // filter is always added, as an empty object when nothing is checked.
            com.google.gson.JsonObject filter = new com.google.gson.JsonObject();
            for (Map.Entry<String, String> selected : getSelectedFilters().entrySet()) {
                com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
                // Splits the joined ids back apart, so "3,7" becomes the array ["3","7"], with the
                // ids kept as strings.
                for (String id : selected.getValue().split(",")) {
                    ids.add(id);
                }
                filter.add(selected.getKey(), ids);
            }
            json.add("filter", filter);
            return json;
        }
    }

    /** Rows asked for per page of a list request. */
    public static final int PAGE_SIZE = 25;
}
