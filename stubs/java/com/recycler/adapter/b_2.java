package com.recycler.adapter;

/** Short name of {@link ItemData}. */
public class b_2 extends ItemData {
}
