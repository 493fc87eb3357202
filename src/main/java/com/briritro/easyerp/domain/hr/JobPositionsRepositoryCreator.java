/*
 * Keeps the one JobPositionsRepository and creates it on first request.
 */
package com.briritro.easyerp.domain.hr;

import android.content.Context;

/** Hands out the one JobPositionsRepository. */
public final class JobPositionsRepositoryCreator {

    private static JobPositionsRepository instance;

    private JobPositionsRepositoryCreator() {
    }

    /**
     * Synchronized, so concurrent first calls still create one repository. The context is not
     * used.
     */
    public static synchronized JobPositionsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new JobPositionsRepository();
        }
        return instance;
    }
}
