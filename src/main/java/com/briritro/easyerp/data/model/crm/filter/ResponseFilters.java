/*
 * Gson target; each FilterGroup pairs a label with its selectable FilterItem values.
 */
package com.briritro.easyerp.data.model.crm.filter;

import java.util.ArrayList;

/** The filters a list offers: groups (e.g. "Stage") of values. */
public class ResponseFilters {

    public ArrayList<FilterGroup> data;

    /**
     * Static, so it carries no tie to a ResponseFilters instance.
     */
    public static class FilterGroup {
        /** The request parameter the group's selected ids go under. */
        public String key;
        public String name;
        public ArrayList<FilterItem> values;
    }
}
