// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of several row types: a() registers each type with a(type, layout, holder class), and
 * a(position) tells the type of a position.
 */
public abstract class e<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final List<T> items = new ArrayList<>();
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<?>> holders = new SparseArray<>();
    private OnItemClickListener listener;

    public e() {
        a();
    }

    /** The view type of position. */
    protected abstract int a(int position);

    /** Registers the types. */
    protected abstract void a();

    protected void a(int viewType, int layoutId, Class<? extends BaseViewHolder> holderClass) {
        layouts.put(viewType, layoutId);
        holders.put(viewType, holderClass);
    }

    @Override
    public int getItemViewType(int position) {
        return a(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return Holders.create(holders.get(viewType), parent, layouts.get(viewType), listener, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.a(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T b(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void a(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void a(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        a(listener);
    }

    public void setItems(List<? extends T> newItems) {
        a(newItems);
    }

    public List<T> b() {
        return items;
    }

    public void c() {
        notifyDataSetChanged();
    }
}
