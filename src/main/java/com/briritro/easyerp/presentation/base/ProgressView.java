/*
 * Contract for a view that can show and hide a progress indicator.
 */
package com.briritro.easyerp.presentation.base;

public interface ProgressView {

    void showProgress();

    void hideProgress();

}
