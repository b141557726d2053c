/*
 * Carries an app's identity as a protobuf message: an app id string at tag 1, a nested PkgInfo at
 * tag 3 and a system id string at tag 4. ADAPTER decodes bytes into a Builder field by field,
 * build freezes them into an immutable instance, and encode writes them back, followed by any tags
 * this class does not model. newBuilder reverses build so that a copy can be edited.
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
 * app基础信息
 */
public final class AppInfo extends Message<AppInfo, AppInfo.Builder> {
  public static final ProtoAdapter<AppInfo> ADAPTER = new ProtoAdapter<AppInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppInfo.class) {
    @Override
    public int encodedSize(AppInfo value) {
      // Null fields add no bytes, so an AppInfo holding only appId "ab" sizes to one tag byte, one
      // length byte and two data bytes, 4 in all. This total must match what encode writes,
      // because an enclosing message uses it as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.appId)
          + PkgInfo.ADAPTER.encodedSizeWithTag(3, value.pkgInfo)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.systemId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId);
      PkgInfo.ADAPTER.encodeWithTag(writer, 3, value.pkgInfo);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.systemId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value
      // overwrites the earlier one, so a second tag 3 replaces the first PkgInfo rather than
      // merging into it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.appId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.pkgInfo(PkgInfo.ADAPTER.decode(reader)); break;
          case 4: builder.systemId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nested message and returns the bytes of every tag
      // skipped in the default branch, which are then kept on the instance.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AppInfo redact(AppInfo value) {
      // Keeps appId and systemId, redacts the nested PkgInfo through its own adapter and drops all
      // unknown fields.
      Builder builder = value.newBuilder();
      if (builder.pkgInfo != null) builder.pkgInfo = PkgInfo.ADAPTER.redact(builder.pkgInfo);
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_APPID = "";

  public static final String DEFAULT_SYSTEMID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appId;

  /**
   * app包体信息
   */
  @WireField(
      tag = 3,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.PkgInfo#ADAPTER"
  )
  public final PkgInfo pkgInfo;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String systemId;

  public AppInfo(String appId, PkgInfo pkgInfo, String systemId) {
    this(appId, pkgInfo, systemId, ByteString.EMPTY);
  }

  public AppInfo(String appId, PkgInfo pkgInfo, String systemId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appId = appId;
    this.pkgInfo = pkgInfo;
    this.systemId = systemId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appId = appId;
    builder.pkgInfo = pkgInfo;
    builder.systemId = systemId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppInfo)) return false;
    AppInfo o = (AppInfo) other;
    // Unknown fields take part, so two instances with equal known fields but different extra bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(appId, o.appId)
        && Internal.equals(pkgInfo, o.pkgInfo)
        && Internal.equals(systemId, o.systemId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (appId != null ? appId.hashCode() : 0);
      result = result * 37 + (pkgInfo != null ? pkgInfo.hashCode() : 0);
      result = result * 37 + (systemId != null ? systemId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appId != null) builder.append(", appId=").append(appId);
    if (pkgInfo != null) builder.append(", pkgInfo=").append(pkgInfo);
    if (systemId != null) builder.append(", systemId=").append(systemId);
    return builder.replace(0, 2, "AppInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppInfo, Builder> {
    public String appId;

    public PkgInfo pkgInfo;

    public String systemId;

    public Builder() {
    }

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    /**
     * app包体信息
     */
    public Builder pkgInfo(PkgInfo pkgInfo) {
      this.pkgInfo = pkgInfo;
      return this;
    }

    public Builder systemId(String systemId) {
      this.systemId = systemId;
      return this;
    }

    @Override
    public AppInfo build() {
      return new AppInfo(appId, pkgInfo, systemId, super.buildUnknownFields());
    }
  }
}
