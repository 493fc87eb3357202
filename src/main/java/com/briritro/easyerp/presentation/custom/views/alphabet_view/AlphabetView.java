/*
 * Horizontal strip of index cells that reports the text of the clicked one to an
 * OnLetterSelectedListener. setup needs recyclerView and adapter to be assigned first, which
 * AlphabetView_ does. It then gives the adapter the default letter items and a click forwarder
 * that leads back to onItemClick, and it attaches a horizontal LinearLayoutManager. In letter mode
 * setEnabledLetters switches on matching letters, while after setForYears(true) it passes a new
 * list with one enabled item per id. selectLetter marks the matching items and clears the rest.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.briritro.easyerp.data.model.crm.common.alphabet.AlphabetItem;

import java.util.ArrayList;

public class AlphabetView extends FrameLayout {

    /**
     * Must be set before the first click, because onItemClick calls it without any check.
     */
    private OnLetterSelectedListener listener;

    protected RecyclerView recyclerView;
    protected AlphabetAdapter adapter;

    private boolean forYears;

    public AlphabetView(Context context) {
        super(context);
    }

    public AlphabetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends getLetter of the LetterItem that adapter.a gives for position, so the listener
     * receives trimmed text such as "All", "0-9" or "Q".
     */
    final void onItemClick(View view, int position, int viewType) {
        listener.onLetterSelected(adapter.a(position).getLetter());
    }

    /**
     * Only ever turns items on, so letters enabled by an earlier call stay enabled. Ids match
     * case-insensitively, so an id "b" enables the "B" item.
     */
    private void enableLetters(ArrayList<AlphabetItem> alphabetItems) {
        for (AlphabetItem alphabetItem : alphabetItems) {
            for (LetterItem letterItem : adapter.b()) {
                if (letterItem.getLetter().equalsIgnoreCase(alphabetItem.id)) {
                    letterItem.setEnabled(true);
                }
            }
        }
        adapter.c();
    }

    private void populateLetters() {
        ArrayList<LetterItem> items = new ArrayList<>();
        // 28 items in all: "All" is enabled from the start, then "0-9" and A to Z, which stay
        // disabled until enableLetters matches them.
        items.add(new LetterItem("All", true));
        items.add(new LetterItem("0-9"));
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            items.add(new LetterItem(String.valueOf(letter)));
        }
        adapter.a(items);
    }

    /**
     * Year mode has no "All" item, and every id becomes an enabled item in the order given.
     */
    private void populateItems(ArrayList<AlphabetItem> alphabetItems) {
        ArrayList<LetterItem> items = new ArrayList<>();
        for (AlphabetItem alphabetItem : alphabetItems) {
            items.add(new LetterItem(alphabetItem.id, true));
        }
        adapter.a(items);
    }

    protected void setup() {
        populateLetters();
        adapter.a(AlphabetItemClickListener.create(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void selectLetter(String letter) {
        for (LetterItem letterItem : adapter.b()) {
            if (letter.equalsIgnoreCase(letterItem.getLetter())) {
                letterItem.setSelected(true);
            } else {
                letterItem.setSelected(false);
            }
        }
        adapter.c();
    }

    /**
     * setForYears must be called first to get year mode; in letter mode the item list is kept and
     * only the enabled flags change.
     */
    public void setEnabledLetters(ArrayList<AlphabetItem> alphabetItems) {
        if(forYears){
            populateItems(alphabetItems);
        }else {
            enableLetters(alphabetItems);
        }
    }

    public void setForYears(boolean forYears) {
        adapter.setForYears(forYears);
        this.forYears = forYears;
    }

    public void setListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }
}
