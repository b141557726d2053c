/*
 * Carries an app store version record as a protobuf message: an int32 verCode, a string verName, a
 * string rsa3 and a boolean feature at tags 1 to 4. Bytes flow through ADAPTER.decode into a
 * Builder and out through build as an immutable instance. encode writes the four fields in tag
 * order and then appends unknown fields, so tags this class does not model survive a round trip.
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

public final class AppStoreInfo extends Message<AppStoreInfo, AppStoreInfo.Builder> {
  public static final ProtoAdapter<AppStoreInfo> ADAPTER = new ProtoAdapter<AppStoreInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppStoreInfo.class) {
    @Override
    public int encodedSize(AppStoreInfo value) {
      // Only null fields are skipped. verCode 1 with feature false sizes to 2 + 2 = 4 bytes, since
      // false is still written. A negative verCode such as -1 costs one tag byte plus a 10-byte
      // varint, 11 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.verCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.verName)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.rsa3)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.feature)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppStoreInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.verCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verName);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rsa3);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.feature);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppStoreInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last verCode in the bytes wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.verCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.verName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.rsa3(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.feature(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AppStoreInfo redact(AppStoreInfo value) {
      // Only unknown fields are dropped; all four known values are copied unchanged into the
      // result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_VERCODE = 0;

  public static final String DEFAULT_VERNAME = "";

  public static final String DEFAULT_RSA3 = "";

  public static final Boolean DEFAULT_FEATURE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer verCode;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String rsa3;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean feature;

  public AppStoreInfo(Integer verCode, String verName, String rsa3, Boolean feature) {
    this(verCode, verName, rsa3, feature, ByteString.EMPTY);
  }

  public AppStoreInfo(Integer verCode, String verName, String rsa3, Boolean feature,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verCode = verCode;
    this.verName = verName;
    this.rsa3 = rsa3;
    this.feature = feature;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.verCode = verCode;
    builder.verName = verName;
    builder.rsa3 = rsa3;
    builder.feature = feature;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppStoreInfo)) return false;
    AppStoreInfo o = (AppStoreInfo) other;
    // Compares unknown fields first, then each known field with null-aware equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(verCode, o.verCode)
        && Internal.equals(verName, o.verName)
        && Internal.equals(rsa3, o.rsa3)
        && Internal.equals(feature, o.feature);
  }

  @Override
  public int hashCode() {
    // Folds the unknown fields and then each field in declaration order with factor 37, with null
    // counting as 0. The result is cached in the inherited hashCode field, and a result of 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (verCode != null ? verCode.hashCode() : 0);
      result = result * 37 + (verName != null ? verName.hashCode() : 0);
      result = result * 37 + (rsa3 != null ? rsa3.hashCode() : 0);
      result = result * 37 + (feature != null ? feature.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (verCode != null) builder.append(", verCode=").append(verCode);
    if (verName != null) builder.append(", verName=").append(verName);
    if (rsa3 != null) builder.append(", rsa3=").append(rsa3);
    if (feature != null) builder.append(", feature=").append(feature);
    // Each present field adds ", name=value", and the first two characters are swapped for the
    // prefix. So verCode 3 alone prints "AppStoreInfo{verCode=3}", and an all-null message prints
    // "AppStoreInfo{}".
    return builder.replace(0, 2, "AppStoreInfo{").append('}').toString();
  }

  /**
   * Fields start null and build passes them through as they are, so an unset field is absent from
   * the encoded bytes and from toString.
   */
  public static final class Builder extends Message.Builder<AppStoreInfo, Builder> {
    public Integer verCode;

    public String verName;

    public String rsa3;

    public Boolean feature;

    public Builder() {
    }

    public Builder verCode(Integer verCode) {
      this.verCode = verCode;
      return this;
    }

    public Builder verName(String verName) {
      this.verName = verName;
      return this;
    }

    public Builder rsa3(String rsa3) {
      this.rsa3 = rsa3;
      return this;
    }

    public Builder feature(Boolean feature) {
      this.feature = feature;
      return this;
    }

    @Override
    public AppStoreInfo build() {
      // buildUnknownFields passes along the unknown bytes gathered by addUnknownFields during
      // decode or newBuilder.
      return new AppStoreInfo(verCode, verName, rsa3, feature, super.buildUnknownFields());
    }
  }
}
