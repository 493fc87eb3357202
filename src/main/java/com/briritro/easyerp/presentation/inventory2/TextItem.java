/*
 * Carries a single string as recycler item data, for rows that show only text.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.recycler.adapter.ItemData;

public final class TextItem extends ItemData {
    private String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
