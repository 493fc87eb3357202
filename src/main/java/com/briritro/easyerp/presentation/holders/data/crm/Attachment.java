/*
 * Recycler row data holding one Customer, fixed at construction and exposed unchanged through
 * getCustomer.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.leads.detail.Customer;
import com.recycler.adapter.ItemData;

/** A contact row of a details screen: the contact (customer) it shows. */
public class Attachment extends ItemData {

    private final Customer customer;

    public Attachment(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }
}
