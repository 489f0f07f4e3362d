package com.branevia.ipnewprotocol.utils;

import com.google.gson.Gson;

/**
 * 描述：[Gson 通用转换]
 * <p>
 * Malformed JSON throws Gson's unchecked JsonSyntaxException to the caller.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * json 字符串转成对象
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * 对象转成 json 字符串
     */
    public static String gsonString(Object object) {
        return gson.toJson(object);
    }
}
