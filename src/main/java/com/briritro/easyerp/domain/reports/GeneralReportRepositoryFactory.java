/*
 * Subclass of GeneralReportRepository that keeps the context it was created with; create returns a
 * new instance each time, and the implicit super call sets up the service.
 */
package com.briritro.easyerp.domain.reports;

import android.content.Context;

/**
 * Built only through create(), because the constructor is private.
 */
public final class GeneralReportRepositoryFactory extends GeneralReportRepository {

    private Context context;

    private GeneralReportRepositoryFactory(Context context) {
        this.context = context;
    }

    public static GeneralReportRepositoryFactory create(Context context) {
        return new GeneralReportRepositoryFactory(context);
    }
}
