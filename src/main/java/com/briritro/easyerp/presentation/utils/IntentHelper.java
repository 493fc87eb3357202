package com.briritro.easyerp.presentation.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.briritro.easyerp.presentation.screens.web.WebActivity_;

/**
 * Starts the outside jobs screens ask for: a web page (in the app's web screen), a phone call, an
 * email, a link in another app, and message dialogs. Each answers whether it could start.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    /** Opens the page in the app's web screen, titled title (the URL when title is null). */
    public static boolean openUrl(Context context, String url, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        WebActivity_.intentBuilder(context).setTitle(title == null ? url : title).setUrl(url)
                .flags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK).start();
        return true;
    }

    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    /** Opens the link in whatever app handles it (browser, store, social app). */
    public static boolean openLink(Context context, String link, String chooserTitle) {
        if (link == null || link.isEmpty()) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)), chooserTitle);
    }

    public static boolean open(Context context, String link, String chooserTitle) {
        return openLink(context, link, chooserTitle);
    }

    public static boolean dial(Context context, String phone) {
        if (phone == null || phone.isEmpty()) {
            return false;
        }
        return start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), null);
    }

    public static boolean dialPhone(Context context, String phone) {
        return dial(context, phone);
    }

    public static boolean sendEmail(Context context, String email, String subject) {
        if (email == null || email.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        return start(context, intent, null);
    }

    public static boolean openEmail(Context context, String email, String subject) {
        return sendEmail(context, email, subject);
    }

    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showError(Context context, String title, String message) {
        showMessage(context, title, message);
    }

    private static boolean start(Context context, Intent intent, String chooserTitle) {
        Intent toStart = chooserTitle == null ? intent : Intent.createChooser(intent, chooserTitle);
        if (!(context instanceof Activity)) {
            toStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(toStart);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
