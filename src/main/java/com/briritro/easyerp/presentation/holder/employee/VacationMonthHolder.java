/*
 * Shows the month label of a selectable vacation row.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.lists.entities.hr.VacationModel;

public class VacationMonthHolder extends SelectableViewHolder<VacationModel> {

    private TextView monthView;

    public VacationMonthHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);

        monthView = (TextView) a(R.id.tvVacationMonth_VLIV);
    }

    @Override
    public void a(VacationModel item) {
        // SelectableViewHolder's version of a runs first, and the month text is set only after it.
        super.a(item);

        monthView.setText(item.getMonth());
    }
}
