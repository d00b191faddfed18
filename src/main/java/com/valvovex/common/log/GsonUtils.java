/*
 * Wraps one shared Gson instance for parsing JSON from strings, parse trees and files, and for
 * serializing objects. The string and tree parsers catch every exception and return null, so a
 * caller cannot tell bad input from a JSON null; the file readers instead let IO and syntax errors
 * reach the caller.
 */
package com.valvovex.common.log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;

public class GsonUtils {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;
        try {
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
        }
        return t;
    }

    public static <T> T fromJson(String json, Type type) {
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return t;
    }

    public static <T> T fromJson(JsonElement jsonElement, Class<T> classOfT) {
        T t = null;
        try {
            t = gson.fromJson(jsonElement, classOfT);
        } catch (Exception e) {
            // Unlike the string overloads, a failure here prints its stack trace before null is
            // returned.
            e.printStackTrace();
        }
        return t;
    }

    /**
     * The reader is closed before returning. IO and syntax errors reach the caller.
     */
    public static <T> T readJsonFile(String filePath, Type type) throws IOException {
        try (JsonReader json = new JsonReader(new FileReader(filePath))) {
            return gson.fromJson(json, type);
        }
    }

    public static <T> T readJsonFile(String filePath, Class<T> clazz) throws IOException, JsonSyntaxException {
        try (JsonReader json = new JsonReader(new FileReader(filePath))) {
            return gson.fromJson(json, clazz);
        }
    }

    public static String toJson(Object o) {
        // A null argument serializes to the text null.
        return gson.toJson(o);
    }
}
