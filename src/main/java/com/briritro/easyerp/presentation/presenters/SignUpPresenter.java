/*
 * Holds the first step's values in a map until the second step, then merges them into a request
 * for UserService.signUp. setAccount must come before signUp, or the request carries no email or
 * password. Each getInstance call builds a new presenter with an empty map, so both steps must use
 * the same instance.
 */
package com.briritro.easyerp.presentation.presenters;

import android.content.Context;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.user.LoginResponse;
import com.briritro.easyerp.data.services.UserService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Sign-up in two steps: the first keeps the name, email and password; the second adds phone,
 * company and website and sends the whole account to the server.
 */
public class SignUpPresenter {

    private final UserService userService;
    private final Map<String, String> account = new HashMap<>();

    private SignUpPresenter(UserService userService) {
        this.userService = userService;
    }

    public static SignUpPresenter getInstance(Context context) {
        return new SignUpPresenter(Rest.getInstance().getUserService());
    }

    public void setAccount(String firstName, String lastName, String email, String password) {
        account.put("first", firstName);
        account.put("last", lastName);
        account.put("email", email);
        account.put("pass", password);
    }

    /** The second step: the names as corrected there, and the company's details. */
    public Observable<LoginResponse> signUp(String firstName, String lastName, String phone,
                                            String company, String website) {
        // Works on a copy, so the stored first-step map keeps its values. The first and last names
        // passed here replace the ones given to setAccount.
        Map<String, String> request = new HashMap<>(account);
        request.put("first", firstName);
        request.put("last", lastName);
        request.put("phone", phone);
        request.put("company", company);
        request.put("website", website);
        return userService.signUp(request);
    }
}
