/*
 * Extends Address with the name the shipment goes to; all the address fields are inherited.
 */
package com.briritro.easyerp.data.model.crm.persons.details;

import com.briritro.easyerp.data.model.crm.leads.detail.Address;

/** An address that goods are shipped to, with the name it is shipped to. */
public class ShippingAddress extends Address {

    public String name;
}
