/*
 * Parses the JSON envelope shared by the server responses into an ApiResult: a success flag from
 * the result field, an optional locate string, a message that is either text or a map of error
 * lists, and then either the typed data payload or an integer error code. Gson calls deserialize,
 * which hands off to parseResult.
 */
package com.valvovex.server;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.valvovex.common.log.GsonUtils;
import com.valvovex.server.entity.ApiResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance is created per payload class in ApiConverterFactory.
 */
public class ApiResultDeserializer<D> implements JsonDeserializer<ApiResult<D>> {
    /**
     * Class used to parse the data field, set once by the constructor.
     */
    private Class<D> dataClass;

    public ApiResultDeserializer(Class<D> c) {
        dataClass = c;
    }

    /**
     * The body must be a JSON object with a result field.
     */
    public ApiResult<D> parseResult(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        ApiResult<D> result = new ApiResult<D>();
        JsonObject resultObj = json.getAsJsonObject();
        // Only the exact string success counts, so any other value, such as a differing case,
        // marks the result as failed.
        result.isSuccess = "success".equals(resultObj.get("result").getAsString());

        // Absent fields leave the matching ApiResult field at its default.
        JsonElement locate = resultObj.get("locate");
        if (locate != null) {
            result.locate = locate.getAsString();
        }

        // A message of type JsonPrimitive is kept as text; a message of type JsonObject becomes errMessages, a map from
        // keys to lists of strings. Any other shape is ignored.
        JsonElement message = resultObj.get("message");
        if (message != null) {
            if (message instanceof JsonPrimitive) {
                result.message = message.getAsString();
            } else if (message instanceof JsonObject) {
                result.errMessages = context.deserialize(message
                        , new TypeToken<HashMap<String, ArrayList<String>>>() {
                        }.getType());
            }
        }

        // Data is read only for a successful result and errorCode only for a failed one, so a
        // failed response that also carries data keeps data unset.
        if (result.isSuccess) {
            JsonElement data = resultObj.get("data");
            if (data != null) {
                // Parsed by dataClass rather than typeOfT, so the payload type comes from the
                // constructor.
                result.data = GsonUtils.fromJson(data, dataClass);
            }
        } else {
            JsonElement errCode = resultObj.get("errorCode");
            if (errCode != null) {
                result.errorCode = errCode.getAsInt();
            }
        }
        return result;
    }

    /**
     * The requested type is passed along but parseResult does not use it.
     */
    @Override
    public ApiResult<D> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return parseResult(json, type, context);
    }
}
