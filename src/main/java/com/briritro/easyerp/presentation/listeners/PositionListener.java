/*
 * Callback receiving a page position and whether that page is selected.
 */
package com.briritro.easyerp.presentation.listeners;

public interface PositionListener {
    void onPageChanged(int position, boolean isSelected);
}
