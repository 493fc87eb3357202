/*
 * Click listener that hands every click to ChartFilterPresenterImpl.handleClick, together with the
 * presenter it was created with. The constructor is private, so instances come only from create.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.view.View;

final class ChartFilterClickListener implements View.OnClickListener {
	/* Fields --------------------------------------------------------------------------------------*/
	private final ChartFilterPresenterImpl presenter;

	/* Constructor ---------------------------------------------------------------------------------*/
	private ChartFilterClickListener(ChartFilterPresenterImpl presenter) {
		this.presenter = presenter;
	}

	public static View.OnClickListener create(ChartFilterPresenterImpl presenter) {
		return new ChartFilterClickListener(presenter);
	}

	/* Events ----------------------------------------------------------------------------------*/
	@Override
	public void onClick(View v) {
		// Passes both the stored presenter and the clicked view.
		ChartFilterPresenterImpl.handleClick(presenter, v);
	}
}
