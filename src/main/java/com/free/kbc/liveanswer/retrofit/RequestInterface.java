/*
 * Retrofit API with one GET call to /refresh that returns a QueAns.
 */
package com.free.kbc.liveanswer.retrofit;

import com.free.kbc.liveanswer.QueAns;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RequestInterface {
    @GET("/refresh")
    Call<QueAns> getAns();
}
