/*
 * Keeps the one ApplicationsRepository and creates it the first time create is called.
 */
package com.briritro.easyerp.domain.applications;

import android.content.Context;

/** Hands out the one ApplicationsRepository. */
public final class RepositoryCreator {

    private static ApplicationsRepository instance;

    private RepositoryCreator() {
    }

    /**
     * Synchronized, so concurrent first calls still create one repository. The context is not
     * used.
     */
    public static synchronized ApplicationsRepository create(Context context) {
        if (instance == null) {
            instance = new ApplicationsRepository();
        }
        return instance;
    }
}
