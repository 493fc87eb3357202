/*
 * Implements a_2 by passing every a(v, position, viewType) call on to onItemClick of the
 * AlphabetView it was created for; AlphabetView.setup hands one built by create to its adapter.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import android.view.View;

import com.recycler.adapter.a_2;

final class AlphabetItemClickListener implements a_2 {

	private final AlphabetView alphabetView;

	private AlphabetItemClickListener(AlphabetView alphabetView) {
		this.alphabetView = alphabetView;
	}

	public static a_2 create(AlphabetView alphabetView) {
		return new AlphabetItemClickListener(alphabetView);
	}

	@Override
	public void a(View v, int position, int viewType) {
		alphabetView.onItemClick(v, position, viewType);
	}
}
