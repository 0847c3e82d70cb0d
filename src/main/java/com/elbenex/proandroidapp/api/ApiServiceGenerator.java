/*
 * Creates Retrofit clients for a given service interface. Each client is built fresh, against the
 * base URL read from Preferences at call time. createService parses bodies with a Gson that skips
 * fields declared by RealmObject and reads dates in the DATE_FORMAT pattern. createNonJsonService
 * instead registers a converter that returns each body as a String.
 */
package com.elbenex.proandroidapp.api;

import android.content.Context;

import com.elbenex.proandroidapp.utils.Preferences;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.ResponseBody;

import io.realm.RealmObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds the API clients against the base URL stored in Preferences.
 */
public class ApiServiceGenerator {

    /**
     * Year-month-day, a literal 'T', then 24-hour time to the second, with no zone or fraction.
     * Gson fails to parse a date in any other form.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static <S> S createService(Class<S> serviceClass, Context context) {
        // Models extend RealmObject; its own fields are not part of the JSON.
        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only fields declared on RealmObject itself; the model subclass's
                        // own fields are still read and written.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .setDateFormat(DATE_FORMAT)
                .create();
        return builder(context).addConverterFactory(GsonConverterFactory.create(gson)).build().create(serviceClass);
    }

    /**
     * Every answer is handed back as the raw body text.
     */
    public static <S> S createNonJsonService(Class<S> serviceClass, Context context) {
        return builder(context).addConverterFactory(new StringConverterFactory()).build().create(serviceClass);
    }

    private static Retrofit.Builder builder(Context context) {
        // Read on each call, so a changed base URL affects clients built afterwards, but not ones
        // already made.
        return new Retrofit.Builder().baseUrl(Preferences.getBaseUrl(context));
    }

    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
            // Returning null declines any answer type other than String, so Retrofit looks
            // elsewhere for a converter for it.
            if (type != String.class) {
                return null;
            }
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody body) throws IOException {
                    // Reads the whole body into memory as one string.
                    return body.string();
                }
            };
        }
    }
}
