/*
 * Declares the two endpoints Retrofit turns into calls, relative to ApiClient.baseUrl.
 */
package com.smart.allstrickerforwhatsapp.Rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * The four fields go form-encoded in the POST body, with the token in the Authorization
     * header; the untyped result is left to the caller.
     */
    @FormUrlEncoded
    @POST("videolist")
    Call<Object> getVdo(@Header("Authorization") String authHeader,
                        @Field("key") String key,
                        @Field("user") String user,
                        @Field("app_id") String appId,
                        @Field("packagename") String packagename);

    @GET("applist")
    Call<JsonObject> getapplist();
}
