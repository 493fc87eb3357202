package com.briritro.easyerp.data.model.user;

/**
 * A plain answer of the server: a success text, or the error text of a refused request.
 */
public class ResponseMessage {
    public String success;
    public String error;
}
