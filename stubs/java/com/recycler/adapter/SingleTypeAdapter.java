// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one row type: the layout comes from getLayoutId() (or its short name a()), the holder
 * is the VH type argument, made through its (View, OnItemClickListener, int) constructor.
 */
public abstract class SingleTypeAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener listener;

    /** The row layout. Override this or a(). */
    protected int getLayoutId() {
        return a();
    }

    /** Short name of getLayoutId. */
    protected int a() {
        throw new IllegalStateException(getClass() + " names no row layout");
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) Holders.create(Holders.holderClassOf(getClass()), parent, getLayoutId(), listener, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.a(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void a(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** Replaces the items. */
    public void setItems(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void a(List<? extends T> newItems) {
        setItems(newItems);
    }

    /** Appends the items after the ones shown. */
    public void addItems(List<? extends T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /** The item at position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public T a(int position) {
        return getItem(position);
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> b() {
        return getItems();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void c() {
        refresh();
    }

    public void refreshItem(int position) {
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    /** Puts item at position (appending it at the end), and shows the change. */
    public void updateItem(T item, int position) {
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position);
        } else {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }
}
