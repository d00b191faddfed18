/*
 * Converts UploadMessageRequest to and from protobuf wire format, with field 1 as the device id
 * string and field 2 as the repeated messages. Sizing and encoding skip a null device id, and both
 * include the retained unknown-field bytes so they survive a round trip. Decoding fills an
 * UploadMessageRequest$Builder tag by tag and builds once at the end. Redaction returns a copy
 * with each message redacted and the unknown fields dropped.
 */
package com.valvovex.server.entity;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

final class UploadMessageRequest$ProtoAdapter_UploadMessageRequest extends ProtoAdapter<UploadMessageRequest> {

    UploadMessageRequest$ProtoAdapter_UploadMessageRequest() {
        super(FieldEncoding.LENGTH_DELIMITED, UploadMessageRequest.class);
    }

    @Override public int encodedSize(UploadMessageRequest value) {
        // Must match exactly what encode writes. For example, id "ab" with no messages and no
        // unknown fields gives 1 tag byte + 1 length byte + 2 = 4, and a null id adds 0.
        return (value.deviceId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.deviceId) : 0)
            + MessageForAnalytics.ADAPTER.asRepeated().encodedSizeWithTag(2, value.messages)
            + value.unknownFields().size();
    }

    @Override public void encode(ProtoWriter writer, UploadMessageRequest value) throws IOException {
        if (value.deviceId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deviceId);
        MessageForAnalytics.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.messages);
        writer.writeBytes(value.unknownFields());
    }

    @Override public UploadMessageRequest decode(ProtoReader reader) throws IOException {
        UploadMessageRequest$Builder builder = new UploadMessageRequest$Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bounds, which ends the loop.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.deviceId(ProtoAdapter.STRING.decode(reader)); break;
                // Each occurrence of tag 2 appends one message, so repeated entries build up in
                // wire order.
                case 2: builder.messages.add(MessageForAnalytics.ADAPTER.decode(reader)); break;
                // Unrecognized tags are read with their own raw encoding and kept on the builder,
                // so re-encoding writes them back.
                default: {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        // Closes the scope opened by beginMessage and must come after the loop has read every
        // field.
        reader.endMessage(token);
        return builder.build();
    }

    @Override public UploadMessageRequest redact(UploadMessageRequest value) {
        UploadMessageRequest$Builder builder = value.newBuilder();
        // Redacts each message in place in the builder's copied list, so the original value is
        // left untouched.
        Internal.redactElements(builder.messages, MessageForAnalytics.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
