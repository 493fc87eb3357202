/**
 * Stand-in for the recycler-adapter library the app was built with, which isn't served: a small
 * working RecyclerView adapter kit with the names and members the app's code uses. The library was
 * also referenced under its shortened names (a_2 = OnItemClickListener, b_2 = ItemData,
 * c_2 = BaseViewHolder, d_2 = SingleTypeAdapter, e = a multi-type adapter); those stand here as
 * thin aliases of the full classes.
 */
package com.recycler.adapter;
