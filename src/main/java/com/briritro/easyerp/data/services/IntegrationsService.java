/*
 * Retrofit interface for the sales-channel endpoints. It has two overloads of the channel list, a
 * GET for one channel, and a form POST that sets a channel's connection flag and answers with the
 * channel.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ResponseGetChannels;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Sales channels: the list (all, or of one type), one channel, and connecting or disconnecting it.
 */
public interface IntegrationsService {

    /**
     * The list without a type parameter; the overload below adds one.
     */
    @GET("integrations/channels")
    Observable<ResponseGetChannels> getChannels();

    /**
     * The same path with a type query value. Retrofit omits a null type, so passing null sends the
     * same request as the overload above.
     */
    @GET("integrations/channels")
    Observable<ResponseGetChannels> getChannels(@Query("type") String type);

    @GET("integrations/channels/{id}")
    Observable<Channel> getChannel(@Path("id") String id);

    /**
     * The flag is sent form-encoded as connected=true or connected=false, and the answer is read
     * as the updated Channel.
     */
    @FormUrlEncoded
    @POST("integrations/channels/{id}/connection")
    Observable<Channel> changeConnectStatus(@Path("id") String id, @Field("connected") boolean connected);
}
