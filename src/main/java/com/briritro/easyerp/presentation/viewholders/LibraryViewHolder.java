/*
 * Shows one library's name, version, author and licence in a row, with clicks sent through a
 * throttled RxView stream. The stream is subscribed only when a listener is given. ItemClickAction
 * forwards each click that passes the throttle to notifyClick, which hands it on to the listener.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.LibraryInfo;
import com.briritro.easyerp.presentation.holders.data.about.LibraryItem;

import java.util.concurrent.TimeUnit;

public class LibraryViewHolder extends c_2<LibraryItem> {

    private TextView libraryName;
    private TextView libraryVersion;
    private TextView libraryAuthor;
    private TextView libraryLicense;

    public LibraryViewHolder(View itemView,
                             a_2 clickListener,
                             int viewLayoutTypeId) {
        super(itemView, clickListener, viewLayoutTypeId);
        // Removes any click listener already on the item view, so clicks reach the listener only
        // through the stream below.
        itemView.setOnClickListener(null);
        // throttleFirst lets only the first click in each 600 ms window through: clicks at 0, 200
        // and 700 ms deliver the ones at 0 and 700.
        if (clickListener != null) {
            // throttled clicks instead of the plain click listener
            com.jakewharton.rxbinding.view.RxView.clicks(itemView)
                    .throttleFirst(600L, TimeUnit.MILLISECONDS)
                    .subscribe(ItemClickAction.create(this, clickListener, itemView));
        }

        libraryName = (TextView) a(R.id.tvLibraryName_VLIL);
        libraryVersion = (TextView) a(R.id.tvLibraryVersion_VLIL);
        libraryAuthor = (TextView) a(R.id.tvLibraryAuthor_VLIL);
        libraryLicense = (TextView) a(R.id.tvLibraryLicense_VLIL);
    }

    /**
     * Calls the listener's a with the view, the current adapter position and the item view type;
     * the emitted Void value is not passed on.
     */
    final void notifyClick(final a_2 clickListener, final View view, final Void aVoid) {
        clickListener.a(view, getAdapterPosition(), getItemViewType());
    }

    @Override
    public void a(LibraryItem libraryItem) {
        final LibraryInfo libraryInfo = libraryItem.getLibrary();
        libraryName.setText(libraryInfo.name);
        libraryVersion.setText(libraryInfo.version);
        libraryAuthor.setText(libraryInfo.author);
        libraryLicense.setText(libraryInfo.license);
    }
}
