/*
 * Defines an immutable protobuf message that holds a creative type, a placement id string and a
 * channel, and serializes it through the Wire runtime. Instances come from the constructors, from
 * Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and then builds it.
 * newBuilder copies a message back into a Builder for edits. The nested Creative enum maps wire
 * integers to constants, and unrecognized enum numbers for tags 1 and 3 are kept as unknown fields
 * so that re-encoding writes them back. The DEFAULT_ constants are not applied anywhere here, so
 * unset fields stay null.
 */
package com.ixtavio.overseas.ad.biz.strategy.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ChannelPlacement extends Message<ChannelPlacement, ChannelPlacement.Builder> {
  /**
   * Shared codec handed to every instance through the superclass constructor; it must be
   * initialized before any instance is built, which static field order guarantees.
   */
  public static final ProtoAdapter<ChannelPlacement> ADAPTER = new ProtoAdapter_ChannelPlacement();

  private static final long serialVersionUID = 0L;

  public static final Creative DEFAULT_CREATIVE = Creative.UNKNOWN;

  public static final String DEFAULT_PLACEMENTID = "";

  public static final Channel DEFAULT_CHANNEL = Channel.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.ChannelPlacement$Creative#ADAPTER"
  )
  public final Creative creative;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String placementId;

  @WireField(
      tag = 3,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.Channel#ADAPTER"
  )
  public final Channel channel;

  /**
   * Passes an empty unknown-field buffer; any argument may be null, and null fields are left out
   * of the encoding and of toString.
   */
  public ChannelPlacement(Creative creative, String placementId, Channel channel) {
    this(creative, placementId, channel, ByteString.EMPTY);
  }

  public ChannelPlacement(Creative creative, String placementId, Channel channel,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.creative = creative;
    this.placementId = placementId;
    this.channel = channel;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.creative = creative;
    builder.placementId = placementId;
    builder.channel = channel;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelPlacement)) return false;
    ChannelPlacement o = (ChannelPlacement) other;
    // Unknown fields take part in equality, so two messages with the same three fields but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(creative, o.creative)
        && Internal.equals(placementId, o.placementId)
        && Internal.equals(channel, o.channel);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really is 0 is recomputed on every call. Each step is result * 37 plus the field's
    // hash, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (creative != null ? creative.hashCode() : 0);
      result = result * 37 + (placementId != null ? placementId.hashCode() : 0);
      result = result * 37 + (channel != null ? channel.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (creative != null) builder.append(", creative=").append(creative);
    if (placementId != null) builder.append(", placementId=").append(placementId);
    if (channel != null) builder.append(", channel=").append(channel);
    // Every present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the prefix, e.g. only placementId "p1" gives ", placementId=p1" and then
    // "ChannelPlacement{placementId=p1}". With all fields null the buffer is empty, the replace
    // end is clamped to 0, and the result is "ChannelPlacement{}".
    return builder.replace(0, 2, "ChannelPlacement{").append('}').toString();
  }

  /**
   * Mutable staging object with public fields; setters do no validation and return this so calls
   * can be chained before build.
   */
  public static final class Builder extends Message.Builder<ChannelPlacement, Builder> {
    public Creative creative;

    public String placementId;

    public Channel channel;

    public Builder() {
    }

    public Builder creative(Creative creative) {
      this.creative = creative;
      return this;
    }

    public Builder placementId(String placementId) {
      this.placementId = placementId;
      return this;
    }

    public Builder channel(Channel channel) {
      this.channel = channel;
      return this;
    }

    @Override
    public ChannelPlacement build() {
      // Attaches the unknown fields gathered through addUnknownField(s), which decode and
      // newBuilder rely on to carry unrecognized data into the message.
      return new ChannelPlacement(creative, placementId, channel, super.buildUnknownFields());
    }
  }

  /**
   * Each constant carries its protobuf wire number in value, which encode writes and fromValue
   * maps back.
   */
  public enum Creative implements WireEnum {
    UNKNOWN(0),

    NATIVE_SMALL_IMAGE(1),

    NATIVE_LARGE_IMAGE(2),

    STANDARD_BANNER(3),

    LARGE_BANNER(4),

    MEDIUM_RECTANGLE_BANNER(5),

    FULL_BANNER(6),

    LEADER_BOARD_BANNER(7),

    NATIVE_BANNER(8),

    SMART_BANNER(9),

    REWARDED_VIDEO(10),

    SELF_SUP_AD(11);

    public static final ProtoAdapter<Creative> ADAPTER = new ProtoAdapter_Creative();

    private final int value;

    Creative(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Creative fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return NATIVE_SMALL_IMAGE;
        case 2: return NATIVE_LARGE_IMAGE;
        case 3: return STANDARD_BANNER;
        case 4: return LARGE_BANNER;
        case 5: return MEDIUM_RECTANGLE_BANNER;
        case 6: return FULL_BANNER;
        case 7: return LEADER_BOARD_BANNER;
        case 8: return NATIVE_BANNER;
        case 9: return SMART_BANNER;
        case 10: return REWARDED_VIDEO;
        case 11: return SELF_SUP_AD;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Creative extends EnumAdapter<Creative> {
      ProtoAdapter_Creative() {
        super(Creative.class);
      }

      @Override
      protected Creative fromValue(int value) {
        return Creative.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ChannelPlacement extends ProtoAdapter<ChannelPlacement> {
    ProtoAdapter_ChannelPlacement() {
      // LENGTH_DELIMITED is the wire type of an embedded message, so this adapter can encode the
      // message as a field of another message.
      super(FieldEncoding.LENGTH_DELIMITED, ChannelPlacement.class);
    }

    @Override
    public int encodedSize(ChannelPlacement value) {
      // Must match exactly what encode writes: the three tagged fields, with null fields counting
      // 0, plus the raw unknown bytes.
      return Creative.ADAPTER.encodedSizeWithTag(1, value.creative)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.placementId)
          + Channel.ADAPTER.encodedSizeWithTag(3, value.channel)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelPlacement value) throws IOException {
      Creative.ADAPTER.encodeWithTag(writer, 1, value.creative);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placementId);
      Channel.ADAPTER.encodeWithTag(writer, 3, value.channel);
      // Retained unknown fields are appended raw after the known fields, so data from a newer
      // schema survives a decode and re-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelPlacement decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds; nextTag returns -1 at its end, and the same token
      // closes it at the end of decoding.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.creative(Creative.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // For an enum number this schema lacks, e.g. creative 42, fromValue returns null,
              // the exception carries 42, and it is stored as a VARINT unknown field under tag 1;
              // creative keeps its previous value, null if no earlier tag 1 set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag repeats, the setter overwrites, so the last occurrence wins.
          case 2: builder.placementId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.channel(Channel.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips the field and records it in the reader's unknown-field buffer, which
            // endMessageAndGetUnknownFields hands back below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChannelPlacement redact(ChannelPlacement value) {
      // No field is marked redacted, so only the unknown fields are dropped and the three known
      // fields are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
