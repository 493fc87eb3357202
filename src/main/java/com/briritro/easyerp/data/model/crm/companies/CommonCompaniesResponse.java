/*
 * Joins a page of company rows and a page of their images into one value, so rows can be matched
 * to images by id. The constructor stores both references as given, without copying them or
 * checking that the two pages line up.
 */
package com.briritro.easyerp.data.model.crm.companies;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;

/** A page of companies together with their images. */
public class CommonCompaniesResponse {

    public ResponseGetTotalItems<CompanyListItem> responseGetCompanies;
    public ResponseGetTotalItems<ImageItem> responseGetImages;

    public CommonCompaniesResponse(ResponseGetTotalItems<CompanyListItem> responseGetCompanies,
                                   ResponseGetTotalItems<ImageItem> responseGetImages) {
        this.responseGetCompanies = responseGetCompanies;
        this.responseGetImages = responseGetImages;
    }
}
