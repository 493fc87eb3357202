// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

/** Short name of {@link ItemData}. */
public class b_2 extends ItemData {
}
