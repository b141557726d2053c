/*
 * Wire protobuf message for network state: a ConnectionType enum under tag 1 and an operator
 * string under tag 2, with ConnectionType and its adapter defined inside. Instances are immutable
 * and are changed through newBuilder and Builder.build. ADAPTER writes and reads them and keeps
 * unknown tags. It also keeps enum numbers this code does not know by storing them as unknown
 * fields instead of failing. DevInfo nests it under its tag 4.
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

/**
 * Network type and operator of the device.
 */
public final class DevStatus extends Message<DevStatus, DevStatus.Builder> {
  public static final ProtoAdapter<DevStatus> ADAPTER = new ProtoAdapter<DevStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      DevStatus.class) {
    @Override
    public int encodedSize(DevStatus value) {
      // The enum is written as a varint of its getValue number, so WIFI (2) costs one key byte
      // plus one value byte.
      return ConnectionType.ADAPTER.encodedSizeWithTag(1, value.netType)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.operator)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DevStatus value) throws IOException {
      ConnectionType.ADAPTER.encodeWithTag(writer, 1, value.netType);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.operator);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DevStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number outside 0 to 6 makes fromValue return null and the enum adapter throws.
              // The catch re-adds the raw number as an unknown varint under tag 1, so netType
              // stays null while the value survives: a received 9 is written back as 9 on
              // re-encode.
              builder.netType(ConnectionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // An absent operator stays null; a repeated tag keeps its last value.
          case 2: builder.operator(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DevStatus redact(DevStatus value) {
      // No field is marked for redaction, so only the unknown bytes are dropped, including any
      // unrecognised netType number stored there.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by build or decode: an absent netType is null, not CONNECTION_UNKNOWN, even though
   * that constant is number 0.
   */
  public static final ConnectionType DEFAULT_NETTYPE = ConnectionType.CONNECTION_UNKNOWN;

  public static final String DEFAULT_OPERATOR = "";

  @WireField(
      tag = 1,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.DevStatus$ConnectionType#ADAPTER"
  )
  public final ConnectionType netType;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator;

  public DevStatus(ConnectionType netType, String operator) {
    this(netType, operator, ByteString.EMPTY);
  }

  public DevStatus(ConnectionType netType, String operator, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.netType = netType;
    this.operator = operator;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.netType = netType;
    builder.operator = operator;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DevStatus)) return false;
    DevStatus o = (DevStatus) other;
    // Because an unrecognised netType lives only in the unknown bytes, two messages whose netType
    // is null but which held different raw numbers are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(netType, o.netType)
        && Internal.equals(operator, o.operator);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; the final fields
    // keep the cache valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (netType != null ? netType.hashCode() : 0);
      result = result * 37 + (operator != null ? operator.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (netType != null) builder.append(", netType=").append(netType);
    if (operator != null) builder.append(", operator=").append(operator);
    // Replaces the leading ", " of the first present field; with both fields null the result is
    // "DevStatus{}".
    return builder.replace(0, 2, "DevStatus{").append('}').toString();
  }

  /**
   * Network type of the device.
   */
  public enum ConnectionType implements WireEnum {
    /**
     * Each constant's number is what goes on the wire, so renumbering one changes what existing
     * encoded data decodes to.
     */
    CONNECTION_UNKNOWN(0),
    ETHERNET(1),
    WIFI(2),
    CELL_UNKNOWN(3),
    CELL_2G(4),
    CELL_3G(5),
    CELL_4G(6);

    public static final ProtoAdapter<ConnectionType> ADAPTER = new ProtoAdapter_ConnectionType();

    private final int value;

    ConnectionType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ConnectionType fromValue(int value) {
      // Must list every constant by hand; a constant without a case here would be treated as
      // unknown on decode.
      switch (value) {
        case 0: return CONNECTION_UNKNOWN;
        case 1: return ETHERNET;
        case 2: return WIFI;
        case 3: return CELL_UNKNOWN;
        case 4: return CELL_2G;
        case 5: return CELL_3G;
        case 6: return CELL_4G;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter writes getValue as a varint and calls fromValue when reading, throwing
     * EnumConstantNotFoundException when it gets null.
     */
    private static final class ProtoAdapter_ConnectionType extends EnumAdapter<ConnectionType> {
      ProtoAdapter_ConnectionType() {
        super(ConnectionType.class);
      }

      @Override
      protected ConnectionType fromValue(int value) {
        return ConnectionType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<DevStatus, Builder> {
    public ConnectionType netType;

    public String operator;

    public Builder() {
    }

    public Builder netType(ConnectionType netType) {
      this.netType = netType;
      return this;
    }

    public Builder operator(String operator) {
      this.operator = operator;
      return this;
    }

    @Override
    public DevStatus build() {
      // Each call makes a new immutable DevStatus from the current values and unknown bytes.
      return new DevStatus(netType, operator, super.buildUnknownFields());
    }
  }
}
