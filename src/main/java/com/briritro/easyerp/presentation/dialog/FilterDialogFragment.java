/*
 * Shows a searchable, checkable list of ReportType filters in an AlertDialog and reports the
 * result to the target fragment through onActivityResult. Subclasses must set presenter, filters,
 * filterName and inputMethodManager and call setupList before onCreateDialog runs, because that
 * method builds the toolbar title, the search box and the RecyclerView from those fields. Typing
 * in the search box filters the adapter, and checking a box writes its state back into the
 * matching entry of filters. Apply sends the edited list with RESULT_OK, Remove sends
 * RESULT_CANCELED, and Cancel only hides the keyboard.
 */
package com.briritro.easyerp.presentation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.adapters.crm.FilterableItemAdapter;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.utils.Analytics;

import java.util.ArrayList;

public class FilterDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    protected FilterableItemAdapter presenter;
    private EditText searchInput;
    protected InputMethodManager inputMethodManager;
    protected String filterName;
    protected ArrayList<ReportType> filters;

    /**
     * Maps the adapter position back to the same ReportType in filters with indexOf, because while
     * a search is active the adapter can show a subset whose positions differ from the list's:
     * position 0 on screen may be entry 3 in filters. Views other than cbItem are ignored.
     */
    final void onItemClick(View itemView, int position, int id) {
        switch (itemView.getId()) {
            case R.id.cbItem:
                final int index = filters.indexOf(presenter.getItem(position));

                filters.get(index).checked = ((CheckBox) itemView).isChecked();
                break;
        }
    }

    /**
     * Gives the filters list to the adapter and routes item clicks to onItemClick, so presenter
     * and filters must be set before this runs.
     */
    public void setupList() {
        presenter.setItems2(filters);
        presenter.setOnItemClickListener(
                (itemView, position, id) -> onItemClick(itemView, position, id));
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Fragment targetFragment = getTargetFragment();

        // Hides the keyboard that the search box may have opened, whichever button was pressed,
        // before the result is dispatched.
        inputMethodManager.hideSoftInputFromWindow(
                searchInput.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

        switch (which) {
            case Dialog.BUTTON_POSITIVE:

                // With no target fragment there is nothing to receive the result, so Apply stops
                // here.
                if (targetFragment == null) {
                    break;
                }
                /*
                    Track changes in filter that occurred.
                 */
                if (targetFragment instanceof PresenterContract) {
                    Analytics.trackEvent((PresenterContract) targetFragment,
                            Analytics.AnalyticsEvent.SET_FILTER, filterName);
                } else {
                    Log.d("myLogs", "Filters parent view must implement BaseView interface");
                }

                /*
                    Pass data from dialog to parent fragment using Intent
                 */
                Intent data = new Intent();
                // The target reads the edited check states back under this key in
                // onActivityResult.
                data.putParcelableArrayListExtra("keyFilterList", filters);

                // Calls the target's onActivityResult directly, using the request code given with
                // setTargetFragment, instead of routing the result through an activity.
                targetFragment.onActivityResult(
                        getTargetRequestCode(),
                        Activity.RESULT_OK,
                        data);
                break;
            case Dialog.BUTTON_NEUTRAL:
                if (targetFragment != null) {
                    // Remove reports RESULT_CANCELED with a null Intent, so the target can tell it
                    // apart from Apply by resultCode.
                    targetFragment.onActivityResult(
                            getTargetRequestCode(),
                            Activity.RESULT_CANCELED,
                            null);
                }
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with a null parent because it goes into the AlertDialog through
        // setView rather than into a container.
        View root = inflater.inflate(R.layout.dialog_filter, null);

        //retrieve UI elements
        searchInput = (EditText) root.findViewById(R.id.etSearch_DF);
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);

        // With filterName "Status", the title is the menu_filter text followed by " : Status".
        toolbar.setTitle(String.format("%s : %s",
                getString(R.string.menu_filter),
                filterName));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit runs the adapter's Filter on the full current text, so the list
                // narrows as the user types.
                presenter.getFilter().filter(editable);
            }
        });

        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rvList_DF);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(presenter);

        // All three buttons use this fragment as their listener, so onClick tells them apart by
        // the which argument.
        return new AlertDialog.Builder(getActivity(), R.style.DefaultTheme_FilterDialogStyle)
                .setView(root)
                .setPositiveButton(R.string.dialog_btn_apply, this)
                .setNegativeButton(R.string.dialog_btn_cancel, this)
                .setNeutralButton(R.string.dialog_btn_remove, this)
                .create();
    }
}
