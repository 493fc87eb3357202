/*
 * Concrete AlphabetView that builds its own content. The constructors create the adapter and
 * register the view for view-changed callbacks. onFinishInflate then inflates view_alphabet into
 * the view once and fires those callbacks, so that onViewChanged can look up the RecyclerView and
 * run setup. Views made in code should come from create, which calls onFinishInflate itself.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.briritro.easyerp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlphabetView_ extends AlphabetView implements OnViewChangedListener {

	/**
	 * Prevents a second inflation when onFinishInflate runs both from create and after inflation
	 * from a layout.
	 */
	private boolean inflated = false;

	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public AlphabetView_(Context context) {
		super(context);
		init();
	}

	public AlphabetView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

    public static AlphabetView create(Context context) {
        AlphabetView_ alphabetView_ = new AlphabetView_(context);
        alphabetView_.onFinishInflate();
        return alphabetView_;
    }

    public static AlphabetView create(Context context, AttributeSet attrs) {
        AlphabetView_ alphabetView_ = new AlphabetView_(context, attrs);
        alphabetView_.onFinishInflate();
        return alphabetView_;
    }

    private void init() {
        // registerOnViewChangedListener attaches to whichever notifier is current at the time.
        // Swapping in this view's own notifier first ties the registration to it, and putting the
        // previous one back afterwards leaves that notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
		adapter = AlphabetAdapterWithContext.create(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		recyclerView = (RecyclerView) hasViews.findViewById(R.id.rvAlphabet_VA);
		setup();
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.view_alphabet, this);
			viewChangedNotifier.notifyViewChanged(id -> findViewById(id));
		}
		super.onFinishInflate();
	}

}
