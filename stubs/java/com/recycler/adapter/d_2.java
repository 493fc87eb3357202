// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

/** Short name of {@link SingleTypeAdapter}. */
public abstract class d_2<T, VH extends BaseViewHolder<T>> extends SingleTypeAdapter<T, VH> {
}
