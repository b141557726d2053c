/*
 * Wire protobuf message for the device, made of four nested messages (devId, devOs, devScreen,
 * devStatus) and three strings (model, maker, brand) under tags 1 to 7. Instances are immutable:
 * newBuilder copies every field and the unknown bytes into a mutable Builder, and build makes a
 * new instance from it. ADAPTER converts instances to bytes and back and hands each nested message
 * to that type's own ADAPTER, so all these classes must agree on one wire layout. Bytes under tags
 * this code does not know are kept and written back out.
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
 * The device: its ids, OS, screen, network state, model, maker and brand.
 */
public final class DevInfo extends Message<DevInfo, DevInfo.Builder> {
  /**
   * Single codec shared by every instance. LENGTH_DELIMITED means that a DevInfo nested in another
   * message is written as a length prefix followed by its body.
   */
  public static final ProtoAdapter<DevInfo> ADAPTER = new ProtoAdapter<DevInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      DevInfo.class) {
    @Override
    public int encodedSize(DevInfo value) {
      // Must equal exactly the byte count that encode writes, because an enclosing message writes
      // this number as the length prefix, and a null field adds 0. Every tag here is below 16 and
      // takes one key byte, so a model of 5 ASCII chars costs 1 + 1 + 5 = 7 bytes.
      return DevId.ADAPTER.encodedSizeWithTag(1, value.devId)
          + DevOs.ADAPTER.encodedSizeWithTag(2, value.devOs)
          + DevScreen.ADAPTER.encodedSizeWithTag(3, value.devScreen)
          + DevStatus.ADAPTER.encodedSizeWithTag(4, value.devStatus)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.model)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.maker)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.brand)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DevInfo value) throws IOException {
      // Fields are written in tag order and a null field writes nothing, so a builder with only
      // brand set yields just the tag-7 entry.
      DevId.ADAPTER.encodeWithTag(writer, 1, value.devId);
      DevOs.ADAPTER.encodeWithTag(writer, 2, value.devOs);
      DevScreen.ADAPTER.encodeWithTag(writer, 3, value.devScreen);
      DevStatus.ADAPTER.encodeWithTag(writer, 4, value.devStatus);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.model);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.maker);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.brand);
      // Unknown bytes captured by decode are appended raw after the known fields, so they pass
      // through a decode and re-encode unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DevInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the length read by beginMessage has been consumed, which ends the
      // loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one wins, and tags absent
          // from the input leave the field null.
          case 1: builder.devId(DevId.ADAPTER.decode(reader)); break;
          case 2: builder.devOs(DevOs.ADAPTER.decode(reader)); break;
          case 3: builder.devScreen(DevScreen.ADAPTER.decode(reader)); break;
          case 4: builder.devStatus(DevStatus.ADAPTER.decode(reader)); break;
          case 5: builder.model(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.maker(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown fields read since beginMessage, so a later encode writes them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DevInfo redact(DevInfo value) {
      // Copies the message, runs each non-null nested message through its own adapter's redact,
      // and drops the unknown bytes. model, maker and brand pass through unchanged because no
      // field is marked for redaction.
      Builder builder = value.newBuilder();
      if (builder.devId != null) builder.devId = DevId.ADAPTER.redact(builder.devId);
      if (builder.devOs != null) builder.devOs = DevOs.ADAPTER.redact(builder.devOs);
      if (builder.devScreen != null) builder.devScreen = DevScreen.ADAPTER.redact(builder.devScreen);
      if (builder.devStatus != null) builder.devStatus = DevStatus.ADAPTER.redact(builder.devStatus);
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are not applied by the constructors, build or decode, so an unset or
   * absent string stays null rather than empty.
   */
  public static final String DEFAULT_MODEL = "";

  public static final String DEFAULT_MAKER = "";

  public static final String DEFAULT_BRAND = "";

  @WireField(
      tag = 1,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.DevId#ADAPTER"
  )
  public final DevId devId;

  @WireField(
      tag = 2,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.DevOs#ADAPTER"
  )
  public final DevOs devOs;

  @WireField(
      tag = 3,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.DevScreen#ADAPTER"
  )
  public final DevScreen devScreen;

  @WireField(
      tag = 4,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.DevStatus#ADAPTER"
  )
  public final DevStatus devStatus;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String model;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String maker;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String brand;

  public DevInfo(DevId devId, DevOs devOs, DevScreen devScreen, DevStatus devStatus, String model, String maker, String brand) {
    this(devId, devOs, devScreen, devStatus, model, maker, brand, ByteString.EMPTY);
  }

  public DevInfo(DevId devId, DevOs devOs, DevScreen devScreen, DevStatus devStatus, String model, String maker, String brand, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.devId = devId;
    this.devOs = devOs;
    this.devScreen = devScreen;
    this.devStatus = devStatus;
    this.model = model;
    this.maker = maker;
    this.brand = brand;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.devId = devId;
    builder.devOs = devOs;
    builder.devScreen = devScreen;
    builder.devStatus = devStatus;
    builder.model = model;
    builder.maker = maker;
    builder.brand = brand;
    // Copying the unknown bytes means that building an unchanged builder gives a message equal to
    // this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DevInfo)) return false;
    DevInfo o = (DevInfo) other;
    // Unknown bytes are compared first, so two messages with the same fields but different unknown
    // bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(devId, o.devId)
        && Internal.equals(devOs, o.devOs)
        && Internal.equals(devScreen, o.devScreen)
        && Internal.equals(devStatus, o.devStatus)
        && Internal.equals(model, o.model)
        && Internal.equals(maker, o.maker)
        && Internal.equals(brand, o.brand);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. The
    // cache holds because every field is final. A message whose hash really is 0 is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (devId != null ? devId.hashCode() : 0);
      result = result * 37 + (devOs != null ? devOs.hashCode() : 0);
      result = result * 37 + (devScreen != null ? devScreen.hashCode() : 0);
      result = result * 37 + (devStatus != null ? devStatus.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (maker != null ? maker.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (devId != null) builder.append(", devId=").append(devId);
    if (devOs != null) builder.append(", devOs=").append(devOs);
    if (devScreen != null) builder.append(", devScreen=").append(devScreen);
    if (devStatus != null) builder.append(", devStatus=").append(devStatus);
    if (model != null) builder.append(", model=").append(model);
    if (maker != null) builder.append(", maker=").append(maker);
    if (brand != null) builder.append(", brand=").append(brand);
    // Every present field was appended with a leading ", ", so replacing the first two chars gives
    // "DevInfo{devId=...". With every field null the builder is empty, replace clamps its end, and
    // the result is "DevInfo{}".
    return builder.replace(0, 2, "DevInfo{").append('}').toString();
  }

  /**
   * Mutable and not synchronized. Its public fields can be set directly or through the chained
   * setters, and nothing is validated before build.
   */
  public static final class Builder extends Message.Builder<DevInfo, Builder> {
    public DevId devId;

    public DevOs devOs;

    public DevScreen devScreen;

    public DevStatus devStatus;

    public String model;

    public String maker;

    public String brand;

    public Builder() {
    }

    public Builder devId(DevId devId) {
      this.devId = devId;
      return this;
    }

    public Builder devOs(DevOs devOs) {
      this.devOs = devOs;
      return this;
    }

    public Builder devScreen(DevScreen devScreen) {
      this.devScreen = devScreen;
      return this;
    }

    public Builder devStatus(DevStatus devStatus) {
      this.devStatus = devStatus;
      return this;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }

    public Builder maker(String maker) {
      this.maker = maker;
      return this;
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    @Override
    public DevInfo build() {
      return new DevInfo(devId, devOs, devScreen, devStatus, model, maker, brand, super.buildUnknownFields());
    }
  }
}
