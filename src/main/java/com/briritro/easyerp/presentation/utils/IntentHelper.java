/*
 * Each opener builds an implicit intent and passes it to start(), which turns a missing handler
 * into a toast instead of a crash. showMessage instead shows a dialog with only an OK button.
 */
package com.briritro.easyerp.presentation.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Starts the system's apps for a link, a phone number or an e-mail address; message is shown
 * as a toast when no app can take it (a default one when null).
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static void openUrl(Activity activity, String url, String message) {
        String link = url != null && Uri.parse(url).getScheme() == null ? "http://" + url : url;
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), message);
    }

    public static void openUrl(Activity activity, String url) {
        openUrl(activity, url, null);
    }

    public static void dial(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call. When no
        // app can take it, the toast shows the default text.
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), null);
    }

    public static void sendEmail(Activity activity, String email, String message) {
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)), message);
    }

    /** A dialog with a title (none when null) and a message. */
    public static void showMessage(Activity activity, String title, String message) {
        // The OK button has no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    private static void start(Activity activity, Intent intent, String message) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, message != null ? message : "No application can open this",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
