/*
 * Holds the user id and session date, both as strings.
 */
package com.briritro.easyerp.data.model.user;

/**
 * The answer to log in and sign up: the user's id and the date until which the opened session
 * is valid (the session itself travels in a cookie).
 */
public class LoginResponse {
    public String userId;
    public String sessionDate;
}
