/*
 * Bundles the fields of one strategy request and moves them to and from protobuf bytes with the
 * Wire library. Scalars use fields 1, 7 and 9, and the nested messages AppInfo, SdkInfo,
 * LocalInfo, DevInfo and AppStoreInfo are written through their own ADAPTERs. thirdOprEnvList and
 * strategyId repeat. Decoding fills a Builder tag by tag and build freezes it, copying both lists;
 * newBuilder goes the other way. Fields with unknown tags are kept as raw bytes, written back
 * after the known ones, and dropped only by redact.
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
 * The request for the ad strategy: who asks (app, SDK, locale, device), which packages are
 * around, and which strategy the device already holds.
 */
public final class StrategyRequest extends Message<StrategyRequest, StrategyRequest.Builder> {
  public static final ProtoAdapter<StrategyRequest> ADAPTER = new ProtoAdapter<StrategyRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      StrategyRequest.class) {
    @Override
    public int encodedSize(StrategyRequest value) {
      // Null fields and empty lists add 0 bytes. A nested message costs a key byte, a length
      // varint and its own encodedSize. Field numbers up to 15 keep the key at one byte, so each
      // strategyId costs 1 + 1 + its length, for example 5 bytes for "abc".
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.apiVer)
          + AppInfo.ADAPTER.encodedSizeWithTag(2, value.appInfo)
          + SdkInfo.ADAPTER.encodedSizeWithTag(3, value.sdkInfo)
          + LocalInfo.ADAPTER.encodedSizeWithTag(4, value.localInfo)
          + DevInfo.ADAPTER.encodedSizeWithTag(5, value.devInfo)
          + PkgInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.thirdOprEnvList)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.strategyVersion)
          + AppStoreInfo.ADAPTER.encodedSizeWithTag(8, value.appStoreInfo)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.lastUpdateTime)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.strategyId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StrategyRequest value) throws IOException {
      // Fields go out in tag order, then the unknown bytes. encodedSize has to count exactly the
      // fields written here, because an enclosing message uses it as this message's length prefix.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.apiVer);
      AppInfo.ADAPTER.encodeWithTag(writer, 2, value.appInfo);
      SdkInfo.ADAPTER.encodeWithTag(writer, 3, value.sdkInfo);
      LocalInfo.ADAPTER.encodeWithTag(writer, 4, value.localInfo);
      DevInfo.ADAPTER.encodeWithTag(writer, 5, value.devInfo);
      PkgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.thirdOprEnvList);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.strategyVersion);
      AppStoreInfo.ADAPTER.encodeWithTag(writer, 8, value.appStoreInfo);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.lastUpdateTime);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.strategyId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StrategyRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 6 and 10 append to the builder's lists, so each occurrence adds one element in
      // arrival order. Every other known tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.apiVer(ProtoAdapter.INT32.decode(reader)); break;
          // A nested message is read by its own adapter from its length-delimited bytes. A second
          // tag 2 replaces the whole AppInfo rather than merging with it.
          case 2: builder.appInfo(AppInfo.ADAPTER.decode(reader)); break;
          case 3: builder.sdkInfo(SdkInfo.ADAPTER.decode(reader)); break;
          case 4: builder.localInfo(LocalInfo.ADAPTER.decode(reader)); break;
          case 5: builder.devInfo(DevInfo.ADAPTER.decode(reader)); break;
          case 6: builder.thirdOprEnvList.add(PkgInfo.ADAPTER.decode(reader)); break;
          case 7: builder.strategyVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.appStoreInfo(AppStoreInfo.ADAPTER.decode(reader)); break;
          case 9: builder.lastUpdateTime(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.strategyId.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept by the reader and attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StrategyRequest redact(StrategyRequest value) {
      Builder builder = value.newBuilder();
      // Each PkgInfo in the builder's list is replaced by its redacted form. The message's own
      // list is untouched because newBuilder gave a copy.
      Internal.redactElements(builder.thirdOprEnvList, PkgInfo.ADAPTER);
      // Each nested message that is present is redacted by its own adapter; for sdkInfo that
      // removes only its unknown fields.
      if (builder.appInfo != null) builder.appInfo = AppInfo.ADAPTER.redact(builder.appInfo);
      if (builder.sdkInfo != null) builder.sdkInfo = SdkInfo.ADAPTER.redact(builder.sdkInfo);
      if (builder.localInfo != null) builder.localInfo = LocalInfo.ADAPTER.redact(builder.localInfo);
      if (builder.devInfo != null) builder.devInfo = DevInfo.ADAPTER.redact(builder.devInfo);
      if (builder.appStoreInfo != null) builder.appStoreInfo = AppStoreInfo.ADAPTER.redact(builder.appStoreInfo);
      // This message's unknown fields are dropped last. The scalars and the strategyId list stay
      // as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  };

  private static final long serialVersionUID = 0L;

  /**
   * These are the zero values for apiVer, strategyVersion and lastUpdateTime. Nothing here applies
   * them, so an absent field reads as null.
   */
  public static final Integer DEFAULT_APIVER = 0;

  public static final String DEFAULT_STRATEGYVERSION = "";

  public static final Long DEFAULT_LASTUPDATETIME = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer apiVer;

  @WireField(
      tag = 2,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.AppInfo#ADAPTER"
  )
  public final AppInfo appInfo;

  @WireField(
      tag = 3,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.SdkInfo#ADAPTER"
  )
  public final SdkInfo sdkInfo;

  @WireField(
      tag = 4,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.LocalInfo#ADAPTER"
  )
  public final LocalInfo localInfo;

  @WireField(
      tag = 5,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.DevInfo#ADAPTER"
  )
  public final DevInfo devInfo;

  @WireField(
      tag = 6,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.PkgInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PkgInfo> thirdOprEnvList;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String strategyVersion;

  @WireField(
      tag = 8,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.AppStoreInfo#ADAPTER"
  )
  public final AppStoreInfo appStoreInfo;

  /**
   * Written as an int64 varint, so a negative value takes ten bytes.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long lastUpdateTime;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> strategyId;

  public StrategyRequest(Integer apiVer, AppInfo appInfo, SdkInfo sdkInfo, LocalInfo localInfo, DevInfo devInfo, List<PkgInfo> thirdOprEnvList, String strategyVersion, AppStoreInfo appStoreInfo, Long lastUpdateTime, List<String> strategyId) {
    this(apiVer, appInfo, sdkInfo, localInfo, devInfo, thirdOprEnvList, strategyVersion, appStoreInfo, lastUpdateTime, strategyId, ByteString.EMPTY);
  }

  public StrategyRequest(Integer apiVer, AppInfo appInfo, SdkInfo sdkInfo, LocalInfo localInfo, DevInfo devInfo, List<PkgInfo> thirdOprEnvList, String strategyVersion, AppStoreInfo appStoreInfo, Long lastUpdateTime, List<String> strategyId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.apiVer = apiVer;
    this.appInfo = appInfo;
    this.sdkInfo = sdkInfo;
    this.localInfo = localInfo;
    this.devInfo = devInfo;
    // immutableCopyOf throws on a null list. Nested messages and scalars are stored as given and
    // may be null.
    this.thirdOprEnvList = Internal.immutableCopyOf("thirdOprEnvList", thirdOprEnvList);
    this.strategyVersion = strategyVersion;
    this.appStoreInfo = appStoreInfo;
    this.lastUpdateTime = lastUpdateTime;
    this.strategyId = Internal.immutableCopyOf("strategyId", strategyId);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.apiVer = apiVer;
    builder.appInfo = appInfo;
    builder.sdkInfo = sdkInfo;
    builder.localInfo = localInfo;
    builder.devInfo = devInfo;
    // The lists are copied so the builder can add to them. Nested messages are shared, since their
    // fields are final.
    builder.thirdOprEnvList = Internal.copyOf(thirdOprEnvList);
    builder.strategyVersion = strategyVersion;
    builder.appStoreInfo = appStoreInfo;
    builder.lastUpdateTime = lastUpdateTime;
    builder.strategyId = Internal.copyOf(strategyId);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StrategyRequest)) return false;
    StrategyRequest o = (StrategyRequest) other;
    // Lists compare element by element, in order, so the same ids in another order are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(apiVer, o.apiVer)
        && Internal.equals(appInfo, o.appInfo)
        && Internal.equals(sdkInfo, o.sdkInfo)
        && Internal.equals(localInfo, o.localInfo)
        && Internal.equals(devInfo, o.devInfo)
        && thirdOprEnvList.equals(o.thirdOprEnvList)
        && Internal.equals(strategyVersion, o.strategyVersion)
        && Internal.equals(appStoreInfo, o.appStoreInfo)
        && Internal.equals(lastUpdateTime, o.lastUpdateTime)
        && strategyId.equals(o.strategyId);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited hashCode field, with the nested
    // messages' own hash codes feeding in. A true result of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (apiVer != null ? apiVer.hashCode() : 0);
      result = result * 37 + (appInfo != null ? appInfo.hashCode() : 0);
      result = result * 37 + (sdkInfo != null ? sdkInfo.hashCode() : 0);
      result = result * 37 + (localInfo != null ? localInfo.hashCode() : 0);
      result = result * 37 + (devInfo != null ? devInfo.hashCode() : 0);
      result = result * 37 + thirdOprEnvList.hashCode();
      result = result * 37 + (strategyVersion != null ? strategyVersion.hashCode() : 0);
      result = result * 37 + (appStoreInfo != null ? appStoreInfo.hashCode() : 0);
      result = result * 37 + (lastUpdateTime != null ? lastUpdateTime.hashCode() : 0);
      result = result * 37 + strategyId.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (apiVer != null) builder.append(", apiVer=").append(apiVer);
    if (appInfo != null) builder.append(", appInfo=").append(appInfo);
    if (sdkInfo != null) builder.append(", sdkInfo=").append(sdkInfo);
    if (localInfo != null) builder.append(", localInfo=").append(localInfo);
    if (devInfo != null) builder.append(", devInfo=").append(devInfo);
    if (!thirdOprEnvList.isEmpty()) builder.append(", thirdOprEnvList=").append(thirdOprEnvList);
    if (strategyVersion != null) builder.append(", strategyVersion=").append(strategyVersion);
    if (appStoreInfo != null) builder.append(", appStoreInfo=").append(appStoreInfo);
    if (lastUpdateTime != null) builder.append(", lastUpdateTime=").append(lastUpdateTime);
    if (!strategyId.isEmpty()) builder.append(", strategyId=").append(strategyId);
    // Only set fields and non-empty lists are listed, and the leading ", " of the first one is
    // replaced by the class name.
    return builder.replace(0, 2, "StrategyRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StrategyRequest, Builder> {
    public Integer apiVer;

    public AppInfo appInfo;

    public SdkInfo sdkInfo;

    public LocalInfo localInfo;

    public DevInfo devInfo;

    public List<PkgInfo> thirdOprEnvList;

    public String strategyVersion;

    public AppStoreInfo appStoreInfo;

    public Long lastUpdateTime;

    public List<String> strategyId;

    /**
     * The lists start empty and mutable so decode can add to them directly. All other fields start
     * null.
     */
    public Builder() {
      thirdOprEnvList = Internal.newMutableList();
      strategyId = Internal.newMutableList();
    }

    public Builder apiVer(Integer apiVer) {
      this.apiVer = apiVer;
      return this;
    }

    public Builder appInfo(AppInfo appInfo) {
      this.appInfo = appInfo;
      return this;
    }

    public Builder sdkInfo(SdkInfo sdkInfo) {
      this.sdkInfo = sdkInfo;
      return this;
    }

    public Builder localInfo(LocalInfo localInfo) {
      this.localInfo = localInfo;
      return this;
    }

    public Builder devInfo(DevInfo devInfo) {
      this.devInfo = devInfo;
      return this;
    }

    /**
     * A null list or null element throws here. The list is kept as given and copied in build.
     */
    public Builder thirdOprEnvList(List<PkgInfo> thirdOprEnvList) {
      Internal.checkElementsNotNull(thirdOprEnvList);
      this.thirdOprEnvList = thirdOprEnvList;
      return this;
    }

    public Builder strategyVersion(String strategyVersion) {
      this.strategyVersion = strategyVersion;
      return this;
    }

    public Builder appStoreInfo(AppStoreInfo appStoreInfo) {
      this.appStoreInfo = appStoreInfo;
      return this;
    }

    public Builder lastUpdateTime(Long lastUpdateTime) {
      this.lastUpdateTime = lastUpdateTime;
      return this;
    }

    public Builder strategyId(List<String> strategyId) {
      Internal.checkElementsNotNull(strategyId);
      this.strategyId = strategyId;
      return this;
    }

    @Override
    public StrategyRequest build() {
      // Both lists are copied here, so changing or reusing the builder afterwards leaves the built
      // message unchanged.
      return new StrategyRequest(apiVer, appInfo, sdkInfo, localInfo, devInfo, thirdOprEnvList, strategyVersion, appStoreInfo, lastUpdateTime, strategyId, super.buildUnknownFields());
    }
  }
}
