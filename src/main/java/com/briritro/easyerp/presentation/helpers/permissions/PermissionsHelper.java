/*
 * Holds the context it was created with; getInstance builds a new helper on every call, so no
 * state is shared between callers.
 */
package com.briritro.easyerp.presentation.helpers.permissions;

import android.content.Context;

/** The screen's runtime-permission helper, one per call as the generated screens inject it. */
public class PermissionsHelper {

    private final Context context;

    private PermissionsHelper(Context context) {
        this.context = context;
    }

    public static PermissionsHelper getInstance(Context context) {
        return new PermissionsHelper(context);
    }
}
