/*
 * A plain postal address for HR records, with every part kept as a string.
 */
package com.briritro.easyerp.data.model.hr.common;

/**
 * A postal address.
 */
public class Address {

    public String street;
    public String city;
    public String state;
    public String zip;
    public String country;
}
