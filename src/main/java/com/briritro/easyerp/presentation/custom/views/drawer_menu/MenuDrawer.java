/*
 * A FrameLayout that runs the ERP slide menu in three modes: a mini column of one module's items,
 * a full list of modules, and a full list of one module's items. A subclass must bind the views
 * and call initHeaderViews before any other method, since userHeader is dereferenced almost
 * everywhere. The header holder keeps the shown module index and the stored (module, item)
 * selection. selectItem and selectModule read and write that selection, rebuild the rows through
 * the show methods and report to MenuClickListener. setSlideOffset drives mode and animation as
 * the drawer opens, and saved state carries selection and mode across recreation.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.MenuItemSimpleViewHolder;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.MenuItemViewHolder;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.OffsetCallback;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.UserAvatarViewHolder;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.UserViewHolder;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Specify functionality of content within ERP slide menu.
 * <br>It can handle {@link DrawerMenuItem} offscreen modules instances. Selects them, show/hide, click and indicate them.
 * <br>Clicks are reported through {@link MenuClickListener}.
 */
public class MenuDrawer
        extends FrameLayout
        implements MenuDrawerContract {


    // external views, bound once after inflation
    protected View expandedView;
    /**
     * collapsedView is shown at slide offset 0 or below and expandedView above it; their scroll
     * positions feed the inner container shift in updateFullOffset.
     */
    protected View collapsedView;
    protected View insideExpandedContainer;
    /**
     * menuItemsContainer holds the full rows and is emptied by each populateFullItems;
     * miniItemsContainer holds the mini rows rebuilt by showMiniItems.
     */
    protected LinearLayout menuItemsContainer;
    protected LinearLayout miniItemsContainer;
    protected View bottomDivider;

    // current offscreen mode
    private DrawerMode menuMode = DrawerMode.MINI;
    // dynamic header controller
    private UserViewHolder userHeader;
    /**
     * Avatar header for the mini layout; it gets the same user data and the same HeaderListener as
     * userHeader.
     */
    private UserAvatarViewHolder miniHeaderController;

    /**
     * How far the full item list and divider sit above their open position when progress is 0;
     * read from resources in initHeaderViews and scaled by (1 - progress).
     */
    private float menuItemsTopDistance;

    /**
     * May be null; every call on it is guarded, so events before setMenuClickListener are dropped.
     */
    private MenuClickListener menuClickListener;
    /**
     * One listener object is given to every row holder in both the full and the mini list.
     */
    private final ItemSelectionListener itemSelectionListener;
    private final HeaderListener headerListener;
    /**
     * Receives the same progress value as the header from applySlideOffset.
     */
    private final OffsetCallback slideOffsetListener;

    /**
     * All full modules holders
     */
    private List<MenuItemViewHolder> moduleItemViews = new ArrayList<>();
    /**
     * All mini item holders
     */
    private List<MenuItemSimpleViewHolder> miniItemViews = new ArrayList<>();


    /**
     * All three constructors build the same listeners. A header click only highlights the mini row
     * at DrawerMenuTitles.DEFAULT_INDEX through selectMiniItem; it changes no stored selection and
     * fires no MenuClickListener event. Closing is forwarded only when a listener is set.
     */
    public MenuDrawer(Context context) {
        super(context);
        itemSelectionListener = MenuIndexListener.create(this);
        headerListener = new HeaderListener() {
            @Override
            public void onHeaderClick() {
                selectMiniItem(DrawerMenuTitles.DEFAULT_INDEX);
            }

            @Override
            public void onHeaderClose() {
                if (menuClickListener != null) {
                    menuClickListener.onHeaderClose();
                }
            }
        };
        slideOffsetListener = MenuFullOffsetListener.create(this);
    }

    /**
     * Same setup as the single-argument constructor; this signature is the one the layout inflater
     * calls.
     */
    public MenuDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemSelectionListener = MenuIndexListener.create(this);
        headerListener = new HeaderListener() {
            @Override
            public void onHeaderClick() {
                selectMiniItem(DrawerMenuTitles.DEFAULT_INDEX);
            }

            @Override
            public void onHeaderClose() {
                if (menuClickListener != null) {
                    menuClickListener.onHeaderClose();
                }
            }
        };
        slideOffsetListener = MenuFullOffsetListener.create(this);
    }

    public MenuDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemSelectionListener = MenuIndexListener.create(this);
        headerListener = new HeaderListener() {
            @Override
            public void onHeaderClick() {
                selectMiniItem(DrawerMenuTitles.DEFAULT_INDEX);
            }

            @Override
            public void onHeaderClose() {
                if (menuClickListener != null) {
                    menuClickListener.onHeaderClose();
                }
            }
        };
        slideOffsetListener = MenuFullOffsetListener.create(this);
    }

    /**
     * Initialize views that represent header view.
     *
     * @see UserViewHolder
     */
    protected void initHeaderViews() {
        // Called only after layout inflation. Until then the header controllers are null, and
        // almost every public method dereferences userHeader.
        menuItemsTopDistance = getResources().getDimension(R.dimen.menu_items_distance_to_top);
        // Both headers are looked up by id inside the inflated layout, so this must run after
        // inflation; they share headerListener.
        userHeader = new UserViewHolder(findViewById(R.id.rlHeaderContainer_VDMH),
                headerListener);
        miniHeaderController = new UserAvatarViewHolder(findViewById(R.id.rlHeaderContainer_VDMMH),
                headerListener);
    }

    /** Applies slide progress to header and full menu items */
    void applySlideOffset(float progress) {
        // While the module list is showing, any slide movement resets the mini highlight to the
        // default row.
        if (menuMode.equals(DrawerMode.FULL_MODULES)) {
            selectMiniItem(DrawerMenuTitles.DEFAULT_INDEX);
        }
        userHeader.setProgress(progress);
        slideOffsetListener.setProgress(progress);
    }

    /** Moves and fades full menu items according to slide progress */
    void updateFullOffset(float progress) {
        for (MenuItemViewHolder itemViewHolder : moduleItemViews) {
            itemViewHolder.setProgress(progress);
        }
        bottomDivider.setAlpha(progress);
        // At progress 0 the inner container is shifted by the scroll difference between the two
        // views so it lines up with the collapsed one; at 1 the shift is 0. Example: expanded
        // scrolled 120, collapsed 0, progress 0.25 gives 120 × 0.75 = 90.
        insideExpandedContainer.setTranslationY((expandedView.getScrollY() - collapsedView.getScrollY()) * (1 - progress));
        // With a top distance of 40 and progress 0.5, items and divider move up by 20; at progress
        // 1 they sit at 0.
        float itemsTranslation = -menuItemsTopDistance * (1 - progress);
        menuItemsContainer.setTranslationY(itemsTranslation);
        bottomDivider.setTranslationY(itemsTranslation);
    }

    /**
     * Select full menu items
     */
    void selectModuleItem(int itemIndex) {
        // Marks each row whose index equals itemIndex and clears the rest, then rebinds each
        // holder so its view redraws; an index with no match clears every row.
        for (MenuItemViewHolder itemHolder : moduleItemViews) {
            DrawerMenuItem item = itemHolder.getItem();
            if (item.getIndex() == itemIndex) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            itemHolder.setItem(item);
        }
    }

    /**
     * Select mini menu items
     */
    void selectMiniItem(int itemIndex) {
        // Same rule as selectModuleItem, applied to the mini rows.
        for (MenuItemSimpleViewHolder itemHolder : miniItemViews) {
            DrawerMenuItem item = itemHolder.getItem();
            if (item.getIndex() == itemIndex) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            itemHolder.setItem(item);
        }
    }


    /**
     * Needs both a shown module and a stored item; selectDefaultItem relies on it.
     */
    private boolean hasSelection() {
        // A selected item index of -1 means no item has been picked yet; selectItem checks for it.
        return userHeader.getIndex() >= 0 && userHeader.getSelectedItemIndex() >= 0;
    }

    /**
     * The index is an item of the shown module in MINI and FULL_MODULE_ITEMS, and a module in
     * FULL_MODULES. An item is selected with animation, so only a changed pick is reported; a
     * module is shown and reported with onModuleSelected on every call, even if unchanged.
     */
    void dispatchSelection(int itemIndex) {
        switch (menuMode) {
            case MINI:
            case FULL_MODULE_ITEMS:
                selectCurrentItem(itemIndex, true);
                break;
            case FULL_MODULES:
                selectModule(itemIndex);
                if (menuClickListener != null) {
                    menuClickListener.onModuleSelected(itemIndex);
                }
                break;
        }
    }

    /**
     * Bind offscreen full menu items
     *
     * @param items modules or its items
     */
    private void populateFullItems(List<DrawerMenuItem> items) {
        // Rebuilding from scratch keeps moduleItemViews and the container the same size and order
        // as items; an empty list leaves both empty.
        menuItemsContainer.removeAllViews();
        moduleItemViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (DrawerMenuItem menuItem : items) {
            // Inflated without attaching so the row takes layout params from the container; it is
            // added explicitly below.
            View itemView = inflater.inflate(R.layout.view_drawer_menu_item, menuItemsContainer, false);
            MenuItemViewHolder itemViewHolder = new MenuItemViewHolder(itemView, itemSelectionListener);
            // The stored selection holds a module and an item. An item is marked only
            // when it matches the picked item and the shown module is the one it was picked in.
            menuItem.setSelected(menuItem.getIndex() == userHeader.getSelectedItemIndex()
                    && userHeader.getIndex() == userHeader.getSelectedModuleIndex());
            itemViewHolder.setItem(menuItem);
            moduleItemViews.add(itemViewHolder);
            menuItemsContainer.addView(itemViewHolder.getItemView());
        }
    }

    public void selectDefaultItem() {
        if (!hasSelection()) {
            // With nothing stored, picks module 1, item 0 with animation, which stores it,
            // highlights both lists and fires onItemSelected.
            selectItem(1, 0, true);
        }

    }

    @Override
    public void selectModule(int moduleIndex) {
        // Rebuilds when the module list is showing, even for the same index, or when another
        // module is asked for; e.g. shown module 2 in MINI and selectModule(2) does nothing. Each
        // show method acts only when menuMode differs from its target mode and then switches it,
        // so after this pair menuMode is MINI.
        if (menuMode.equals(DrawerMode.FULL_MODULES) || userHeader.getIndex() != moduleIndex) {
            userHeader.setIndex(moduleIndex);
            showFullItems(DrawerMenuTitles.ITEMS_BY_MODULE.get(moduleIndex));
            showMiniItems(DrawerMenuTitles.ITEMS_BY_MODULE.get(moduleIndex));
        }
    }


    @Override
    public void selectItem(int moduleIndex, int itemIndex, boolean animate) {
        // No change and no notification if (module, item) already equals the stored selection, for
        // example selecting (2, 3) again.
        boolean dirty = !(moduleIndex == userHeader.getSelectedModuleIndex() && userHeader.getSelectedItemIndex() == itemIndex);
        boolean scroll = dirty && animate;

        // For a first selection, it is stored before selectModule, so the rebuilt items show
        // it even when animate is false.
        if (dirty && userHeader.getSelectedItemIndex() == -1) {
            // Example: no item stored and selectItem(3, 5, false): (3, 5) is stored first, so full
            // rows rebuilt by selectModule(3) mark item 5, and no event fires.
            userHeader.setSelection(moduleIndex, itemIndex);
        }

        // Runs even when nothing changed, so asking for a module that is not shown switches the
        // lists to it.
        selectModule(moduleIndex);

        // Only an animated change moves the selection afterwards, rehighlights both lists and
        // notifies.
        if (scroll) {
            userHeader.setSelection(moduleIndex, itemIndex);
            selectModuleItem(itemIndex);
            selectMiniItem(itemIndex);
            if (menuClickListener != null) {
                menuClickListener.onItemSelected(moduleIndex, itemIndex);
            }
        }
    }

    @Override
    public void selectCurrentItem(int itemIndex, boolean animate) {
        // A negative shown index means no module is shown; the call is dropped.
        if (userHeader.getIndex() >= 0) {
            selectItem(userHeader.getIndex(), itemIndex, animate);
        }
    }

    @Override
    public void showFullItems(List<DrawerMenuItem> items) {
        // Rows are rebuilt only on entering FULL_MODULE_ITEMS, and the header is set not expanded
        // for an item list.
        if (!menuMode.equals(DrawerMode.FULL_MODULE_ITEMS)) {
            menuMode = DrawerMode.FULL_MODULE_ITEMS;
            userHeader.setExpanded(false);
            populateFullItems(items);
        }
    }

    @Override
    public void showMiniItems(List<DrawerMenuItem> items) {
        // Mini rows are rebuilt only on entering MINI; unlike populateFullItems, this keeps each
        // item's own selected flag.
        if (!menuMode.equals(DrawerMode.MINI)) {
            menuMode = DrawerMode.MINI;
            miniItemsContainer.removeAllViews();
            miniItemViews.clear();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (DrawerMenuItem menuItem : items) {
                View itemView = inflater.inflate(R.layout.view_drawer_mini_menu_item, miniItemsContainer, false);
                MenuItemSimpleViewHolder itemViewHolder = new MenuItemSimpleViewHolder(itemView, itemSelectionListener);
                itemViewHolder.setItem(menuItem);
                miniItemViews.add(itemViewHolder);
                miniItemsContainer.addView(itemViewHolder.getItemView());
            }
        }

    }

    @Override
    public void showFullModules(List<DrawerMenuItem> items) {
        if (!menuMode.equals(DrawerMode.FULL_MODULES)) {
            menuMode = DrawerMode.FULL_MODULES;
            userHeader.setExpanded(true);
            populateFullItems(items);
            // These rows are modules, so the row whose index equals the shown module is
            // highlighted.
            selectModuleItem(userHeader.getIndex());
        } else {
            // Already showing modules: re-applies the stored item to the shown module without
            // animation, so no event fires.
            selectCurrentItem(userHeader.getSelectedItemIndex(), false);
        }
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not written by this view go straight to the superclass.
        if (!(state instanceof MenuDrawerSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        MenuDrawerSavedState ss = (MenuDrawerSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The selection is restored with animate false, so no MenuClickListener event fires; a
        // module without an item is just shown.
        if (ss.moduleIndex >= 0) {
            if (ss.itemIndex >= 0) {
                selectItem(ss.moduleIndex, ss.itemIndex, false);
            } else {
                selectModule(ss.moduleIndex);
            }
        }
        // Applied after the selection because selectModule switches menuMode; the saved mode then
        // overrides it. The parent is told to open for either full mode and close for MINI, then
        // refreshed.
        if (ss.savedMenuMode != null) {
            menuMode = ss.savedMenuMode;
            if (getParent() instanceof MenuDrawerParent) {
                MenuDrawerParent parent = (MenuDrawerParent) getParent();
                switch (menuMode) {
                    case MINI:
                        parent.setStateMenu(MenuState.CLOSE);
                        break;
                    case FULL_MODULE_ITEMS:
                    case FULL_MODULES:
                        parent.setStateMenu(MenuState.OPEN);
                        break;
                }
                parent.refreshState(true);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        MenuDrawerSavedState ss = new MenuDrawerSavedState(superState);
        // Stores the picked selection, not the shown module index, so restoring shows the module
        // of the picked item.
        ss.moduleIndex = userHeader.getSelectedModuleIndex();
        ss.itemIndex = userHeader.getSelectedItemIndex();
        ss.savedMenuMode = menuMode;
        return ss;
    }

    @Override
    public void setHeaderUserData(UserInfo userInfo) {
        // Both headers get the same user data.
        userHeader.setItem(userInfo);
        miniHeaderController.setItem(userInfo);
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void setSlideOffset(float slideOffset) {
        // Offset 0 or below collapses: the collapsed view is scrolled to its top, the offset
        // applied, visibility swapped and the mode forced to MINI.
        if (slideOffset <= 0f) {
            collapsedView.scrollTo(0, 0);
            applySlideOffset(slideOffset);
            collapsedView.setVisibility(VISIBLE);
            expandedView.setVisibility(INVISIBLE);
            menuMode = DrawerMode.MINI;
        } else {
            applySlideOffset(slideOffset);
            expandedView.setVisibility(VISIBLE);
            collapsedView.setVisibility(INVISIBLE);
            // Only exactly 1 switches to FULL_MODULE_ITEMS; values between 0 and 1 keep the
            // current mode.
            if (slideOffset == 1f) {
                menuMode = DrawerMode.FULL_MODULE_ITEMS;
            }
        }
    }

    /**
     * Keeps selected module/item indexes and menu mode
     */
    private static class MenuDrawerSavedState extends BaseSavedState {

        /**
         * Negative indexes are skipped by onRestoreInstanceState.
         */
        int moduleIndex, itemIndex;
        DrawerMode savedMenuMode;


        /**
         * Fields are read in the order writeToParcel writes them: module, item, mode; a change to
         * one must be mirrored in the other.
         */
        private MenuDrawerSavedState(Parcel in) {
            super(in);
            moduleIndex = in.readInt();
            itemIndex = in.readInt();
            // A mode written as null reads back as null, which onRestoreInstanceState ignores.
            savedMenuMode = (DrawerMode) in.readSerializable();
        }


        MenuDrawerSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(moduleIndex);
            out.writeInt(itemIndex);
            out.writeSerializable(savedMenuMode);
        }

        /**
         * The platform rebuilds this state from a parcel through CREATOR and the private
         * constructor.
         */
        public static final Creator<MenuDrawerSavedState> CREATOR = new Creator<MenuDrawerSavedState>() {
            public MenuDrawerSavedState createFromParcel(Parcel in) {
                return new MenuDrawerSavedState(in);
            }

            public MenuDrawerSavedState[] newArray(int size) {
                return new MenuDrawerSavedState[size];
            }
        };
    }

}
