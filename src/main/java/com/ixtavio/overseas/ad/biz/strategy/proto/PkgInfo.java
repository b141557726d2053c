/*
 * Wire protobuf message for an installed package: pkgName and verName as strings under tags 1 and
 * 3, and verCode as an int32 under tag 2. Instances are immutable and are changed through
 * newBuilder and Builder.build. ADAPTER sizes, writes, reads and redacts them, and keeps unknown
 * tags so they survive a decode and re-encode.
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

/**
 * Name and version of an installed package.
 */
public final class PkgInfo extends Message<PkgInfo, PkgInfo.Builder> {
  public static final ProtoAdapter<PkgInfo> ADAPTER = new ProtoAdapter<PkgInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      PkgInfo.class) {
    @Override
    public int encodedSize(PkgInfo value) {
      // verCode is a varint whose length grows with the value: 1 takes 1 + 1 = 2 bytes, 300 takes
      // 1 + 2 = 3, and a negative code is sign-extended to 10 bytes plus the key. A pkgName of 15
      // ASCII chars adds 1 + 1 + 15 = 17.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.pkgName)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.verCode)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.verName)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PkgInfo value) throws IOException {
      // Fields are written in tag order, and null fields are skipped, matching the zero they add
      // in encodedSize.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pkgName);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.verCode);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verName);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PkgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pkgName(ProtoAdapter.STRING.decode(reader)); break;
          // INT32 yields a boxed Integer; an absent verCode stays null rather than 0, and a
          // repeated tag keeps the last value.
          case 2: builder.verCode(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.verName(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Consumes the unrecognised field and saves it so endMessageAndGetUnknownFields can
            // return it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PkgInfo redact(PkgInfo value) {
      // No field is marked for redaction, so only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PKGNAME = "";

  /**
   * Not applied by build or decode; unboxing a null verCode throws NullPointerException.
   */
  public static final Integer DEFAULT_VERCODE = 0;

  public static final String DEFAULT_VERNAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pkgName;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer verCode;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String verName;

  public PkgInfo(String pkgName, Integer verCode, String verName) {
    this(pkgName, verCode, verName, ByteString.EMPTY);
  }

  public PkgInfo(String pkgName, Integer verCode, String verName, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pkgName = pkgName;
    this.verCode = verCode;
    this.verName = verName;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pkgName = pkgName;
    builder.verCode = verCode;
    builder.verName = verName;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PkgInfo)) return false;
    PkgInfo o = (PkgInfo) other;
    // Internal.equals compares null-safely, so a null verCode equals only another null, never 0,
    // and unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pkgName, o.pkgName)
        && Internal.equals(verCode, o.verCode)
        && Internal.equals(verName, o.verName);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; a message whose
    // hash is truly 0 recomputes it each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pkgName != null ? pkgName.hashCode() : 0);
      result = result * 37 + (verCode != null ? verCode.hashCode() : 0);
      result = result * 37 + (verName != null ? verName.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pkgName != null) builder.append(", pkgName=").append(pkgName);
    if (verCode != null) builder.append(", verCode=").append(verCode);
    if (verName != null) builder.append(", verName=").append(verName);
    // Replaces the leading ", " of the first present field; with all three null the result is
    // "PkgInfo{}".
    return builder.replace(0, 2, "PkgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PkgInfo, Builder> {
    public String pkgName;

    public Integer verCode;

    public String verName;

    public Builder() {
    }

    public Builder pkgName(String pkgName) {
      this.pkgName = pkgName;
      return this;
    }

    public Builder verCode(Integer verCode) {
      this.verCode = verCode;
      return this;
    }

    public Builder verName(String verName) {
      this.verName = verName;
      return this;
    }

    @Override
    public PkgInfo build() {
      // Each call makes a new immutable PkgInfo from the builder's current values and unknown
      // bytes.
      return new PkgInfo(pkgName, verCode, verName, super.buildUnknownFields());
    }
  }
}
