package com.recycler.adapter;

/** Base of every item an adapter of this library shows. */
public class ItemData {
}
