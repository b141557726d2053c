/*
 * Pairs an ad Channel with an app id string as a protobuf message at tags 1 and 2. ADAPTER.decode
 * fills a Builder and build makes the immutable instance, while encode writes channel, appId and
 * then unknown fields. A channel number with no Channel constant is not dropped: it is kept as an
 * unknown field, so re-encoding writes it back.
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

public final class ChannelAppInfo extends Message<ChannelAppInfo, ChannelAppInfo.Builder> {
  public static final ProtoAdapter<ChannelAppInfo> ADAPTER = new ProtoAdapter<ChannelAppInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ChannelAppInfo.class) {
    @Override
    public int encodedSize(ChannelAppInfo value) {
      // A null field adds nothing. Channel GOOGLE costs one tag byte and a one-byte varint 1, and
      // appId "x" costs three bytes, 5 in all.
      return    Channel.ADAPTER.encodedSizeWithTag(1, value.channel)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.appId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelAppInfo value) throws IOException {
      Channel.ADAPTER.encodeWithTag(writer, 1, value.channel);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.appId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelAppInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            // For a number such as 9, fromValue returns null, so channel stays null and 9 is
            // stored as a varint unknown field under tag 1. encode then writes it back after
            // appId.
            try {
              builder.channel(Channel.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          case 2: builder.appId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the skipped tags and appends them after any unknown enum value already added
      // inside the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChannelAppInfo redact(ChannelAppInfo value) {
      // Keeps channel and appId and drops all unknown fields, including an unrecognized channel
      // number saved during decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * The zero value UNKNOWN is distinct from a null channel: UNKNOWN is encoded as varint 0, while
   * null writes nothing.
   */
  public static final Channel DEFAULT_CHANNEL = Channel.UNKNOWN;

  public static final String DEFAULT_APPID = "";

  @WireField(
      tag = 1,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.Channel#ADAPTER"
  )
  public final Channel channel;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appId;

  public ChannelAppInfo(Channel channel, String appId) {
    this(channel, appId, ByteString.EMPTY);
  }

  public ChannelAppInfo(Channel channel, String appId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel = channel;
    this.appId = appId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel = channel;
    builder.appId = appId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelAppInfo)) return false;
    ChannelAppInfo o = (ChannelAppInfo) other;
    // Two instances with different unrecognized channel numbers differ only through their unknown
    // fields, since both have a null channel.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel, o.channel)
        && Internal.equals(appId, o.appId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      result = result * 37 + (appId != null ? appId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel != null) builder.append(", channel=").append(channel);
    if (appId != null) builder.append(", appId=").append(appId);
    // With only appId "x" set, this prints "ChannelAppInfo{appId=x}".
    return builder.replace(0, 2, "ChannelAppInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChannelAppInfo, Builder> {
    public Channel channel;

    public String appId;

    public Builder() {
    }

    public Builder channel(Channel channel) {
      this.channel = channel;
      return this;
    }

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    @Override
    public ChannelAppInfo build() {
      return new ChannelAppInfo(channel, appId, super.buildUnknownFields());
    }
  }
}
