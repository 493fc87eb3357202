/*
 * A MenuDrawerParent that can be built in code or from XML and sends one view-change notification
 * after inflation. The build methods construct an instance and call onFinishInflate themselves,
 * and the initialized flag limits the notification to the first call.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import android.content.Context;
import android.util.AttributeSet;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuDrawerContainer_
		extends MenuDrawerParent {

	private boolean initialized = false;
	private final OnViewChangedNotifier viewHook = new OnViewChangedNotifier();


	public static MenuDrawerParent build(Context context) {
		MenuDrawerContainer_ instance = new MenuDrawerContainer_(context);
		instance.onFinishInflate();
		return instance;
	}

	public static MenuDrawerParent build(Context context, AttributeSet attrs) {
		MenuDrawerContainer_ instance = new MenuDrawerContainer_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MenuDrawerParent build(Context context, AttributeSet attrs, int defStyle) {
		MenuDrawerContainer_ instance = new MenuDrawerContainer_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	public MenuDrawerContainer_(Context context) {
		super(context);
		setupInjection();
	}

	public MenuDrawerContainer_(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupInjection();
	}

	public MenuDrawerContainer_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupInjection();
	}


	private void setupInjection() {
		// Registration goes to whichever notifier is current, so viewHook is made current and the
		// previous one put back; nothing registers in between.
		OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewHook);
		OnViewChangedNotifier.replaceNotifier(previous);
	}

	@Override
	public void onFinishInflate() {
		// Runs once whether onFinishInflate comes from build or from the framework; the finder
		// looks ids up in this view.
		if (!initialized) {
			initialized = true;
			viewHook.notifyViewChanged(id -> findViewById(id));
		}
		super.onFinishInflate();
	}
}
