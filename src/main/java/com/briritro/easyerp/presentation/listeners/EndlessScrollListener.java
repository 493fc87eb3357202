/*
 * Asks a LoadMoreCallback for more rows when a RecyclerView scrolls near its end, then blocks
 * further requests until the item count grows past the count seen before. resetPreviousTotal lets
 * that growth be detected again after the list shrinks or is replaced.
 */
package com.briritro.easyerp.presentation.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private LoadMoreCallback callback;

    private int itemCount;
    private int lastVisibleItem;
    private final int threshold = 3;
    private int previousTotal = 0;
    private boolean loading = true;


    public EndlessScrollListener(LinearLayoutManager layoutManager, LoadMoreCallback callback) {
        this.layoutManager = layoutManager;
        this.callback = callback;
    }


    public void resetPreviousTotal() {
        previousTotal = 0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        itemCount = layoutManager.getItemCount();
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Loading starts true, so the first request waits until items appear; a load counts as
        // finished only once the count exceeds the previous total.
        if (loading && itemCount > previousTotal) {
            loading = false;
            previousTotal = itemCount;
        }

        // With threshold 3 and 20 items, last visible position 18 gives 21 > 20 and triggers a
        // request; a false return leaves loading off so the next scroll tries again.
        if (!loading && (lastVisibleItem + threshold) > itemCount) {
            loading = callback.tryLoadMore();
        }
    }
}
