/*
 * Pairs a page of persons with the image list fetched alongside it, so both results can be handled
 * as one value.
 */
package com.briritro.easyerp.data.model.crm.persons;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;

/** A page of persons together with their images. */
public class CommonPersonsResponse {

    public ResponseGetTotalItems<PersonModel> responseGetPersons;
    public ResponseGetTotalItems<ImageItem> responseGetImages;

    /**
     * Stores the two references as given, without copying them. Either one is null if the caller
     * passes null.
     */
    public CommonPersonsResponse(ResponseGetTotalItems<PersonModel> responseGetPersons,
                                 ResponseGetTotalItems<ImageItem> responseGetImages) {
        this.responseGetPersons = responseGetPersons;
        this.responseGetImages = responseGetImages;
    }
}
