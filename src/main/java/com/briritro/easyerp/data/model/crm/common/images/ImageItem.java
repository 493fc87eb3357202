/*
 * Gson-filled pair whose id links an image to its list row.
 */
package com.briritro.easyerp.data.model.crm.common.images;

/** The image of a list item: the item's id and its image (a data URL or a path). */
public class ImageItem {

    public String id;
    public String imageSrc;
}
