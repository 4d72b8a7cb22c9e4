package com.valnora.laifucun.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns a request's parameters into the query text that HttpUtils appends to a URL constant, and
 * the server's JSON back into beans.
 */
public class JsonMananger {

    /**
     * @return "?key=value&..." with each value URL-encoded, in the parameters' order; "" when
     * there are none
     */
    public static String beanToJson(Object obj) throws HttpException {
        if (obj == null) {
            throw new HttpException("no parameters");
        }
        JSONObject params = obj instanceof JSONObject ? (JSONObject) obj : (JSONObject) JSON.toJSON(obj);
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new HttpException(e);
        }
        return query.toString();
    }

    public static <T> T jsonToBeanNew(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
