/*
 * Collects a device id and a list of analytics messages, then builds an UploadMessageRequest from
 * them together with any unknown fields the base builder has gathered. Setters return the builder
 * so calls can be chained.
 */
package com.valvovex.server.entity;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class UploadMessageRequest$Builder extends Message.Builder<UploadMessageRequest, UploadMessageRequest$Builder> {
    public String deviceId;

    public List<MessageForAnalytics> messages;

    public UploadMessageRequest$Builder() {
        // Starts with a mutable list so the decoder can append messages one at a time through the
        // public field.
        messages = Internal.newMutableList();
    }

    public UploadMessageRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public UploadMessageRequest$Builder messages(List<MessageForAnalytics> messages) {
        // Rejects a list that holds null elements before storing it; the reference is stored as
        // given, so later changes to that list show up here.
        Internal.checkElementsNotNull(messages);
        this.messages = messages;
        return this;
    }

    @Override public UploadMessageRequest build() {
        return new UploadMessageRequest(deviceId, messages, super.buildUnknownFields());
    }
}
