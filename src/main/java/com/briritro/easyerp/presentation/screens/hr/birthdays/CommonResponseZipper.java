/*
 * Combines a birthdays response and an image list into one BirthdaysCommonResponse, as one shared
 * stateless zip function.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysCommonResponse;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;

/**
 * Combines birthdays and their images into one response
 */
final class CommonResponseZipper implements rx.functions.Func2 {

    private static final CommonResponseZipper INSTANCE = new CommonResponseZipper();

    private CommonResponseZipper() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object p1, Object p2) {
        // The first value is cast to BirthdaysResponse and the second to ResponseGetTotalItems, so
        // swapping the two sources throws ClassCastException.
        return new BirthdaysCommonResponse((BirthdaysResponse) p1, (ResponseGetTotalItems) p2);
    }
}
