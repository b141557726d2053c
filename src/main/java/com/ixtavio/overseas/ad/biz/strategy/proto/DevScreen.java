/*
 * Wire protobuf message for screen density (float, tag 1) and height and width (int32, tags 2 and
 * 3). Instances are immutable and are changed through newBuilder and Builder.build. ADAPTER
 * converts them to and from bytes and keeps unknown tags so they are written back on re-encode.
 * DevInfo nests it under its tag 3.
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
 * Screen density and size in pixels.
 */
public final class DevScreen extends Message<DevScreen, DevScreen.Builder> {
  public static final ProtoAdapter<DevScreen> ADAPTER = new ProtoAdapter<DevScreen>(
      FieldEncoding.LENGTH_DELIMITED,
      DevScreen.class) {
    @Override
    public int encodedSize(DevScreen value) {
      // density is fixed32, always 4 bytes plus a key byte, while height and width are varints
      // whose length grows with the value. Density 2.75, height 1920 and width 1080 give 5 + 3 + 3
      // = 11 bytes. A negative int32 is sign-extended and takes 10 varint bytes.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.density)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.height)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.width)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DevScreen value) throws IOException {
      // Writing order follows tag numbers, and a null field writes nothing, matching the zero it
      // adds in encodedSize.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.density);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.height);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DevScreen decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The adapters return boxed values, so a field missing from the input stays null rather
          // than 0.
          case 1: builder.density(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DevScreen redact(DevScreen value) {
      // Only the unknown bytes are removed; density, height and width are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * These boxed defaults are not applied by build or decode. A null height or width throws
   * NullPointerException if unboxed, so readers must check for null first.
   */
  public static final Float DEFAULT_DENSITY = 0.0f;

  public static final Integer DEFAULT_HEIGHT = 0;

  public static final Integer DEFAULT_WIDTH = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float density;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  public DevScreen(Float density, Integer height, Integer width) {
    this(density, height, width, ByteString.EMPTY);
  }

  public DevScreen(Float density, Integer height, Integer width, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.density = density;
    this.height = height;
    this.width = width;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.density = density;
    builder.height = height;
    builder.width = width;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DevScreen)) return false;
    DevScreen o = (DevScreen) other;
    // Internal.equals compares null-safely through equals. For density this means Float.equals, so
    // 0.0f and -0.0f differ and NaN equals NaN. Unknown bytes also count toward equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(density, o.density)
        && Internal.equals(height, o.height)
        && Internal.equals(width, o.width);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; a message whose
    // hash is truly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (density != null ? density.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (density != null) builder.append(", density=").append(density);
    if (height != null) builder.append(", height=").append(height);
    if (width != null) builder.append(", width=").append(width);
    // Replaces the leading ", " of the first present field; with all fields null the result is
    // "DevScreen{}".
    return builder.replace(0, 2, "DevScreen{").append('}').toString();
  }

  /**
   * Public mutable fields with chained setters; values are not range-checked, so any density,
   * height or width, including null, reaches the message.
   */
  public static final class Builder extends Message.Builder<DevScreen, Builder> {
    public Float density;

    public Integer height;

    public Integer width;

    public Builder() {
    }

    public Builder density(Float density) {
      this.density = density;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    @Override
    public DevScreen build() {
      // Each call makes a new immutable DevScreen from the current values and unknown bytes.
      return new DevScreen(density, height, width, super.buildUnknownFields());
    }
  }
}
