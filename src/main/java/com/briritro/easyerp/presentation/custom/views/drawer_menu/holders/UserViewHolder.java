/*
 * Binds a UserInfo to the full drawer header, with avatar, name, email, divider and a module
 * title, and animates that header with the drawer's slide progress. The constructor reads the
 * collapsed and expanded avatar sizes once and wires two clicks: the module title calls
 * onHeaderClick and the user container calls onHeaderClose. setIndex picks the module title shown,
 * setExpanded swaps its arrow and background, and setSelection only records module and item
 * indices for callers to read back.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.HeaderListener;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class UserViewHolder extends BaseViewHolder<UserInfo> implements OffsetCallback {
    /**
     * Marks that no module index has been set; index starts with this value.
     */
    public static final int NO_INDEX = -1;

    private ImageView avatarView;
    private TextView nameView;
    private TextView mailView;
    private View dividerView;
    private TextView menuView;

    private int index = NO_INDEX;

    /**
     * Stays -1 until setSelection is called.
     */
    private int selectedItemIndex = -1;
    private int selectedModuleIndex = -1;

    /**
     * Avatar dimensions read once in the constructor; their ratio is the avatar's scale when
     * progress is 0.
     */
    private float collapsedSize;
    private float expandedSize;

    private final HeaderListener callback;

    public UserViewHolder(View v, HeaderListener callback) {
        super(v);
        this.callback = callback;
        Resources resources = v.getResources();
        collapsedSize = resources.getDimension(R.dimen.user_avatar_size_mini);
        expandedSize = resources.getDimension(R.dimen.user_avatar_size);

        avatarView = findView(R.id.ivAvatar_VDMH);
        nameView = findView(R.id.tvUserName_VDMH);
        mailView = findView(R.id.tvUserMail_VDMH);
        dividerView = findView(R.id.vDivider_VDMH);
        menuView = findView(R.id.tvMenuModule_VDMH);
        menuView.setOnClickListener(UserHeaderClickListener.create(this));
        v.findViewById(R.id.rlUserContainer_VDMH)
                .setOnClickListener(UserContainerClickListener.create(this));
    }

    void onMenuClicked(View view) {
        callback.onHeaderClose();
    }

    /**
     * Returns NO_INDEX until setIndex is called.
     */
    public int getIndex() {
        return index;
    }

    void onHeaderClicked(View view) {
        callback.onHeaderClick();
    }

    // Avatar loading errors are ignored.
    static void ignoreError(Throwable throwable) {

    }

    private void updateTitle() {
        // Looks the title up by the current index; if no item matches, the previous title text
        // stays in place.
        DrawerMenuItem menuItem = DrawerMenuTitles.findItem(index);
        if (menuItem != null) {
            menuView.setText(menuItem.getLabel());
        }
    }

    public void setIndex(int index) {
        // Stored before updating so that the title lookup uses the new index.
        this.index = index;
        updateTitle();
    }

    @Override
    public void setProgress(float slideOffset) {
        // Linear scale from scaleRatio at offset 0 up to 1 at offset 1; for example, with sizes 40
        // and 80 the ratio is 0.5, and offset 0.5 gives scale 0.75.
        float scaleRatio = collapsedSize / expandedSize;
        // Pivot at x 0 and y equal to the expanded size, so the avatar shrinks toward that point
        // instead of toward its center.
        avatarView.setPivotX(0);
        avatarView.setPivotY(expandedSize);
        avatarView.setScaleX((1 - scaleRatio) * slideOffset + scaleRatio);
        avatarView.setScaleY((1 - scaleRatio) * slideOffset + scaleRatio);
        // Texts fade in during the last 40% of the slide
        float alpha = Math.max(slideOffset - 0.6f, 0) / 0.4f;
        // For example, offset 0.8 gives (0.8 - 0.6) / 0.4 = 0.5, and any offset at or below 0.6
        // gives 0.
        dividerView.setAlpha(alpha);
        menuView.setAlpha(alpha);
        nameView.setAlpha(alpha);
        mailView.setAlpha(alpha);
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    public int getSelectedModuleIndex() {
        return selectedModuleIndex;
    }


    /**
     * The module index comes first in the parameter list, so callers must pass the arguments in
     * that order.
     */
    public void setSelection(int selectedModuleIndex, int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        this.selectedModuleIndex = selectedModuleIndex;
    }

    @Override
    public void setItem(UserInfo userInfo) {
        super.setItem(userInfo);

        // Each non-empty field updates its view; empty ones leave the previous avatar or text
        // untouched, so rebinding to a user without that value still shows the old one.
        if (!TextUtils.isEmpty(userInfo.imageSrc)) {

            rx.Observable<Bitmap> loadedBitmapObservable =
                    BitmapLoader.loadBitmapUsing(userInfo.imageSrc, new ImageOptions());
            // The bitmap goes to the avatar view; load errors go to ignoreError and are dropped.
            loadedBitmapObservable.subscribe(AvatarImageSetter.create(avatarView), IgnoreErrorAction.create());
        }

        if (!TextUtils.isEmpty(userInfo.profile.profileName)) {
            nameView.setText(userInfo.profile.profileName);
        }

        if (!TextUtils.isEmpty(userInfo.email)) {
            mailView.setText(userInfo.email);
        }
    }

    public void setExpanded(boolean expanded) {
        // The arrow points up when expanded and down when collapsed, drawn at the right of the
        // text; the background switches between the white and the transparent white rounded
        // rectangle.
        menuView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down, 0);
        menuView.setBackgroundResource(expanded ?
                R.drawable.bg_white_with_round_rect : R.drawable.bg_transp_white_with_round_rect);
    }
}
