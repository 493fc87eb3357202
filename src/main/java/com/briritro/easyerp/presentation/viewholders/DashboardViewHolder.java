/*
 * Binds a dashboard chart row: the chart's name and an icon chosen from its chart type. Base
 * selectable binding runs first, then the name and icon are set.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.models.list.crm.CrmDashboardModel;

public final class DashboardViewHolder extends SelectableViewHolder<CrmDashboardModel> {

    private final TextView name;
    private final ImageView chartIcon;

    public DashboardViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        this.name = (TextView) findView(R.id.tvDashboardName_VLICD);
        this.chartIcon = (ImageView) findView(R.id.ivChartType_VLICD);
    }

    /**
     * Maps related chart types onto a shared icon: OVERVIEW and COLORCARDSVIEW share one, and both
     * horizontal-bar variants share another. Any other type returns 0. The type must be non-null,
     * because switching on a null enum throws a NullPointerException.
     */
    private int getChartIconRes(DashboardChartType chartType) {
        int iconRes = 0;
        switch (chartType) {
            case DONUT:
                iconRes = R.drawable.ic_chart_donut;
                break;
            case OVERVIEW:
            case COLORCARDSVIEW:
                iconRes = R.drawable.ic_chart_overview;
                break;
            case TABLE:
                iconRes = R.drawable.ic_chart_table;
                break;
            case HORIZONTALBAR:
            case REVERSEHORIZONTALBAR:
                iconRes = R.drawable.ic_chart_horizontal_bar;
                break;
        }
        return iconRes;
    }

    @Override
    public void bind(CrmDashboardModel model) {
        // Calls the selectable base class's bind before setting this row's own views.
        super.bind(model);
        name.setText(model.getChart().name);
        // When the lookup returns 0, that value is passed to setImageResource unchanged.
        chartIcon.setImageResource(getChartIconRes(model.getChart().getChartType()));
    }
}
