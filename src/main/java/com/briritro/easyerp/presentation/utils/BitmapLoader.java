/*
 * Decodes base64 image strings into Bitmaps off the main thread, optionally passing the result
 * through a Picasso Transformation. Each public method wraps the decode in an Observable that runs
 * on a new thread and delivers on the Android main thread.
 */
package com.briritro.easyerp.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.squareup.picasso.Transformation;

import rx.schedulers.Schedulers;

public abstract class BitmapLoader {

    public static rx.Observable<Bitmap> loadBitmap(final String s) {
        return rx.Observable.fromCallable(() -> decodeBitmap(s))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread());
    }

    public static rx.Observable<Bitmap> loadBitmapUsing(final String s, final Transformation client) {
        return rx.Observable.fromCallable(() -> decodeWith(client, s))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread());
    }

    static Bitmap decodeWith(Transformation client, String s) throws Exception {
        return client.transform(decodeBase64(s));
    }

    private static Bitmap decodeBase64(final String s) {

        Bitmap bitmap = null;

        // Null or empty input yields a null bitmap without decoding.
        if (!TextUtils.isEmpty(s)) {
            // skip an optional data URI prefix up to the comma
            byte[] bytes = Base64.decode(s.substring(s.indexOf(",") + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }

    static Bitmap decodeBitmap(String s) throws Exception { return decodeBase64(s); }
}
