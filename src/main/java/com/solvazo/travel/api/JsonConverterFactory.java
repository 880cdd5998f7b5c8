/*
 * Each create call builds a new Retrofit converter factory around a default Gson instance, with no
 * custom adapters or naming policy.
 */
package com.solvazo.travel.api;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Turns each JSON answer into the type that the service method declares, with Gson.
 */
public class JsonConverterFactory {
    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}
