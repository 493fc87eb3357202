/*
 * Checks a phone field value against Android's PHONE pattern.
 */
package com.briritro.easyerp.domain.validation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * A phone number as the sign-up form takes it.
 */
public class PhoneValidator {

    private PhoneValidator() {
    }

    public static PhoneValidator getInstance(Context context) {
        return new PhoneValidator();
    }

    public boolean isValid(String value) {
        // Null or empty fails; the trimmed text must match as a whole, so surrounding spaces are
        // ignored and a value of only spaces fails.
        return !TextUtils.isEmpty(value) && Patterns.PHONE.matcher(value.trim()).matches();
    }
}
