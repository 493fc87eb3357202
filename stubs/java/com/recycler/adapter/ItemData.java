// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

/** Base of every item an adapter of this library shows. */
public class ItemData {
}
