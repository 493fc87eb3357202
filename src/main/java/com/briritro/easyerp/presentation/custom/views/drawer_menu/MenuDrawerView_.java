/*
 * A MenuDrawer that inflates its own layout and binds its fields before use. Construction
 * registers this view on its private notifier; the first onFinishInflate inflates view_drawer_menu
 * into this view and notifies, which runs onViewChanged to find the containers and then
 * initHeaderViews. Only after that may MenuDrawer methods be called, since they rely on these
 * fields and headers. The build methods construct and call onFinishInflate directly.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.briritro.easyerp.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuDrawerView_
		extends MenuDrawer
		implements OnViewChangedListener {

	private boolean initialized = false;
	private final OnViewChangedNotifier viewHook = new OnViewChangedNotifier();


	public static MenuDrawer build(Context context) {
		MenuDrawerView_ instance = new MenuDrawerView_(context);
		instance.onFinishInflate();
		return instance;
	}

	public static MenuDrawer build(Context context, AttributeSet attrs) {
		MenuDrawerView_ instance = new MenuDrawerView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static MenuDrawer build(Context context, AttributeSet attrs, int defStyle) {
		MenuDrawerView_ instance = new MenuDrawerView_(context, attrs, defStyle);
		instance.onFinishInflate();
		return instance;
	}

	public MenuDrawerView_(Context context) {
		super(context);
		setupInjection();
	}

	public MenuDrawerView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupInjection();
	}

	public MenuDrawerView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupInjection();
	}


	private void setupInjection() {
		OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewHook);
		// registerOnViewChangedListener adds to the current notifier, so viewHook is swapped in
		// around the call and the previous notifier restored.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previous);
	}

	@Override
	public void onViewChanged(HasViews finder) {
		// findViewById returns null for an id absent from the layout, leaving that field null.
		expandedView = finder.findViewById(R.id.svContainerExpandedLayout_VDM);
		collapsedView = finder.findViewById(R.id.svContainerCollapsedLayout_VDM);
		insideExpandedContainer = finder.findViewById(R.id.llInsideContainerExpandedLayout_VDM);
		menuItemsContainer = ((LinearLayout) finder.findViewById(R.id.llMenuItemsContainer_VDM));
		miniItemsContainer = ((LinearLayout) finder.findViewById(R.id.llMiniMenuItemsContainer_VDM));
		bottomDivider = finder.findViewById(R.id.vBottomDividerMenuItems_VDM);
		// Runs last, after the containers are set, and finds the headers in the same inflated
		// layout.
		initHeaderViews();
	}

	@Override
	public void onFinishInflate() {
		if (!initialized) {
			initialized = true;
			// Inflation must come before the notification so the finder can see the children.
			inflate(getContext(), R.layout.view_drawer_menu, this);
			viewHook.notifyViewChanged(id -> findViewById(id));
		}
		super.onFinishInflate();
	}
}
