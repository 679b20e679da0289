/*
 * Builds a new Retrofit instance on every call, converting JSON with Gson for the given base URL.
 */
package com.prinebex.fiaf.RestClient;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    /**
     * The backend's JSON keys are snake_case (name_en, pdf_guide), the models' fields camelCase.
     */
    public static Retrofit getClient(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in a slash, so callers must pass one
        // that does.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .build();
    }
}
