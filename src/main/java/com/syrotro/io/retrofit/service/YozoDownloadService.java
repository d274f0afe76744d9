/*
 * Declares a GET whose full URL is passed per call; @Streaming hands back the body unbuffered for
 * incremental reading.
 */
package com.syrotro.io.retrofit.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @className: YozoDownloadService
 **/
public interface YozoDownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String  url);
}
