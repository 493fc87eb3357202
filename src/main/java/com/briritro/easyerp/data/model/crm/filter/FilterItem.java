package com.briritro.easyerp.data.model.crm.filter;

/** One value a list can be filtered by. */
public class FilterItem {

    public String id;
    public String name;
}
