package com.briritro.easyerp.presentation.screens.hr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

/** Test support: home, logged in on the stand-in, with one of the HR module's drawer screens open. */
public final class HrHome {

    public final HomeActivity_ home;

    private HrHome(HomeActivity_ home) {
        this.home = home;
    }

    /** Opens the HR screen whose drawer row has the label, as a tap on its row does. */
    public static HrHome open(int label) {
        HomeActivity_ home = StandIn.home();
        StandIn.openDrawerRow(home, DrawerMenuTitles.HR, label);
        return new HrHome(home);
    }

    public RecyclerView list() {
        return (RecyclerView) home.findViewById(R.id.listRecycler);
    }

    /** Waits until the list shows count rows, then lays them out so rows can be read and tapped. */
    public RecyclerView listOf(int count) {
        StandIn.idleUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == count);
        list().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 480, 4000);
        return list();
    }

    public String rowText(int position, int id) {
        return StandIn.text(list().findViewHolderForAdapterPosition(position).itemView, id);
    }

    public void tapRow(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public String text(int id) {
        View view = home.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** Waits until the view with the id shows text. */
    public String awaitText(int id) {
        StandIn.idleUntil(() -> text(id) != null && text(id).length() > 0);
        return text(id);
    }
}
