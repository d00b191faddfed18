/*
 * Immutable Wire protobuf message with six optional fields, tags 1 to 6, each null when unset. The
 * static ADAPTER converts between instances and protobuf bytes: encode and encodedSize visit the
 * same non-null fields in tag order, and decode fills a Builder tag by tag, keeping tags it does
 * not recognise as unknown fields. Builder and newBuilder convert in both directions and carry
 * those unknown fields along, so a decoded message re-encodes with them intact. equals and
 * hashCode cover every field plus the unknown fields, and toString covers every field.
 */
package com.valvovex.server.entity;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class MessageForAnalytics extends Message<MessageForAnalytics, MessageForAnalytics.Builder> {
  /**
   * Single codec shared by all messages and handed to the Message base class by every constructor
   * call.
   */
  public static final ProtoAdapter<MessageForAnalytics> ADAPTER = new ProtoAdapter_MessageForAnalytics();

  private static final long serialVersionUID = 0L;

  /**
   * Default values per field; neither the constructors nor decode apply them, so an absent field
   * stays null rather than taking these values.
   */
  public static final String DEFAULT_FROM = "";

  public static final String DEFAULT_TO = "";

  public static final Long DEFAULT_TIME = 0L;

  public static final String DEFAULT_CONTENTTYPE = "";

  public static final String DEFAULT_TEXT = "";

  public static final Boolean DEFAULT_FROMMOJISMS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String from;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String to;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long time;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contentType;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean fromMojiSms;

  public MessageForAnalytics(String from, String to, Long time, String contentType, String text, Boolean fromMojiSms) {
    // Convenience constructor that attaches no unknown fields, using the empty byte string.
    this(from, to, time, contentType, text, fromMojiSms, ByteString.EMPTY);
  }

  public MessageForAnalytics(String from, String to, Long time, String contentType, String text, Boolean fromMojiSms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.from = from;
    this.to = to;
    this.time = time;
    this.contentType = contentType;
    this.text = text;
    this.fromMojiSms = fromMojiSms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.from = from;
    builder.to = to;
    builder.time = time;
    builder.contentType = contentType;
    builder.text = text;
    builder.fromMojiSms = fromMojiSms;
    // Copying the unknown fields means building from this builder yields a message equal to this
    // one, including fields from unrecognised tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MessageForAnalytics)) return false;
    MessageForAnalytics o = (MessageForAnalytics) other;
    // Unknown fields are compared first, then each field through Internal.equals, which treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(from, o.from)
        && Internal.equals(to, o.to)
        && Internal.equals(time, o.time)
        && Internal.equals(contentType, o.contentType)
        && Internal.equals(text, o.text)
        && Internal.equals(fromMojiSms, o.fromMojiSms);
  }

  @Override
  public int hashCode() {
    // The hashCode field in the Message base caches the result, with 0 meaning not yet computed,
    // so a message whose hash really is 0 recomputes on each call. Each step multiplies by 37 and
    // adds the next field's hash, using 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (from != null ? from.hashCode() : 0);
      result = result * 37 + (to != null ? to.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (contentType != null ? contentType.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (fromMojiSms != null ? fromMojiSms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (from != null) builder.append(", from=").append(from);
    if (to != null) builder.append(", to=").append(to);
    if (time != null) builder.append(", time=").append(time);
    if (contentType != null) builder.append(", contentType=").append(contentType);
    if (text != null) builder.append(", text=").append(text);
    if (fromMojiSms != null) builder.append(", fromMojiSms=").append(fromMojiSms);
    // Every part starts with ", ", so replacing the first two characters swaps the leading
    // separator for the prefix: from "a" and time 5 give "MessageForAnalytics{from=a, time=5}",
    // and with all fields null the empty builder becomes "MessageForAnalytics{}" because replace
    // clamps its end index.
    return builder.replace(0, 2, "MessageForAnalytics{").append('}').toString();
  }

  /**
   * Mutable counterpart whose setters return the builder for chaining; build snapshots the current
   * values into a new immutable message.
   */
  public static final class Builder extends Message.Builder<MessageForAnalytics, Builder> {
    public String from;

    public String to;

    public Long time;

    public String contentType;

    public String text;

    public Boolean fromMojiSms;

    public Builder from(String from) {
      this.from = from;
      return this;
    }

    public Builder to(String to) {
      this.to = to;
      return this;
    }

    public Builder time(Long time) {
      this.time = time;
      return this;
    }

    public Builder contentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder fromMojiSms(Boolean fromMojiSms) {
      this.fromMojiSms = fromMojiSms;
      return this;
    }

    @Override
    public MessageForAnalytics build() {
      // buildUnknownFields gathers whatever was added through addUnknownField during decode or
      // addUnknownFields in newBuilder.
      return new MessageForAnalytics(from, to, time, contentType, text, fromMojiSms, super.buildUnknownFields());
    }
  }

  static final class ProtoAdapter_MessageForAnalytics extends ProtoAdapter<MessageForAnalytics> {
    ProtoAdapter_MessageForAnalytics() {
      // LENGTH_DELIMITED is the wire type this message takes when nested in another, prefixed by
      // its byte length.
      super(FieldEncoding.LENGTH_DELIMITED, MessageForAnalytics.class);
    }

    @Override
    public int encodedSize(MessageForAnalytics value) {
      // Must total exactly what encode writes: each non-null field's tag plus value size, then the
      // raw unknown-field bytes, with null fields adding 0.
      return (value.from != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.from) : 0)
          + (value.to != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.to) : 0)
          + (value.time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.time) : 0)
          + (value.contentType != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.contentType) : 0)
          + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.text) : 0)
          + (value.fromMojiSms != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.fromMojiSms) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageForAnalytics value) throws IOException {
      // Fields are written in ascending tag order, nulls are skipped, and unknown-field bytes are
      // appended verbatim at the end.
      if (value.from != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.from);
      if (value.to != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.to);
      if (value.time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time);
      if (value.contentType != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.contentType);
      if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.text);
      if (value.fromMojiSms != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.fromMojiSms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageForAnalytics decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop to close this
      // message's scope in the reader.
      long token = reader.beginMessage();
      // nextTag yields -1 once this message's bytes are used up; a tag seen twice keeps only the
      // later value, because each setter replaces the field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.from(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.to(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.contentType(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.fromMojiSms(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are read by their wire encoding and stored raw, so they survive a
            // decode followed by encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MessageForAnalytics redact(MessageForAnalytics value) {
      // Only unknown fields are dropped; all six known fields, text included, are copied unchanged
      // because none is marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
