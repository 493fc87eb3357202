/*
 * Receives drawer slide progress, which the holders here read as 0 for collapsed up to 1 for
 * expanded.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

public interface OffsetCallback {
    void setProgress(float slideOffset);
}
