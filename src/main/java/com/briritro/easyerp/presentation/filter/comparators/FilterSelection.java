/*
 * Holds a filter's key and label plus a list of selected value strings that is created on first
 * use; the two mutators return this so calls can be chained.
 */
package com.briritro.easyerp.presentation.filter.comparators;

import java.util.ArrayList;

public class FilterSelection {
	private String key;
	private String label;
	
	private ArrayList<String> values;

    public FilterSelection(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public FilterSelection clearValues() {
        // Clearing sets the list to null rather than emptying it, so getValues returns null until
        // addValue runs again.
        values = null;
        return this;
    }

    public FilterSelection addValue(String id) {
        if (values == null) {
            values = new ArrayList<>();
        }
        values.add(id);
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<String> getValues() {
        return values;
    }
}
