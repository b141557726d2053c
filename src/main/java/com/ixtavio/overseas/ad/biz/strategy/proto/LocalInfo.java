/*
 * Wire protobuf message with three locale strings under tags 1 to 3: country, language and region.
 * Instances are immutable and are changed through newBuilder and Builder.build. ADAPTER sizes,
 * writes, reads and redacts them, and keeps bytes under unknown tags so a decode followed by
 * encode reproduces them.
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
 * Country, language and region of the device.
 */
public final class LocalInfo extends Message<LocalInfo, LocalInfo.Builder> {
  public static final ProtoAdapter<LocalInfo> ADAPTER = new ProtoAdapter<LocalInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      LocalInfo.class) {
    @Override
    public int encodedSize(LocalInfo value) {
      // Each string costs one key byte, a varint length and its UTF-8 bytes. A country of "US"
      // takes 1 + 1 + 2 = 4 bytes, while a 200-byte region needs a 2-byte length and costs 1 + 2 +
      // 200 = 203. The total must match what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.country)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.language)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.region)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocalInfo value) throws IOException {
      // Null fields write nothing; unknown bytes are appended after the three known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocalInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Fields missing from the input stay null, and a repeated tag keeps its last value.
          case 1: builder.country(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.language(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.region(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Consumes the unrecognised field so the loop can continue, and saves it for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LocalInfo redact(LocalInfo value) {
      // No field is marked for redaction, so the three strings are kept and only the unknown bytes
      // are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors, build or decode; an unset country, language or region stays
   * null.
   */
  public static final String DEFAULT_COUNTRY = "";

  public static final String DEFAULT_LANGUAGE = "";

  public static final String DEFAULT_REGION = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String language;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String region;

  public LocalInfo(String country, String language, String region) {
    this(country, language, region, ByteString.EMPTY);
  }

  public LocalInfo(String country, String language, String region, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country = country;
    this.language = language;
    this.region = region;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.country = country;
    builder.language = language;
    builder.region = region;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LocalInfo)) return false;
    LocalInfo o = (LocalInfo) other;
    // Unknown bytes are part of equality, so messages with the same three strings but different
    // extra tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(language, o.language)
        && Internal.equals(region, o.region);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; the final fields
    // keep it valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (language != null ? language.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (country != null) builder.append(", country=").append(country);
    if (language != null) builder.append(", language=").append(language);
    if (region != null) builder.append(", region=").append(region);
    // Replaces the leading ", " of the first present field; with all three null the result is
    // "LocalInfo{}".
    return builder.replace(0, 2, "LocalInfo{").append('}').toString();
  }

  /**
   * Public mutable fields with chained setters and no checks; any of them may be null when build
   * is called.
   */
  public static final class Builder extends Message.Builder<LocalInfo, Builder> {
    public String country;

    public String language;

    public String region;

    public Builder() {
    }

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    @Override
    public LocalInfo build() {
      // Each call makes a new immutable LocalInfo from the current values and the unknown bytes
      // gathered so far.
      return new LocalInfo(country, language, region, super.buildUnknownFields());
    }
  }
}
