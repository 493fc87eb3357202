/*
 * Gives the HR repositories one static import point for the HR service.
 */
package com.briritro.easyerp.domain.hr;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.services.HrService;

/** The HR service. */
public final class HrCalls {

    private HrCalls() {
    }

    /**
     * Asks Rest for the HrService on every call; nothing is cached here.
     */
    public static HrService service() {
        return Rest.getInstance().create(HrService.class);
    }
}
