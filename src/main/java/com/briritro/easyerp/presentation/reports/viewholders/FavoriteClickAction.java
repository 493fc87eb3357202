/*
 * Adapts a click stream to ReportViewHolder: each emitted value calls onFavoriteClicked with the
 * holder and listener captured by create().
 */
package com.briritro.easyerp.presentation.reports.viewholders;

import com.recycler.adapter.a_2;

import rx.functions.Action1;

final class FavoriteClickAction implements Action1 {
    private final ReportViewHolder target;
    private final a_2 listener;

    private FavoriteClickAction(ReportViewHolder target, a_2 listener) {
        this.target = target;
        this.listener = listener;
    }

    public static Action1 create(ReportViewHolder target, a_2 listener) {
        return new FavoriteClickAction(target, listener);
    }

    @Override
    public void call(Object o) {
        // The cast succeeds only for null or a Void, which is what the checkbox click stream
        // delivers.
        target.onFavoriteClicked(listener, (Void)o);
    }
}
