/*
 * Gson fills every field; id and _id are distinct fields read from distinct JSON keys, and phones
 * is one Phone holding several numbers.
 */
package com.briritro.easyerp.data.model.crm.companies;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;
import com.briritro.easyerp.data.model.crm.leads.detail.Phone;

/** A row of the companies list: id matches the company's image and names it. */
public class CompanyListItem {

    public String id;
    public String _id;
    public String fullName;
    public String email;
    public Address address;
    public Phone phones;
}
