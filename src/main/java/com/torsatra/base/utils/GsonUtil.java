package com.torsatra.base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welvono.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON转换工具
 */
public class GsonUtil {
    private Gson gson;

    /**
     * 单例模式
     */
    public static GsonUtil getInstance() {
        return GsonUtil.Holder.gsonUtil;
    }

    /**
     * The holder creates the instance on the first getInstance call, and all calls then share one
     * Gson.
     */
    static class Holder {
        public static GsonUtil gsonUtil = new GsonUtil();
    }

    private GsonUtil() {
        gson = new GsonBuilder().create();
    }

    /**
     * 把对象转换成json
     */
    public String toJson(final Object object) {
        return gson.toJson(object);
    }

    /**
     * 把json字符串转换为对象
     *
     * @param json
     * @param clazz
     * @param <T>
     */
    public <T> T toClass(final String json, final Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 把json字符串转换为List
     *
     * @param json
     * @param clazz list item的类型
     * @param <T>   list item类型
     */
    public <T> List<T> toList(final String json, final Class<T> clazz) {
        List<T> entityList = new ArrayList<T>();
        // Null, empty or non-JSON input gives an empty list. A parse failure partway through
        // also gives an empty list. A JSON object instead of an array gives an empty list too.
        if (!TextUtils.isEmpty(json) && JsonUtil.isJson(json)) {
            // 捕捉解析异常和空指针
            try {
                final JsonArray jArray = new JsonParser().parse(json).getAsJsonArray();
                for (final JsonElement obj : jArray) {
                    entityList.add(gson.fromJson(obj, clazz));
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
                entityList.clear();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                entityList.clear();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return entityList;
    }

    public <T> List toList(final String json, TypeToken<List<T>> t) {
        List<T> entityList = new ArrayList<T>();
        try {
            // Gson returns null for null or empty input, so this can return null. On a parse error
            // the empty list is returned.
            entityList = gson.fromJson(json, t.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return entityList;
    }
}
