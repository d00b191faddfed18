/*
 * Gives subclasses the raw HTTP entity and a detected JSON content type instead of a byte body.
 * handleResponse stores the entity and type in fields, then calls the base class's
 * sendSuccessMessage or sendFailureMessage depending on the status code. The onSuccess and
 * onFailure overrides ignore their byte body and pass the stored fields to the abstract onJson
 * callbacks. The fields hold only the latest response, so handleResponse must run before those
 * callbacks.
 */
package com.baidu.tts.online.request;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;

public abstract class JsonResponseHandler extends com.baidu.tts.http.BaseResponseHandler {
    private HttpEntity entity;
    private String responseType;

    @Override
    public void handleResponse(HttpResponse response) throws IOException {
        // An interrupted thread returns without sending any message.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        StatusLine status = response.getStatusLine();
        entity = response.getEntity();
        responseType = detectResponseType(entity);
        if (!Thread.currentThread().isInterrupted()) {
            // Any status of 300 or above, redirects included, is reported as a failure with an
            // HttpResponseException built from the status line.
            if (status.getStatusCode() >= 300) {
                sendFailureMessage(status.getStatusCode(), response.getAllHeaders(), null,
                        new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()));
            } else {
                sendSuccessMessage(status.getStatusCode(), response.getAllHeaders(), null);
            }
        }
    }

    String detectResponseType(HttpEntity entity) {
        String result = null;
        Header header = entity.getContentType();
        // Only an exact header match counts: a value such as "application/json; charset=utf-8"
        // leaves the type null.
        if (header != null && "application/json".equals(header.getValue())) {
            result = "application/json";
        }
        return result;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        onJsonSuccess(statusCode, headers, responseType, entity);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        onJsonFailure(statusCode, headers, responseType, entity, error);
    }

    public abstract void onJsonSuccess(int statusCode, Header[] headers,
            String responseType, HttpEntity entity);

    public abstract void onJsonFailure(int statusCode, Header[] headers,
            String responseType, HttpEntity entity, Throwable error);
}
