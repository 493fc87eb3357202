/*
 * Shows one report row: name, editor login, type, date range, access label and a favourite
 * checkbox. When a listener is given, the constructor subscribes to throttled clicks on the
 * checkbox and the description icon. These clicks are routed through FavoriteClickAction and
 * DescriptionClickAction back to this holder, which passes the clicked view, adapter position and
 * view type to the listener. a() fills the views and sets an alternating background.
 */
package com.briritro.easyerp.presentation.reports.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.reports.general.Report;
import com.briritro.easyerp.presentation.reports.ReportItem;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.concurrent.TimeUnit;

public class ReportViewHolder extends c_2<ReportItem> {

    private TextView nameView, editedByView, typeView, dateRangeView, accessView;
    private CheckBox favoriteBox;
    private ImageView descriptionIcon;


    public ReportViewHolder(View itemView, a_2 itemClickListener, int onClickIds) {
        super(itemView, itemClickListener, onClickIds);
        nameView = (TextView) a(R.id.tvName_VLIGR);
        editedByView = (TextView) a(R.id.tvEditedBy_VLIGR);
        typeView = (TextView) a(R.id.tvType_VLIGR);
        dateRangeView = (TextView) a(R.id.tvDateRange_VLIGR);
        accessView = (TextView) a(R.id.tvAccess_VLIGR);
        favoriteBox = (CheckBox) a(R.id.cbFavorite_VLIGR);
        descriptionIcon = (ImageView) a(R.id.ivDescription_VLIGR);

        // Without a listener no click stream is subscribed, so neither onFavoriteClicked nor
        // onDescriptionClicked is reached.
        if(itemClickListener != null){
            // throttleFirst keeps the first click and drops any others within the next 600 ms, so
            // a quick double tap reaches the listener once.
            com.jakewharton.rxbinding.view.RxView.clicks(favoriteBox)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(FavoriteClickAction.create(this, itemClickListener));

            com.jakewharton.rxbinding.view.RxView.clicks(descriptionIcon)
                    .throttleFirst(600, TimeUnit.MILLISECONDS)
                    .subscribe(DescriptionClickAction.create(this, itemClickListener));
        }
    }

    final void onDescriptionClicked(a_2 listener, Void click){
        // The position is read when the click arrives, not when the stream was subscribed, so it
        // reflects where the holder sits at that moment.
        listener.a(descriptionIcon, getAdapterPosition(), getItemViewType());
    }

    final void onFavoriteClicked(a_2 listener, Void click){
        listener.a(favoriteBox, getAdapterPosition(), getItemViewType());
    }

    @Override
    public void a(ReportItem reportItem) {
        // Even positions get the product-details colour and odd positions get white, matching the
        // stock item rows.
        itemView.setBackgroundResource(getAdapterPosition()%2 == 0 ? R.color.color_bg_product_details : android.R.color.white);

        Report report = reportItem.getReport();

        // The checked state is recomputed from the item on every bind, so a recycled checkbox does
        // not keep the previous report's state.
        favoriteBox.setChecked(reportItem.isFavorite(report.id));
        nameView.setText(report.name);

        // editedBy itself must be non-null; only its user is checked, and a missing user clears
        // the text.
        if(report.editedBy.user != null) {
            editedByView.setText(report.editedBy.user.login);
        } else {
            editedByView.setText(null);
        }

        typeView.setText(report.reportType);
        // Both ends are formatted as day.month.year and joined by a newline, so the range shows on
        // two lines, with "from" above "to".
        dateRangeView.setText(String.format("%s\n%s", new DateFormatter.DateFormatBuilder(report.dateRange.from).withPattern("dd.MM.yyyy").toString(),
                new DateFormatter.DateFormatBuilder(report.dateRange.to).withPattern("dd.MM.yyyy").toString()));

        // The string-resource overload of setText shows the public or the private label.
        accessView.setText(report.publicAccess ? R.string.public_label : R.string.private_label);
    }
}
