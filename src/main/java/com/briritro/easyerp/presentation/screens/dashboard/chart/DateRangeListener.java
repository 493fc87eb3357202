/*
 * Adapts the date range picker's callback to ChartFilterPresenterImpl.onDateSet for the presenter
 * given to create. The constructor is private, so create is the only way to obtain one.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

final class DateRangeListener implements com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment.OnDateRangeSetListener {
	/* Fields --------------------------------------------------------------------------------------*/
	private final ChartFilterPresenterImpl presenter;

	/* Constructor ---------------------------------------------------------------------------------*/
	private DateRangeListener(ChartFilterPresenterImpl presenter) {
		this.presenter = presenter;
	}

	public static com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment.OnDateRangeSetListener create(ChartFilterPresenterImpl presenter) {
		return new DateRangeListener(presenter);
	}

	/* Events --------------------------------------------------------------------------------------*/
	@Override
	public void onDateRangeSet(com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
		// Forwards the picker and all six date parts exactly as received, with no conversion of
		// year, month or day.
		presenter.onDateSet(view, yearStart, monthStart, dayStart, yearEnd, monthEnd, dayEnd);
	}
}
