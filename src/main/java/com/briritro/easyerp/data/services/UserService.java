/*
 * Retrofit interface for the session and account endpoints. Login, sign-up and the password change
 * POST a string map as the request body. Logout, the current user and the organization settings
 * are plain GETs. Every call answers with an RxJava 1 Observable.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.user.LoginResponse;
import com.briritro.easyerp.data.model.user.ResponseMessage;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The user's session and account: log in (login or email), sign up, log out, the current user,
 * the organization settings and the password change.
 */
public interface UserService {

    /**
     * The credentials map is sent as the request body, and the configured converter turns its
     * entries into the body's fields.
     */
    @POST("users/login")
    Observable<LoginResponse> login(@Body Map<String, String> credentials);

    /**
     * Sign-up answers with the same LoginResponse model as login.
     */
    @POST("users/signUp")
    Observable<LoginResponse> signUp(@Body Map<String, String> account);

    /**
     * Logout is a GET with no parameters, and its answer is read as a ResponseMessage.
     */
    @GET("users/logout")
    Observable<ResponseMessage> logout();

    /**
     * Takes no parameters, so the server works out which user is current from the request itself.
     */
    @GET("users/current")
    Observable<UserInfo> getCurrentUser();

    @GET("organizationSettings")
    Observable<ResponseGetOrganizationSettings> getOrganizationSettings();

    /**
     * Sent as a map body, like login, and answered with a ResponseMessage.
     */
    @POST("users/changePassword")
    Observable<ResponseMessage> changePassword(@Body Map<String, String> passwords);
}
