/*
 * Binds a UserInfo to a compact header that shows only the avatar. A click anywhere on the row
 * calls the header listener's onHeaderClose. When the image source is non-empty, setItem starts a
 * bitmap load and subscribes to it, sending the bitmap to the avatar view and errors to logError,
 * which discards them.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.HeaderListener;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

public final class UserAvatarViewHolder extends BaseViewHolder<UserInfo> {
    private final HeaderListener callback;

    private ImageView avatarView;

    public UserAvatarViewHolder(View itemView, HeaderListener callback) {
        super(itemView);
        this.callback = callback;
        this.avatarView = findView(R.id.ivAvatar_VDMMH);
        itemView.setOnClickListener(UserAvatarClickListener.create(this));
    }

    void onAvatarClicked(View view) {
        // Unlike the full header, this holder only ever requests close and never reports a header
        // click.
        callback.onHeaderClose();
    }

    // Avatar loading errors are ignored.
    static void logError(Throwable throwable) {

    }

    @Override
    public void setItem(UserInfo userInfo) {
        super.setItem(userInfo);

        // With no image source no load starts, and the avatar keeps whatever it showed before.
        if (!TextUtils.isEmpty(userInfo.imageSrc)) {

            rx.Observable<Bitmap> loadedBitmapObservable =
                    BitmapLoader.loadBitmapUsing(userInfo.imageSrc, new ImageOptions());
            loadedBitmapObservable.subscribe(UserAvatarImageSetter.create(avatarView), LogErrorAction.create());
        }
    }
}
