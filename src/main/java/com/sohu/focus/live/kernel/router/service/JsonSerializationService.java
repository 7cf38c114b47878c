/*
 * One Gson instance does both directions for every call. parseObject takes a full Type, so generic
 * targets such as a list of a model class keep their element type.
 */
package com.sohu.focus.live.kernel.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns objects passed between routes into JSON and back, with Gson.
 */
public class JsonSerializationService implements SerializationService {

    /**
     * Gson instances are thread-safe, so one can serve all routes.
     */
    private final Gson gson = new Gson();

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
    }
}
