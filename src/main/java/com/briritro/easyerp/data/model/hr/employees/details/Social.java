/*
 * Holds two profile link strings exactly as the server sends them.
 */
package com.briritro.easyerp.data.model.hr.employees.details;

/**
 * Social network profile links.
 */
public class Social {

    public String linkedIn;
    public String facebook;
}
