/*
 * Model for one AlphabetView cell: its text plus the selected and enabled flags that AlphabetView
 * changes and LetterViewHolder reads when binding.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import com.recycler.adapter.b_2;

public class LetterItem extends b_2 {

    private String letter;
    private boolean selected;
    private boolean enabled;

    /**
     * A cell made with only its text starts disabled.
     */
    public LetterItem(String letter) {
        this(letter, false);
    }

    public LetterItem(String letter, boolean enabled) {
        this.letter = letter;
        this.enabled = enabled;
    }

    /**
     * Trims on every read, so text stored as " A " still matches "a" in AlphabetView's
     * case-insensitive comparisons.
     */
    public String getLetter() {
        return letter.trim();
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
