/*
 * Defines an immutable protobuf message of nine optional string fields, tags 1 to 9, named imei
 * through guId, with Wire encoding and decoding. Messages are built through the constructors or
 * the Builder, turned back into a Builder by newBuilder, and serialized by ADAPTER, whose size,
 * encode and decode paths all walk the same tag order. Tags that this schema does not define are
 * kept as unknown bytes and written back on re-encoding. The empty-string DEFAULT_ constants are
 * not applied by this code, so an unset field stays null rather than "".
 */
package com.ixtavio.overseas.ad.biz.strategy.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DevId extends Message<DevId, DevId.Builder> {
  /**
   * Passed to every instance through the superclass constructor; the Message base uses it for
   * serialization of this type.
   */
  public static final ProtoAdapter<DevId> ADAPTER = new ProtoAdapter_DevId();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IMEI = "";

  public static final String DEFAULT_ANID = "";

  public static final String DEFAULT_MAC = "";

  public static final String DEFAULT_OUID = "";

  public static final String DEFAULT_DUID = "";

  public static final String DEFAULT_UA = "";

  public static final String DEFAULT_GAID = "";

  public static final String DEFAULT_UNIONID = "";

  public static final String DEFAULT_GUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imei;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String anId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mac;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ouId;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String duId;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ua;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gaId;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unionId;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String guId;

  /**
   * Creates a message with no retained unknown fields; any of the nine strings may be null,
   * meaning absent on the wire.
   */
  public DevId(String imei, String anId, String mac, String ouId, String duId, String ua,
      String gaId, String unionId, String guId) {
    this(imei, anId, mac, ouId, duId, ua, gaId, unionId, guId, ByteString.EMPTY);
  }

  public DevId(String imei, String anId, String mac, String ouId, String duId, String ua,
      String gaId, String unionId, String guId, ByteString unknownFields) {
    // Stores the adapter and the unknown-field bytes in the Message base, where unknownFields()
    // later reads them back for equals, hashCode and encoding.
    super(ADAPTER, unknownFields);
    this.imei = imei;
    this.anId = anId;
    this.mac = mac;
    this.ouId = ouId;
    this.duId = duId;
    this.ua = ua;
    this.gaId = gaId;
    this.unionId = unionId;
    this.guId = guId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.imei = imei;
    builder.anId = anId;
    builder.mac = mac;
    builder.ouId = ouId;
    builder.duId = duId;
    builder.ua = ua;
    builder.gaId = gaId;
    builder.unionId = unionId;
    builder.guId = guId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DevId)) return false;
    DevId o = (DevId) other;
    // Two messages are equal only if their unknown bytes and all nine fields match, with null
    // equal only to null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(imei, o.imei)
        && Internal.equals(anId, o.anId)
        && Internal.equals(mac, o.mac)
        && Internal.equals(ouId, o.ouId)
        && Internal.equals(duId, o.duId)
        && Internal.equals(ua, o.ua)
        && Internal.equals(gaId, o.gaId)
        && Internal.equals(unionId, o.unionId)
        && Internal.equals(guId, o.guId);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field, with 0 meaning not yet computed.
    // Starting from the unknown-field hash, each field folds in as result * 37 plus its hash or 0
    // when null, so field order changes the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (imei != null ? imei.hashCode() : 0);
      result = result * 37 + (anId != null ? anId.hashCode() : 0);
      result = result * 37 + (mac != null ? mac.hashCode() : 0);
      result = result * 37 + (ouId != null ? ouId.hashCode() : 0);
      result = result * 37 + (duId != null ? duId.hashCode() : 0);
      result = result * 37 + (ua != null ? ua.hashCode() : 0);
      result = result * 37 + (gaId != null ? gaId.hashCode() : 0);
      result = result * 37 + (unionId != null ? unionId.hashCode() : 0);
      result = result * 37 + (guId != null ? guId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (imei != null) builder.append(", imei=").append(imei);
    if (anId != null) builder.append(", anId=").append(anId);
    if (mac != null) builder.append(", mac=").append(mac);
    if (ouId != null) builder.append(", ouId=").append(ouId);
    if (duId != null) builder.append(", duId=").append(duId);
    if (ua != null) builder.append(", ua=").append(ua);
    if (gaId != null) builder.append(", gaId=").append(gaId);
    if (unionId != null) builder.append(", unionId=").append(unionId);
    if (guId != null) builder.append(", guId=").append(guId);
    // Each non-null field adds ", name=value", and the first two characters are replaced by the
    // prefix, e.g. only ua "x" gives "DevId{ua=x}"; with every field null the empty buffer becomes
    // "DevId{}". Values are printed as stored, without masking.
    return builder.replace(0, 2, "DevId{").append('}').toString();
  }

  /**
   * Mutable builder whose public fields can also be set directly; nothing is validated before
   * build.
   */
  public static final class Builder extends Message.Builder<DevId, Builder> {
    public String imei;

    public String anId;

    public String mac;

    public String ouId;

    public String duId;

    public String ua;

    public String gaId;

    public String unionId;

    public String guId;

    public Builder() {
    }

    public Builder imei(String imei) {
      this.imei = imei;
      return this;
    }

    public Builder anId(String anId) {
      this.anId = anId;
      return this;
    }

    public Builder mac(String mac) {
      this.mac = mac;
      return this;
    }

    public Builder ouId(String ouId) {
      this.ouId = ouId;
      return this;
    }

    public Builder duId(String duId) {
      this.duId = duId;
      return this;
    }

    public Builder ua(String ua) {
      this.ua = ua;
      return this;
    }

    public Builder gaId(String gaId) {
      this.gaId = gaId;
      return this;
    }

    public Builder unionId(String unionId) {
      this.unionId = unionId;
      return this;
    }

    public Builder guId(String guId) {
      this.guId = guId;
      return this;
    }

    @Override
    public DevId build() {
      // Unknown fields added during decode or copied by newBuilder are attached here, so they
      // reach the built message.
      return new DevId(imei, anId, mac, ouId, duId, ua, gaId, unionId, guId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DevId extends ProtoAdapter<DevId> {
    ProtoAdapter_DevId() {
      super(FieldEncoding.LENGTH_DELIMITED, DevId.class);
    }

    @Override
    public int encodedSize(DevId value) {
      // Null fields contribute 0, so a message with only gaId set costs one tag byte, one length
      // varint and the UTF-8 bytes of gaId, plus any unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.imei)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.anId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.mac)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ouId)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.duId)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.ua)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.gaId)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.unionId)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.guId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DevId value) throws IOException {
      // Fields go out in tag order 1 to 9; a null field writes nothing.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mac);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ouId);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.duId);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ua);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gaId);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.unionId);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.guId);
      // Unknown bytes are written last, unchanged, matching the size counted in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DevId decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Limits reading to this message's bytes; endMessageAndGetUnknownFields must be called with
      // the same token once the tag loop ends.
      long token = reader.beginMessage();
      // Tags may arrive in any order and the loop stops when nextTag returns -1 at the message
      // end.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence is kept.
          case 1: builder.imei(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.anId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.mac(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.ouId(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.duId(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.ua(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.gaId(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.unionId(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.guId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Consumes a field with a tag outside 1 to 9 and buffers it in the reader so that it
            // can be re-emitted.
            reader.readUnknownField(tag);
          }
        }
      }
      // Moves the buffered unknown fields into the builder before build, which keeps them in the
      // decoded message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DevId redact(DevId value) {
      // Only the unknown fields are cleared; all nine strings are copied unchanged because none is
      // marked as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
