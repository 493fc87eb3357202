/*
 * Selectable company row keyed by the company's id. The image address is supplied when the row is
 * built and stored beside the company, so binding does not rebuild it. Both are fixed at
 * construction.
 */
package com.briritro.easyerp.presentation.holders.data.models;

import com.briritro.easyerp.data.model.crm.companies.CompanyListItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the companies list: the company and the address of its image. */
public class CompanyModel extends SelectableItem {

    private final CompanyListItem company;
    private final String imageUrl;

    public CompanyModel(CompanyListItem company, String imageUrl) {
        this.company = company;
        this.imageUrl = imageUrl;
    }

    public CompanyListItem getCompany() {
        return company;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemId() {
        return company.id;
    }
}
