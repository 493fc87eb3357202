/*
 * Wraps the organization settings under the key "data".
 */
package com.briritro.easyerp.data.model.user.organization;

public class ResponseGetOrganizationSettings {
    public OrganizationSettings data;
}
