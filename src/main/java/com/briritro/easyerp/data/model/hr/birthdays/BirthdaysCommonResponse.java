/*
 * Combines the birthday lists with the image page fetched for them so the two arrive together. The
 * constructor keeps the references it is given.
 */
package com.briritro.easyerp.data.model.hr.birthdays;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;

/**
 * The birthdays together with the images of the employees in them.
 */
public class BirthdaysCommonResponse {

    public BirthdaysResponse birthdays;
    public ResponseGetTotalItems<ImageItem> images;

    public BirthdaysCommonResponse(BirthdaysResponse birthdays, ResponseGetTotalItems<ImageItem> images) {
        this.birthdays = birthdays;
        this.images = images;
    }
}
