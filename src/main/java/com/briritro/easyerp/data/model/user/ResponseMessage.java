/*
 * Holds a single error string that Gson fills from the "error" key.
 */
package com.briritro.easyerp.data.model.user;

/**
 * A plain answer of the server: the error text of a refused request.
 */
public class ResponseMessage {
    public String error;
}
