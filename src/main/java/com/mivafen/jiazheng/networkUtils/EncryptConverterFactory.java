package com.mivafen.jiazheng.networkUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads reply bodies as JSON into the call's declared type (every api call declares Gson's
 * JsonObject). Request bodies are FormBody or multipart parts, which Retrofit sends itself.
 */
public class EncryptConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    value.close();
                }
            }
        };
    }
}
