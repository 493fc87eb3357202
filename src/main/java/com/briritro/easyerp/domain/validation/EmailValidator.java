/*
 * Checks an email field value against Android's EMAIL_ADDRESS pattern.
 */
package com.briritro.easyerp.domain.validation;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * An email address as the sign-up form takes it.
 */
public class EmailValidator {

    private EmailValidator() {
    }

    public static EmailValidator getInstance(Context context) {
        return new EmailValidator();
    }

    public boolean isValid(String value) {
        // Null or empty fails at once; otherwise the trimmed text must match in full, so spaces
        // around a valid address pass while spaces alone fail.
        return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches();
    }
}
