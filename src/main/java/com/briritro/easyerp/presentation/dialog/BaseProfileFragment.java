/*
 * Shows the signed-in user's profile in a close-only AlertDialog, filled in when it shows from the
 * userInfo and social fields a subclass sets. The avatar loads asynchronously and is put in place
 * by updateProfileImage; the change-password button swaps this dialog for the change-password one.
 */
package com.briritro.easyerp.presentation.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.utils.BitmapLoader;

/**
 * The profile dialog: the user's avatar, name and email, and a button that opens the
 * change-password dialog (hidden for a user signed in through a social network).
 */
public abstract class BaseProfileFragment extends DialogFragment {

    protected UserInfo userInfo;
    protected boolean social;

    private View dialogView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_user_info, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.profile_title)
                .setView(dialogView)
                .setNegativeButton(R.string.profile_close, null)
                .create();
        dialog.setOnShowListener(ProfileDialogShowListener.create(this, dialog));
        return dialog;
    }

    /** Fills the dialog once it shows. */
    void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
        // With no userInfo, the name, email and avatar stay as the layout has them, but the button
        // below is still set up.
        if (userInfo != null) {
            if (userInfo.profile != null) {
                ((TextView) dialogView.findViewById(R.id.tvUserName_DUI)).setText(userInfo.profile.profileName);
            }
            ((TextView) dialogView.findViewById(R.id.tvUserMail_DUI)).setText(userInfo.email);
            // With no image URL no request is made, and the avatar stays as the layout default.
            if (!TextUtils.isEmpty(userInfo.imageSrc)) {
                // Load failures are dropped, leaving the layout's avatar.
                BitmapLoader.loadBitmapUsing(userInfo.imageSrc, new ImageOptions())
                        .subscribe(ProfileBitmapCallback.create(this), throwable -> { });
            }
        }
        View changePassword = dialogView.findViewById(R.id.btnChangePassword_DUI);
        // GONE rather than INVISIBLE, so the hidden button takes no room.
        changePassword.setVisibility(social ? View.GONE : View.VISIBLE);
        changePassword.setOnClickListener(ProfileClickListener.create(this));
    }

    /** The change-password button: this dialog gives way to the change-password one. */
    void onProfileClick(View view) {
        // Shown through this fragment's manager, under the tag changePassword, before this dialog
        // is dismissed.
        ChangePasswordFragment.newInstance().build().show(getFragmentManager(), "changePassword");
        dismiss();
    }

    void updateProfileImage(Bitmap bitmap) {
        // Guards against a call before onCreateDialog has inflated the view.
        if (dialogView != null) {
            ((ImageView) dialogView.findViewById(R.id.ivAvatar_DUI)).setImageBitmap(bitmap);
        }
    }
}
