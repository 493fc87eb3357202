/*
 * Feeds an AdapterView from a private copy of a product's PriceList entries, inflating
 * view_list_item_product_price rows, keeping one PriceListHolder per row in the view tag and
 * rebinding it on every getView call.
 */
package com.briritro.easyerp.presentation.inventory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.product.detail.PriceList;
import com.briritro.easyerp.presentation.inventory.viewholders.PriceListHolder;

import java.util.ArrayList;

/**
 * An adapter to hold {@link PriceList} objects of a product.
 */
public class PriceListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until setPrices replaces the list.
     */
    private ArrayList<PriceList> prices;

    public PriceListAdapter() {
        prices = new ArrayList<>();
    }

    /**
     * Positions outside 0 to size minus 1 throw IndexOutOfBoundsException from ArrayList.get.
     */
    public PriceList getPrice(int position) {
        return prices.get(position);
    }

    public void setPrices(ArrayList<PriceList> priceList) {
        // Copies the caller's list, so later edits to it leave the rows unchanged; a null argument
        // makes the ArrayList constructor throw NullPointerException.
        this.prices = new ArrayList<>(priceList);
    }

    //region Override methods
    @Override
    public int getCount() {
        return this.prices.size();
    }

    @Override
    public Object getItem(int position) {
        return getPrice(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a given price gets a new id whenever the list changes
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceListHolder holder;

        // A recycled row carries the holder stored in its tag below, so only new rows are
        // inflated.
        if (convertView != null) {
            holder = (PriceListHolder) convertView.getTag();
        } else {
            //Inflate row layout
            convertView = View.inflate(parent.getContext(), R.layout.view_list_item_product_price, null);

            //Bind view holder
            holder = new PriceListHolder(convertView);

            //Save view holder to convertView
            convertView.setTag(holder);
        }

        // Rebinding on each call replaces whatever price a recycled row showed before.
        holder.bind(getPrice(position));

        return convertView;
    }

    //endregion

}
