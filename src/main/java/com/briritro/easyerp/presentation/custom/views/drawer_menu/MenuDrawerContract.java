package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;

import java.util.List;

/**
 * Menu View contract
 */
public interface MenuDrawerContract {

	/**
	 * Bind user details for header
	 *
	 * @param userInfo users info details
	 */
	void setHeaderUserData(UserInfo userInfo);

	/**
	 * Sets sliding offset to perform sliding to next {@link DrawerMode}
	 *
	 * @param slideOffset value between <b>0.0 f</b> (mini mode) and <b>1.0 f</b> (full module items mode)
	 */
	void setSlideOffset(float slideOffset);

	/**
	 * Updates menu when picked module <b>index</b> changed
	 * <br>Will <b>NOT</b> try to scroll to slide offset
	 *
	 * @param moduleIndex NEW selected module index
	 */
	void selectModule(int moduleIndex);

	/**
	 * Updates menu when picked module/item <b>index</b> changed
	 * <br>Won't fire {@link MenuClickListener} if indexes are the same as current selected
	 *
	 * @param moduleIndex SELECTED module index
	 * @param itemIndex   item` index (value relative to module)
	 * @param animate     if 'true' then selects the item and notifies {@link MenuClickListener}
	 */
	void selectItem(int moduleIndex, int itemIndex, boolean animate);

	/**
	 * Updates menu by SELECTED module item index
	 * <br>NOTE: It acts correct within all {@link DrawerMode}'s
	 * <br>If there is no current module - then nothing happens.
	 * <br>Wont fire {@link MenuClickListener} if indexes are the same as current selected
	 *
	 * @param itemIndex item` index (value relative to module)
	 * @param animate   if 'true' then selects the item and notifies {@link MenuClickListener}
	 */
	void selectCurrentItem(int itemIndex, boolean animate);

	/**
	 * Bind modules items to offscreen menu view
	 * <br>Selects current item if present
	 * <br>Wont fire {@link MenuClickListener}
	 *
	 * @param items module items which will be shown under full module items offscreen menu view
	 */
	void showFullItems(List<DrawerMenuItem> items);

	/**
	 * Bind mini items to offscreen menu view
	 * <br>Wont fire {@link MenuClickListener}
	 *
	 * @param items mini module items which will be shown under full module mini offscreen menu view
	 */
	void showMiniItems(List<DrawerMenuItem> items);

	/**
	 * Bind modules to offscreen menu view
	 * <br>Selects current item if present
	 * <br>Wont fire {@link MenuClickListener}
	 *
	 * @param modules modules which will be shown under full module offscreen menu view
	 */
	void showFullModules(List<DrawerMenuItem> modules);

	/**
	 * Informs if some item has been selected/chosen
	 *
	 * @see MenuItemViewHolder
	 * @see MenuItemSimpleViewHolder
	 */
	interface ItemSelectionListener {
		/**
		 * The meaning of index depends on the drawer's mode. In MINI and FULL_MODULE_ITEMS,
		 * MenuDrawer treats it as an item index within the current module and selects it with
		 * notification. In FULL_MODULES it is a module index: that module is selected and reported
		 * through onModuleSelected. Holders report the index of the DrawerMenuItem they are bound
		 * to.
		 */
		void onItemChosen(int index);
	}

	/**
	 * Informs about user interactions with menu header
	 *
	 * @see UserViewHolder
	 * @see UserAvatarViewHolder
	 */
	public interface HeaderListener {
		/**
		 * Called when user clicked on header
		 */
		void onHeaderClick();

		/**
		 * Called when drawer has to be closed
		 */
		void onHeaderClose();
	}

}
