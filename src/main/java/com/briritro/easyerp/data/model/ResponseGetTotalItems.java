/*
 * Generic over the row type, so this one class parses every paged list.
 */
package com.briritro.easyerp.data.model;

import java.util.ArrayList;

/** One page of a list: the items and the server's count of all items. */
public class ResponseGetTotalItems<T> {

    public int total;
    public ArrayList<T> data;
}
