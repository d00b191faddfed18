package com.valvovex.server;

import com.google.a.k;
import com.google.a.l;
import com.google.a.m;
import com.google.a.p;
import com.google.a.q;
import com.google.a.r;
import com.google.a.c.a_2;
import com.valvovex.common.log.GsonUtils;
import com.valvovex.server.entity.ApiResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds an ApiResult from the response envelope and parses only the data field as dataClass.
 */
public class ApiResultDeserializer<D> implements l<ApiResult<D>> {
    private Class<D> dataClass;

    public ApiResultDeserializer(Class<D> c) {
        dataClass = c;
    }

    /**
     * The root must be an object that has a "result" field, or parsing fails.
     */
    public ApiResult<D> parseResult(m json, Type typeOfT, k context)
            throws q {
        ApiResult<D> result = new ApiResult<D>();
        p resultObj = json.k();
        // Only the exact value "success" counts as success; any other value is a failure.
        result.isSuccess = "success".equals(resultObj.a("result").b());

        m locate = resultObj.a("locate");
        if (locate != null) {
            result.locate = locate.b();
        }

        // A message of type r is kept as text; a message of type p becomes errMessages, a map from
        // keys to lists of strings. Any other shape is ignored.
        m message = resultObj.a("message");
        if (message != null) {
            if (message instanceof r) {
                result.message = message.b();
            } else if (message instanceof p) {
                result.errMessages = context.a(message
                        , new a_2<HashMap<String, ArrayList<String>>>() {
                        }.b());
            }
        }

        // data is read only on success and errorCode only on failure, so a failed result never has
        // data set.
        if (result.isSuccess) {
            m data = resultObj.a("data");
            if (data != null) {
                result.data = GsonUtils.fromJson(data, dataClass);
            }
        } else {
            m errCode = resultObj.a("errorCode");
            if (errCode != null) {
                result.errorCode = errCode.e();
            }
        }
        return result;
    }

    /**
     * Delegates to parseResult so the parsing can be called directly.
     */
    @Override
    public ApiResult<D> b(m json, Type type, k context) throws q {
        return parseResult(json, type, context);
    }
}
