/*
 * Carries two repeated string lists, app packages and install channels, and turns them into
 * protobuf bytes and back with the Wire library. ADAPTER writes field 1, then field 2, then the
 * raw bytes of any fields it did not recognise. Its decode rebuilds a message through Builder, so
 * unknown tags survive a read-and-write round trip. Messages are immutable: newBuilder gives a
 * mutable copy and build freezes it again.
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
import java.util.List;

import okio.ByteString;

/**
 * White lists of packages and install channels that need no safety scan.
 */
public final class SafeScannerInfo extends Message<SafeScannerInfo, SafeScannerInfo.Builder> {
  public static final ProtoAdapter<SafeScannerInfo> ADAPTER = new ProtoAdapter<SafeScannerInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      SafeScannerInfo.class) {
    @Override
    public int encodedSize(SafeScannerInfo value) {
      // Each list element costs one key byte, a length varint and its UTF-8 bytes: ["a", "bc"] in
      // field 1 gives 3 + 4 = 7 bytes. An empty list adds nothing.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.appPackageWhiteList)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.install_channel_whitelist)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SafeScannerInfo value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.appPackageWhiteList);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.install_channel_whitelist);
      // Unknown fields go last, as the raw bytes kept from decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SafeScannerInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag 1 or 2 appends one string, so
      // repeats and duplicates keep their arrival order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.appPackageWhiteList.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.install_channel_whitelist.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are skipped here but kept by the reader, and
            // endMessageAndGetUnknownFields hands them back after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // Needs the token from beginMessage. Both lists start empty in Builder, so a message with no
      // tags decodes to two empty lists.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SafeScannerInfo redact(SafeScannerInfo value) {
      // Only the unknown fields are dropped; both lists are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> appPackageWhiteList;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> install_channel_whitelist;

  public SafeScannerInfo(List<String> appPackageWhiteList, List<String> install_channel_whitelist) {
    this(appPackageWhiteList, install_channel_whitelist, ByteString.EMPTY);
  }

  public SafeScannerInfo(List<String> appPackageWhiteList, List<String> install_channel_whitelist, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf throws on a null list, so an absent field is an empty list, never null.
    this.appPackageWhiteList = Internal.immutableCopyOf("appPackageWhiteList", appPackageWhiteList);
    this.install_channel_whitelist = Internal.immutableCopyOf("install_channel_whitelist", install_channel_whitelist);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // These are mutable copies, so edits through the builder do not touch this message.
    builder.appPackageWhiteList = Internal.copyOf(appPackageWhiteList);
    builder.install_channel_whitelist = Internal.copyOf(install_channel_whitelist);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SafeScannerInfo)) return false;
    SafeScannerInfo o = (SafeScannerInfo) other;
    // Unknown bytes count here: two messages with equal lists but different unknown fields are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && appPackageWhiteList.equals(o.appPackageWhiteList)
        && install_channel_whitelist.equals(o.install_channel_whitelist);
  }

  @Override
  public int hashCode() {
    // hashCode is a field inherited from Message and used as a cache. 0 means not yet computed, so
    // a true hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + appPackageWhiteList.hashCode();
      result = result * 37 + install_channel_whitelist.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!appPackageWhiteList.isEmpty()) builder.append(", appPackageWhiteList=").append(appPackageWhiteList);
    if (!install_channel_whitelist.isEmpty()) builder.append(", install_channel_whitelist=").append(install_channel_whitelist);
    // The first ", " is replaced by the class name: with only appPackageWhiteList [a] this gives
    // SafeScannerInfo{appPackageWhiteList=[a]}. With both lists empty, replace clamps to the empty
    // text and gives SafeScannerInfo{}.
    return builder.replace(0, 2, "SafeScannerInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SafeScannerInfo, Builder> {
    public List<String> appPackageWhiteList;

    public List<String> install_channel_whitelist;

    public Builder() {
      appPackageWhiteList = Internal.newMutableList();
      install_channel_whitelist = Internal.newMutableList();
    }

    public Builder appPackageWhiteList(List<String> appPackageWhiteList) {
      // A null list or null element is rejected at once. The list itself is kept, not copied,
      // until build copies it.
      Internal.checkElementsNotNull(appPackageWhiteList);
      this.appPackageWhiteList = appPackageWhiteList;
      return this;
    }

    public Builder install_channel_whitelist(List<String> install_channel_whitelist) {
      Internal.checkElementsNotNull(install_channel_whitelist);
      this.install_channel_whitelist = install_channel_whitelist;
      return this;
    }

    @Override
    public SafeScannerInfo build() {
      return new SafeScannerInfo(appPackageWhiteList, install_channel_whitelist, super.buildUnknownFields());
    }
  }
}
