/*
 * Checks a website field value against Android's WEB_URL pattern.
 */
package com.briritro.easyerp.domain.validation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * A website address as the sign-up form takes it.
 */
public class SiteValidator {

    private SiteValidator() {
    }

    public static SiteValidator getInstance(Context context) {
        return new SiteValidator();
    }

    public boolean isValid(String value) {
        // Null or empty fails; the trimmed text must match as a whole, so surrounding spaces are
        // ignored and a value of only spaces fails.
        return !TextUtils.isEmpty(value) && Patterns.WEB_URL.matcher(value.trim()).matches();
    }
}
