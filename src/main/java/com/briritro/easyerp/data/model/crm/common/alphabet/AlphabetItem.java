/*
 * Gson fills id from the JSON; the class holds nothing else.
 */
package com.briritro.easyerp.data.model.crm.common.alphabet;

/** A first letter (or, for year lists, a year) that items of a list start with. */
public class AlphabetItem {

    public String id;
}
