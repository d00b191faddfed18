/*
 * Immutable protobuf message that carries a device id and a list of analytics messages, along with
 * any unknown fields read off the wire. The static ADAPTER encodes and decodes it. The
 * constructors store the list as an immutable copy, and newBuilder hands a mutable copy to a
 * builder for changes. equals and hashCode cover the unknown fields, device id and messages, and
 * hashCode is computed once and then cached.
 */
package com.valvovex.server.entity;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class UploadMessageRequest extends Message<UploadMessageRequest, UploadMessageRequest$Builder> {

    /**
     * The constructors never apply this default, so a deviceId that was never set stays null.
     */
    public static final String DEFAULT_DEVICEID = "";

    public static final ProtoAdapter<UploadMessageRequest> ADAPTER = new UploadMessageRequest$ProtoAdapter_UploadMessageRequest();

    private static final long serialVersionUID = 0L;


    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String deviceId;

    @WireField(
        tag = 2,
        adapter = "com.valvovex.mojisms.backend.mojisms.model.MessageForAnalytics#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<MessageForAnalytics> messages;

    public UploadMessageRequest(String deviceId, List<MessageForAnalytics> messages) {
        this(deviceId, messages, ByteString.EMPTY);
    }

    public UploadMessageRequest(String deviceId, List<MessageForAnalytics> messages, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.deviceId = deviceId;
        // Stores an immutable copy, so changes to the caller's list don't reach this message.
        this.messages = Internal.immutableCopyOf("messages", messages);
    }

    @Override public UploadMessageRequest$Builder newBuilder() {
        UploadMessageRequest$Builder builder = new UploadMessageRequest$Builder();
        builder.deviceId = deviceId;
        // Gives the builder its own mutable copy, so edits made through the builder leave this
        // message unchanged.
        builder.messages = Internal.copyOf("messages", messages);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UploadMessageRequest)) return false;
        UploadMessageRequest o = (UploadMessageRequest) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(deviceId, o.deviceId)
            && messages.equals(o.messages);
    }

    @Override public int hashCode() {
        // hashCode is a cache field inherited from Message, with 0 meaning not yet computed. A
        // value that really hashes to 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + messages.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        if (deviceId != null) builder.append(", deviceId=").append(deviceId);
        if (!messages.isEmpty()) builder.append(", messages=").append(messages);
        // Each part begins with ", ", so replacing the first two characters gives for example
        // UploadMessageRequest{deviceId=x}. When both parts are empty, replace just inserts the
        // prefix, giving UploadMessageRequest{}.
        return builder.replace(0, 2, "UploadMessageRequest{").append('}').toString();
    }
}
