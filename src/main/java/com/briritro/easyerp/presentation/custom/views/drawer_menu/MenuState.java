/*
 * Menu states with int codes; fromValue maps a code back, and an unknown code such as 5 becomes
 * OPEN.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

/**
 * Defines current state
 */
public enum MenuState {
	OPEN(0),
	CLOSE(1),
	HIDE(2);

	private int value;

	MenuState(int value) {
		this.value = value;
	}

	public static MenuState fromValue(int stateValue) {
		for (MenuState menuState : values()) {
			if (menuState.value == stateValue) {
				return menuState;
			}
		}
		return OPEN;
	}
}
