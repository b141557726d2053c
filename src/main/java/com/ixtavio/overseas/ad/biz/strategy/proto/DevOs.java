/*
 * Wire protobuf message with three version strings under tags 1 to 3: osVer, romVer and anVer.
 * Instances are immutable and are changed through newBuilder and Builder.build. ADAPTER sizes,
 * writes, reads and redacts them, keeping bytes under unknown tags so they survive a decode and
 * re-encode. DevInfo nests it under its tag 2 through this ADAPTER.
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
 * Versions of the device's OS, ROM and Android.
 */
public final class DevOs extends Message<DevOs, DevOs.Builder> {
  public static final ProtoAdapter<DevOs> ADAPTER = new ProtoAdapter<DevOs>(
      FieldEncoding.LENGTH_DELIMITED,
      DevOs.class) {
    @Override
    public int encodedSize(DevOs value) {
      // Each string costs one key byte, a varint length and its UTF-8 bytes, so an osVer of "13"
      // takes 1 + 1 + 2 = 4 bytes. Null fields cost nothing, and this total must match what encode
      // writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.osVer)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.romVer)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.anVer)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DevOs value) throws IOException {
      // Written in tag order after any nested length prefix has been taken from encodedSize;
      // unknown bytes follow the known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.osVer);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.romVer);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anVer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DevOs decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A field absent from the input stays null, and a repeated tag keeps its last value.
          case 1: builder.osVer(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.romVer(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.anVer(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Reads past the unrecognised field and stores it for endMessageAndGetUnknownFields,
            // so its bytes are kept.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DevOs redact(DevOs value) {
      // No field is marked for redaction, so this only strips the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors, build or decode; unset fields stay null, not empty.
   */
  public static final String DEFAULT_OSVER = "";

  public static final String DEFAULT_ROMVER = "";

  public static final String DEFAULT_ANVER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String osVer;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String romVer;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String anVer;

  public DevOs(String osVer, String romVer, String anVer) {
    this(osVer, romVer, anVer, ByteString.EMPTY);
  }

  public DevOs(String osVer, String romVer, String anVer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.osVer = osVer;
    this.romVer = romVer;
    this.anVer = anVer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.osVer = osVer;
    builder.romVer = romVer;
    builder.anVer = anVer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DevOs)) return false;
    DevOs o = (DevOs) other;
    // Unknown bytes take part in equality, so a decoded message that carried extra tags differs
    // from one built with the same three strings.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(osVer, o.osVer)
        && Internal.equals(romVer, o.romVer)
        && Internal.equals(anVer, o.anVer);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; every field is
    // final, so the cached value cannot go stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (osVer != null ? osVer.hashCode() : 0);
      result = result * 37 + (romVer != null ? romVer.hashCode() : 0);
      result = result * 37 + (anVer != null ? anVer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (osVer != null) builder.append(", osVer=").append(osVer);
    if (romVer != null) builder.append(", romVer=").append(romVer);
    if (anVer != null) builder.append(", anVer=").append(anVer);
    // Drops the leading ", " of the first present field; with all three null the result is
    // "DevOs{}".
    return builder.replace(0, 2, "DevOs{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DevOs, Builder> {
    public String osVer;

    public String romVer;

    public String anVer;

    public Builder() {
    }

    public Builder osVer(String osVer) {
      this.osVer = osVer;
      return this;
    }

    public Builder romVer(String romVer) {
      this.romVer = romVer;
      return this;
    }

    public Builder anVer(String anVer) {
      this.anVer = anVer;
      return this;
    }

    @Override
    public DevOs build() {
      // Each call makes a new immutable DevOs from the builder's current values and the unknown
      // bytes gathered so far.
      return new DevOs(osVer, romVer, anVer, super.buildUnknownFields());
    }
  }
}
