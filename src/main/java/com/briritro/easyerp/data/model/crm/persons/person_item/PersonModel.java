/*
 * A list row for a person, filled from JSON, with the name, email, address and a single Phone
 * object rather than a list.
 */
package com.briritro.easyerp.data.model.crm.persons.person_item;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;
import com.briritro.easyerp.data.model.crm.leads.detail.Phone;

/** A row of the persons list: id matches the person's image, _id names the person. */
public class PersonModel {

    public String id;
    public String _id;
    public String fullName;
    public String email;
    public Address address;
    public Phone phones;
}
