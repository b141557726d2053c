/*
 * An immutable protobuf message carrying a status code and text, a next-request time, ad-server
 * timeout and address values, nested scanner info, repeated channel and placement records, an
 * update time and a logging flag, along with any bytes it did not recognize. Instances are made
 * through the Builder, either by hand or by ResponseAdapter.decode, which feeds tags 1 to 12 into
 * builder setters and keeps every other tag as unknown bytes. build() then turns the builder's
 * lists into immutable copies. newBuilder turns an instance back into a Builder, which redact
 * relies on. encode and encodedSize walk the same twelve tags and add the unknown bytes last, so
 * the two must stay in step.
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

public final class StrategyResponse extends Message<StrategyResponse, StrategyResponse.Builder> {
  /**
   * Shared codec instance; the constructor hands it to Message, so serializing any instance goes
   * through ResponseAdapter.
   */
  public static final ProtoAdapter<StrategyResponse> ADAPTER = new ResponseAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is read by this class. Fields that are never set stay null and are left
   * out when encoding; they are not replaced by these values.
   */
  public static final Integer DEFAULT_CODE = 0;

  public static final String DEFAULT_MSG = "";

  public static final Long DEFAULT_NEXTTIME = 0L;

  public static final String DEFAULT_EXT = "";

  public static final Integer DEFAULT_ADSERVER_REQUEST_TIMEOUT = 0;

  public static final String DEFAULT_ADSERVER_URL = "";

  public static final String DEFAULT_MARKETTOKEN = "";

  public static final Long DEFAULT_LASTUPDATETIME = 0L;

  public static final Boolean DEFAULT_LOGPRINTSWITCH = false;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer code;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg;

  /**
   * 下一次的请求时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long nextTime;

  /**
   * 拓展信息
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ext;

  /**
   * adServer下发的超时时间
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer adserver_request_timeout;

  /**
   * adServer下发的域名
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adserver_url;

  /**
   * Tag 7 string, decoded and encoded like the other scalar strings and left null when absent from
   * the payload.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String marketToken;

  /**
   * 安全信息
   */
  @WireField(
      tag = 8,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.SafeScannerInfo#ADAPTER"
  )
  public final SafeScannerInfo safeScannerInfo;

  /**
   * 渠道商信息集合
   */
  @WireField(
      tag = 9,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.ChannelAppInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ChannelAppInfo> channelAppInfo;

  /**
   * 广告位信息集合
   */
  @WireField(
      tag = 10,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PosIdInfo> posIdInfoList;

  /**
   * 配置更新时间点
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long lastUpdateTime;

  /**
   * 日志打印开关
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean logPrintSwitch;

  /**
   * Convenience form for instances that keep no unknown bytes; it delegates with ByteString.EMPTY.
   */
  public StrategyResponse(Integer code, String msg, Long nextTime, String ext,
      Integer adserver_request_timeout, String adserver_url, String marketToken,
      SafeScannerInfo safeScannerInfo, List<ChannelAppInfo> channelAppInfo,
      List<PosIdInfo> posIdInfoList, Long lastUpdateTime, Boolean logPrintSwitch) {
    this(code, msg, nextTime, ext, adserver_request_timeout, adserver_url, marketToken, safeScannerInfo, channelAppInfo, posIdInfoList, lastUpdateTime, logPrintSwitch, ByteString.EMPTY);
  }

  /**
   * Build, decode and redact all end here. The list arguments must be non-null, because equals,
   * hashCode and toString use the lists without null checks.
   */
  public StrategyResponse(Integer code, String msg, Long nextTime, String ext,
      Integer adserver_request_timeout, String adserver_url, String marketToken,
      SafeScannerInfo safeScannerInfo, List<ChannelAppInfo> channelAppInfo,
      List<PosIdInfo> posIdInfoList, Long lastUpdateTime, Boolean logPrintSwitch,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
    this.nextTime = nextTime;
    this.ext = ext;
    this.adserver_request_timeout = adserver_request_timeout;
    this.adserver_url = adserver_url;
    this.marketToken = marketToken;
    this.safeScannerInfo = safeScannerInfo;
    // Each list is copied into an immutable list, so later edits to the builder's or caller's list
    // never reach this instance. The field name labels the error raised for a null list.
    this.channelAppInfo = Internal.immutableCopyOf("channelAppInfo", channelAppInfo);
    this.posIdInfoList = Internal.immutableCopyOf("posIdInfoList", posIdInfoList);
    this.lastUpdateTime = lastUpdateTime;
    this.logPrintSwitch = logPrintSwitch;
  }

  /**
   * The lists are copied into fresh mutable lists, so edits made through the builder cannot touch
   * this instance. The unknown bytes are carried over, so a rebuild keeps them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.msg = msg;
    builder.nextTime = nextTime;
    builder.ext = ext;
    builder.adserver_request_timeout = adserver_request_timeout;
    builder.adserver_url = adserver_url;
    builder.marketToken = marketToken;
    builder.safeScannerInfo = safeScannerInfo;
    builder.channelAppInfo = Internal.copyOf(channelAppInfo);
    builder.posIdInfoList = Internal.copyOf(posIdInfoList);
    builder.lastUpdateTime = lastUpdateTime;
    builder.logPrintSwitch = logPrintSwitch;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown bytes first, then every field in tag order. Internal.equals tolerates
   * null values, while the two lists are compared directly because the constructor never leaves
   * them null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StrategyResponse)) return false;
    StrategyResponse o = (StrategyResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(code, o.code)
        && Internal.equals(msg, o.msg)
        && Internal.equals(nextTime, o.nextTime)
        && Internal.equals(ext, o.ext)
        && Internal.equals(adserver_request_timeout, o.adserver_request_timeout)
        && Internal.equals(adserver_url, o.adserver_url)
        && Internal.equals(marketToken, o.marketToken)
        && Internal.equals(safeScannerInfo, o.safeScannerInfo)
        && channelAppInfo.equals(o.channelAppInfo)
        && posIdInfoList.equals(o.posIdInfoList)
        && Internal.equals(lastUpdateTime, o.lastUpdateTime)
        && Internal.equals(logPrintSwitch, o.logPrintSwitch);
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
   * message whose real hash is 0 recomputes on every call. Each step multiplies by 37 and adds one
   * field's hash, with null counting as 0. For example, if the unknown bytes hash to h and code is
   * 5, the value after code is h*37+5.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code != null ? code.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (nextTime != null ? nextTime.hashCode() : 0);
      result = result * 37 + (ext != null ? ext.hashCode() : 0);
      result = result * 37 + (adserver_request_timeout != null ? adserver_request_timeout.hashCode() : 0);
      result = result * 37 + (adserver_url != null ? adserver_url.hashCode() : 0);
      result = result * 37 + (marketToken != null ? marketToken.hashCode() : 0);
      result = result * 37 + (safeScannerInfo != null ? safeScannerInfo.hashCode() : 0);
      result = result * 37 + channelAppInfo.hashCode();
      result = result * 37 + posIdInfoList.hashCode();
      result = result * 37 + (lastUpdateTime != null ? lastUpdateTime.hashCode() : 0);
      result = result * 37 + (logPrintSwitch != null ? logPrintSwitch.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each non-null field or non-empty list appends ", name=value". The final replace swaps the
   * first leading ", " for the class name and a brace, so code 0 and msg "ok" give
   * StrategyResponse{code=0, msg=ok}. When nothing is set, the empty builder yields
   * StrategyResponse{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code != null) builder.append(", code=").append(code);
    if (msg != null) builder.append(", msg=").append(msg);
    if (nextTime != null) builder.append(", nextTime=").append(nextTime);
    if (ext != null) builder.append(", ext=").append(ext);
    if (adserver_request_timeout != null) builder.append(", adserver_request_timeout=").append(adserver_request_timeout);
    if (adserver_url != null) builder.append(", adserver_url=").append(adserver_url);
    if (marketToken != null) builder.append(", marketToken=").append(marketToken);
    if (safeScannerInfo != null) builder.append(", safeScannerInfo=").append(safeScannerInfo);
    if (!channelAppInfo.isEmpty()) builder.append(", channelAppInfo=").append(channelAppInfo);
    if (!posIdInfoList.isEmpty()) builder.append(", posIdInfoList=").append(posIdInfoList);
    if (lastUpdateTime != null) builder.append(", lastUpdateTime=").append(lastUpdateTime);
    if (logPrintSwitch != null) builder.append(", logPrintSwitch=").append(logPrintSwitch);
    return builder.replace(0, 2, "StrategyResponse{").append('}').toString();
  }

  /**
   * A mutable staging area whose public fields can be set directly or through the chaining
   * setters. Scalar fields start null and both lists start as empty mutable lists.
   */
  public static final class Builder extends Message.Builder<StrategyResponse, Builder> {
    public Integer code;

    public String msg;

    public Long nextTime;

    public String ext;

    public Integer adserver_request_timeout;

    public String adserver_url;

    public String marketToken;

    public SafeScannerInfo safeScannerInfo;

    public List<ChannelAppInfo> channelAppInfo;

    public List<PosIdInfo> posIdInfoList;

    public Long lastUpdateTime;

    public Boolean logPrintSwitch;

    /**
     * The lists must exist up front because decode appends repeated entries one at a time instead
     * of calling the list setters.
     */
    public Builder() {
      channelAppInfo = Internal.newMutableList();
      posIdInfoList = Internal.newMutableList();
    }

    /**
     * 返回码
     */
    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    /**
     * 下一次的请求时间
     */
    public Builder nextTime(Long nextTime) {
      this.nextTime = nextTime;
      return this;
    }

    /**
     * 拓展信息
     */
    public Builder ext(String ext) {
      this.ext = ext;
      return this;
    }

    /**
     * adServer下发的超时时间
     */
    public Builder adserver_request_timeout(Integer adserver_request_timeout) {
      this.adserver_request_timeout = adserver_request_timeout;
      return this;
    }

    /**
     * adServer下发的域名
     */
    public Builder adserver_url(String adserver_url) {
      this.adserver_url = adserver_url;
      return this;
    }

    public Builder marketToken(String marketToken) {
      this.marketToken = marketToken;
      return this;
    }

    /**
     * 安全信息
     */
    public Builder safeScannerInfo(SafeScannerInfo safeScannerInfo) {
      this.safeScannerInfo = safeScannerInfo;
      return this;
    }

    /**
     * 渠道商信息集合
     */
    public Builder channelAppInfo(List<ChannelAppInfo> channelAppInfo) {
      // Rejects null elements before storing. The list is kept by reference, so the caller's later
      // edits show up in the builder until build copies it. Calling this replaces any entries
      // already collected; it does not append to them.
      Internal.checkElementsNotNull(channelAppInfo);
      this.channelAppInfo = channelAppInfo;
      return this;
    }

    /**
     * 广告位信息集合
     */
    public Builder posIdInfoList(List<PosIdInfo> posIdInfoList) {
      // Same element check and by-reference storage as channelAppInfo; any placement entries
      // already collected are replaced.
      Internal.checkElementsNotNull(posIdInfoList);
      this.posIdInfoList = posIdInfoList;
      return this;
    }

    /**
     * 配置更新时间点
     */
    public Builder lastUpdateTime(Long lastUpdateTime) {
      this.lastUpdateTime = lastUpdateTime;
      return this;
    }

    /**
     * 日志打印开关
     */
    public Builder logPrintSwitch(Boolean logPrintSwitch) {
      this.logPrintSwitch = logPrintSwitch;
      return this;
    }

    /**
     * Can be called repeatedly. Each call copies the builder's current lists and its collected
     * unknown bytes into a new immutable message.
     */
    @Override
    public StrategyResponse build() {
      return new StrategyResponse(code, msg, nextTime, ext, adserver_request_timeout, adserver_url, marketToken, safeScannerInfo, channelAppInfo, posIdInfoList, lastUpdateTime, logPrintSwitch, super.buildUnknownFields());
    }
  }

  /**
   * Length-delimited codec for StrategyResponse. Its size, encode and decode steps share one
   * tag-to-field mapping and must change together when a field is added.
   */
  private static final class ResponseAdapter extends ProtoAdapter<StrategyResponse> {
    ResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, StrategyResponse.class);
    }

    @Override
    public int encodedSize(StrategyResponse value) {
      // Adds up each field's tag-plus-value size, where a null scalar or an empty list adds 0,
      // then adds the raw unknown bytes. The total must match exactly what encode writes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.nextTime)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.ext)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.adserver_request_timeout)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.adserver_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.marketToken)
          + SafeScannerInfo.ADAPTER.encodedSizeWithTag(8, value.safeScannerInfo)
          + ChannelAppInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.channelAppInfo)
          + PosIdInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.posIdInfoList)
          + ProtoAdapter.INT64.encodedSizeWithTag(11, value.lastUpdateTime)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.logPrintSwitch)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StrategyResponse value) throws IOException {
      // Writes the fields in ascending tag order and skips nulls. Each entry of a repeated field
      // is written as its own tagged record. The preserved unknown bytes are appended unchanged at
      // the end.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.nextTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.adserver_request_timeout);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.adserver_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.marketToken);
      SafeScannerInfo.ADAPTER.encodeWithTag(writer, 8, value.safeScannerInfo);
      ChannelAppInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.channelAppInfo);
      PosIdInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.posIdInfoList);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.lastUpdateTime);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.logPrintSwitch);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StrategyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessageAndGetUnknownFields to close
      // this message's bounds and collect the bytes it skipped.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a scalar tag appears twice, the
      // last value wins, while tags 9 and 10 append one entry per occurrence.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.msg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.nextTime(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.ext(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.adserver_request_timeout(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.adserver_url(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.marketToken(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.safeScannerInfo(SafeScannerInfo.ADAPTER.decode(reader)); break;
          case 9: builder.channelAppInfo.add(ChannelAppInfo.ADAPTER.decode(reader)); break;
          case 10: builder.posIdInfoList.add(PosIdInfo.ADAPTER.decode(reader)); break;
          case 11: builder.lastUpdateTime(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.logPrintSwitch(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are kept in the reader's unknown-field buffer rather than dropped,
            // so they survive a decode-then-encode round trip.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StrategyResponse redact(StrategyResponse value) {
      Builder builder = value.newBuilder();
      if (builder.safeScannerInfo != null) builder.safeScannerInfo = SafeScannerInfo.ADAPTER.redact(builder.safeScannerInfo);
      Internal.redactElements(builder.channelAppInfo, ChannelAppInfo.ADAPTER);
      Internal.redactElements(builder.posIdInfoList, PosIdInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
