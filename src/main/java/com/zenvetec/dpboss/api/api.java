package com.zenvetec.dpboss.api;

import com.zenvetec.dpboss.model.UpdateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's endpoints, as Retrofit calls.
 */
public interface api {

    /** Saves the profile that data carries, for the account its username and token name. */
    @POST("update")
    Call<UpdateResponse> UPDATE(@Body UpdateSendData data);
}
