package com.briritro.easyerp.presentation.custom.views.drawer_menu;

/**
 * Defines current mode
 */
public enum DrawerMode {
	/**
	 * Mode with minimized list of module items
	 */
	MINI,
	/**
	 * Mode with full modules
	 */
	FULL_MODULES,
	/**
	 * Mode with full modules items (shown after certain module selection)
	 */
	FULL_MODULE_ITEMS
}
