/*
 * Retrofit interface for the backend: each method is an HTTP GET on a path resolved against
 * BASE_URL. Each returned Call is run by the caller with execute or enqueue.
 */
package com.prinebex.fiaf.RestClient;

import com.prinebex.fiaf.Models.DashboardModel;
import com.prinebex.fiaf.Models.GalleryModel;
import com.prinebex.fiaf.Models.NewsModel;
import com.prinebex.fiaf.Models.VideoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ServiceRequest {

    /**
     * The three query values are appended to the URL, for example
     * index?device=...&token=...&lang=....
     */
    @GET("index")
    Call<DashboardModel> getDashboardData(@Query("device") String device, @Query("token")
            String token, @Query("lang") String lang);

    @GET("news")
    Call<List<NewsModel>> getNews();

    @GET("galleries")
    Call<List<GalleryModel>> getGallery();

    /**
     * Raw maps with no typed model, so callers must read fields by key and cast them.
     */
    @GET("dramas")
    Call<ArrayList<HashMap>> getMonoDramas();

    @GET("locations")
    Call<ArrayList<HashMap>> getLocations();

    @GET("bands")
    Call<ArrayList<HashMap>> getMusicalTroupes();

    @GET("videos")
    Call<ArrayList<VideoModel>> getVideos();

    /**
     * Requests the data for one push message, picked by its id.
     */
    @GET("push")
    Call<HashMap> getPushData (@Query("id")
            String id);

    @GET("lang")
    Call<List> changeLanguage (@Query("device") String device, @Query("token")
            String token, @Query("lang") String lang);
}
