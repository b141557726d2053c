/*
 * An immutable protocol-buffer message describing one ad position, built through its nested
 * Builder and converted to and from the wire format by ProtoAdapter_PosIdInfo. It has thirteen
 * single-valued fields (tags 1 to 13), including two enums, plus a repeated list of
 * ChannelPlacement under tag 14. Decoding reads tags into a fresh Builder and then calls build(),
 * which runs the full constructor. Encoding writes the fields in tag order and then appends any
 * unknown fields kept from an earlier decode. equals, hashCode and toString all treat a null field
 * as absent, and so does the adapter.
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
import java.util.List;

import okio.ByteString;

/**
 * 广告位数据
 */
public final class PosIdInfo extends Message<PosIdInfo, PosIdInfo.Builder> {
  /**
   * Shared adapter instance: every constructor passes it to the Message superclass, and other
   * messages reach it by the name string in their WireField annotations.
   */
  public static final ProtoAdapter<PosIdInfo> ADAPTER = new ProtoAdapter_PosIdInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructor nor decode substitutes these defaults, so a field that was never set,
   * or is missing from the input, stays null rather than taking this value.
   */
  public static final String DEFAULT_MEDIAPOSFLAG = "";

  public static final String DEFAULT_ADPOSID = "";

  /**
   * UNKNOWN is the enum constant whose wire value is 0.
   */
  public static final Status DEFAULT_STATUS = Status.UNKNOWN;

  public static final String DEFAULT_STRATEGYID = "";

  public static final String DEFAULT_TRANSPARENT = "";

  public static final StrategyType DEFAULT_STRATEGYTYPE = StrategyType.PERCENT;

  /**
   * Boxed so that it matches the nullable invalidTime field, which is an INT64 on the wire.
   */
  public static final Long DEFAULT_INVALIDTIME = 0L;

  public static final Integer DEFAULT_ADCACHENUMS = 0;

  public static final Boolean DEFAULT_VIDEOSWITCH = false;

  public static final String DEFAULT_SELFPOSID = "";

  public static final Boolean DEFAULT_FBBIDSWITCH = false;

  public static final Integer DEFAULT_REAL_REQUEST_TIME_OUT = 0;

  public static final Integer DEFAULT_REAL_REQUEST_POLLING_TIME = 0;

  /**
   * 媒体广告位标识
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mediaPosFlag;

  /**
   * 广告位ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String adPosId;

  /**
   * 状态
   */
  @WireField(
      tag = 3,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo$Status#ADAPTER"
  )
  public final Status status;

  /**
   * 策略ID
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String strategyId;

  /**
   * 透传信息
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transparent;

  /**
   * 策略类型
   */
  @WireField(
      tag = 6,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.StrategyType#ADAPTER"
  )
  public final StrategyType strategyType;

  /**
   * 失效时间
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long invalidTime;

  /**
   * 广告位缓存个数
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer adCacheNums;

  /**
   * 视频开关
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean videoSwitch;

  /**
   * 自渲染ID
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String selfPosId;

  /**
   * fb竞价开关
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean fbBidSwitch;

  /**
   * 实时请求超时时间
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer real_request_time_out;

  /**
   * 实时请求轮询间隔时间
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer real_request_polling_time;

  /**
   * 渠道广告位数据
   */
  @WireField(
      tag = 14,
      adapter = "com.ixtavio.overseas.ad.biz.strategy.proto.ChannelPlacement#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ChannelPlacement> channelPlacementList;

  /**
   * Passes ByteString.EMPTY, so a message built here carries no unknown fields. It therefore
   * differs under equals from a decoded message with the same known fields that also carried
   * unrecognised tags.
   */
  public PosIdInfo(String mediaPosFlag, String adPosId, Status status, String strategyId,
      String transparent, StrategyType strategyType, Long invalidTime, Integer adCacheNums,
      Boolean videoSwitch, String selfPosId, Boolean fbBidSwitch, Integer real_request_time_out,
      Integer real_request_polling_time, List<ChannelPlacement> channelPlacementList) {
    this(mediaPosFlag, adPosId, status, strategyId, transparent, strategyType, invalidTime, adCacheNums, videoSwitch, selfPosId, fbBidSwitch, real_request_time_out, real_request_polling_time, channelPlacementList, ByteString.EMPTY);
  }

  /**
   * Stores every scalar and enum argument exactly as given, nulls included, with no range or
   * presence checks. The unknownFields argument keeps wire bytes for tags this class does not
   * recognise.
   */
  public PosIdInfo(String mediaPosFlag, String adPosId, Status status, String strategyId,
      String transparent, StrategyType strategyType, Long invalidTime, Integer adCacheNums,
      Boolean videoSwitch, String selfPosId, Boolean fbBidSwitch, Integer real_request_time_out,
      Integer real_request_polling_time, List<ChannelPlacement> channelPlacementList,
      ByteString unknownFields) {
    // Java requires the superclass call first; it records the adapter and the unknown fields used
    // later by encode, equals and hashCode.
    super(ADAPTER, unknownFields);
    this.mediaPosFlag = mediaPosFlag;
    this.adPosId = adPosId;
    this.status = status;
    this.strategyId = strategyId;
    this.transparent = transparent;
    this.strategyType = strategyType;
    this.invalidTime = invalidTime;
    this.adCacheNums = adCacheNums;
    this.videoSwitch = videoSwitch;
    this.selfPosId = selfPosId;
    this.fbBidSwitch = fbBidSwitch;
    this.real_request_time_out = real_request_time_out;
    this.real_request_polling_time = real_request_polling_time;
    // The list is the only field with a mutable type, so it alone goes through
    // Internal.immutableCopyOf; the string argument names the field for that helper.
    this.channelPlacementList = Internal.immutableCopyOf("channelPlacementList", channelPlacementList);
  }

  /**
   * Rebuilds a Builder holding the same values, so a caller can change a few fields and call
   * build() to get a modified copy. The list goes through Internal.copyOf so the builder can add
   * to it without touching this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.mediaPosFlag = mediaPosFlag;
    builder.adPosId = adPosId;
    builder.status = status;
    builder.strategyId = strategyId;
    builder.transparent = transparent;
    builder.strategyType = strategyType;
    builder.invalidTime = invalidTime;
    builder.adCacheNums = adCacheNums;
    builder.videoSwitch = videoSwitch;
    builder.selfPosId = selfPosId;
    builder.fbBidSwitch = fbBidSwitch;
    builder.real_request_time_out = real_request_time_out;
    builder.real_request_polling_time = real_request_polling_time;
    builder.channelPlacementList = Internal.copyOf(channelPlacementList);
    // Carrying the unknown fields over means that newBuilder().build() keeps the unrecognised tags
    // for re-encoding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their unknown-field bytes match and every field matches, with
   * Internal.equals treating two nulls as equal. The list is compared with its own equals, so
   * element order matters.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PosIdInfo)) return false;
    PosIdInfo o = (PosIdInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(mediaPosFlag, o.mediaPosFlag)
        && Internal.equals(adPosId, o.adPosId)
        && Internal.equals(status, o.status)
        && Internal.equals(strategyId, o.strategyId)
        && Internal.equals(transparent, o.transparent)
        && Internal.equals(strategyType, o.strategyType)
        && Internal.equals(invalidTime, o.invalidTime)
        && Internal.equals(adCacheNums, o.adCacheNums)
        && Internal.equals(videoSwitch, o.videoSwitch)
        && Internal.equals(selfPosId, o.selfPosId)
        && Internal.equals(fbBidSwitch, o.fbBidSwitch)
        && Internal.equals(real_request_time_out, o.real_request_time_out)
        && Internal.equals(real_request_polling_time, o.real_request_polling_time)
        && channelPlacementList.equals(o.channelPlacementList);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
   * message whose real hash is 0 is recomputed on every call. Caching holds because every field is
   * final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 if the
      // field is null. For example, a running value of 2 and an adPosId hash of 5 give 2*37+5 =
      // 79.
      result = unknownFields().hashCode();
      result = result * 37 + (mediaPosFlag != null ? mediaPosFlag.hashCode() : 0);
      result = result * 37 + (adPosId != null ? adPosId.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (strategyId != null ? strategyId.hashCode() : 0);
      result = result * 37 + (transparent != null ? transparent.hashCode() : 0);
      result = result * 37 + (strategyType != null ? strategyType.hashCode() : 0);
      result = result * 37 + (invalidTime != null ? invalidTime.hashCode() : 0);
      result = result * 37 + (adCacheNums != null ? adCacheNums.hashCode() : 0);
      result = result * 37 + (videoSwitch != null ? videoSwitch.hashCode() : 0);
      result = result * 37 + (selfPosId != null ? selfPosId.hashCode() : 0);
      result = result * 37 + (fbBidSwitch != null ? fbBidSwitch.hashCode() : 0);
      result = result * 37 + (real_request_time_out != null ? real_request_time_out.hashCode() : 0);
      result = result * 37 + (real_request_polling_time != null ? real_request_polling_time.hashCode() : 0);
      result = result * 37 + channelPlacementList.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Adds each non-null field, and the list only when it is non-empty, with a leading ", ". For
   * example, with only adPosId="x" set the buffer is ", adPosId=x" and the result is
   * "PosIdInfo{adPosId=x}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (mediaPosFlag != null) builder.append(", mediaPosFlag=").append(mediaPosFlag);
    if (adPosId != null) builder.append(", adPosId=").append(adPosId);
    if (status != null) builder.append(", status=").append(status);
    if (strategyId != null) builder.append(", strategyId=").append(strategyId);
    if (transparent != null) builder.append(", transparent=").append(transparent);
    if (strategyType != null) builder.append(", strategyType=").append(strategyType);
    if (invalidTime != null) builder.append(", invalidTime=").append(invalidTime);
    if (adCacheNums != null) builder.append(", adCacheNums=").append(adCacheNums);
    if (videoSwitch != null) builder.append(", videoSwitch=").append(videoSwitch);
    if (selfPosId != null) builder.append(", selfPosId=").append(selfPosId);
    if (fbBidSwitch != null) builder.append(", fbBidSwitch=").append(fbBidSwitch);
    if (real_request_time_out != null) builder.append(", real_request_time_out=").append(real_request_time_out);
    if (real_request_polling_time != null) builder.append(", real_request_polling_time=").append(real_request_polling_time);
    if (!channelPlacementList.isEmpty()) builder.append(", channelPlacementList=").append(channelPlacementList);
    // Replaces the first two characters, the leading ", ", with the class prefix. With no fields
    // set the buffer is empty, the replace just inserts the prefix, and the result is
    // "PosIdInfo{}".
    return builder.replace(0, 2, "PosIdInfo{").append('}').toString();
  }

  /**
   * Wire values: UNKNOWN is 0, OK is 1 and PAUSED is 2. getValue returns the number written to the
   * wire, and fromValue maps a number back to a constant.
   */
  public enum Status implements WireEnum {
    UNKNOWN(0),

    /**
     * 生效
     */
    OK(1),

    /**
     * 暂停
     */
    PAUSED(2);

    /**
     * Used by the status field's WireField annotation and by encodedSize, encode and decode for
     * tag 3.
     */
    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Any number other than 0, 1 or 2 returns null. Through ProtoAdapter_Status, this makes the
     * enum adapter raise EnumConstantNotFoundException, which decode catches for tag 3.
     */
    public static Status fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return OK;
        case 2: return PAUSED;
        default: return null;
      }
    }
  }

  private static final class ProtoAdapter_PosIdInfo extends ProtoAdapter<PosIdInfo> {
    ProtoAdapter_PosIdInfo() {
      // LENGTH_DELIMITED means a PosIdInfo nested inside another message is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PosIdInfo.class);
    }

    /**
     * Must cover exactly the fields that encode writes, with the same tags and adapters, or the
     * length prefix written for a nested PosIdInfo would not match its bytes. Unknown fields are
     * added by raw byte count because they are already encoded.
     */
    @Override
    public int encodedSize(PosIdInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.mediaPosFlag)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.adPosId)
          + Status.ADAPTER.encodedSizeWithTag(3, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.strategyId)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.transparent)
          + StrategyType.ADAPTER.encodedSizeWithTag(6, value.strategyType)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.invalidTime)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.adCacheNums)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.videoSwitch)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.selfPosId)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.fbBidSwitch)
          + ProtoAdapter.INT32.encodedSizeWithTag(12, value.real_request_time_out)
          + ProtoAdapter.INT32.encodedSizeWithTag(13, value.real_request_polling_time)
          + ChannelPlacement.ADAPTER.asRepeated().encodedSizeWithTag(14, value.channelPlacementList)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 14 in ascending order, each element of the list as its own tag-14 record,
     * then appends the stored unknown-field bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, PosIdInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mediaPosFlag);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.adPosId);
      Status.ADAPTER.encodeWithTag(writer, 3, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.strategyId);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.transparent);
      StrategyType.ADAPTER.encodeWithTag(writer, 6, value.strategyType);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.invalidTime);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.adCacheNums);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.videoSwitch);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.selfPosId);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.fbBidSwitch);
      ProtoAdapter.INT32.encodeWithTag(writer, 12, value.real_request_time_out);
      ProtoAdapter.INT32.encodeWithTag(writer, 13, value.real_request_polling_time);
      ChannelPlacement.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.channelPlacementList);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads until nextTag returns -1. A repeated singular tag overwrites the earlier value through
     * its setter, while each tag-14 record adds one element to the list.
     */
    @Override
    public PosIdInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.mediaPosFlag(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.adPosId(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised status number, for example 7, is not lost: it is stored as unknown
          // field (3, 7) as a varint, so a re-encode writes it back while the status field stays
          // null.
          case 3: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.strategyId(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.transparent(ProtoAdapter.STRING.decode(reader)); break;
          // Same treatment for strategyType: an unrecognised number is kept as an unknown varint
          // under tag 6 instead of failing the whole decode.
          case 6: {
            try {
              builder.strategyType(StrategyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.invalidTime(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.adCacheNums(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.videoSwitch(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.selfPosId(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.fbBidSwitch(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.real_request_time_out(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.real_request_polling_time(ProtoAdapter.INT32.decode(reader)); break;
          case 14: builder.channelPlacementList.add(ChannelPlacement.ADAPTER.decode(reader)); break;
          default: {
            // The reader keeps the unrecognised field so that endMessageAndGetUnknownFields can
            // return it once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message's scope and
      // collect the unknown fields gathered during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Keeps every scalar and enum field as it is, redacts each ChannelPlacement through its own
     * adapter, and drops all unknown fields, because their content cannot be inspected.
     */
    @Override
    public PosIdInfo redact(PosIdInfo value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.channelPlacementList, ChannelPlacement.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Lets the generic EnumAdapter turn wire numbers into Status constants by delegating to
   * Status.fromValue.
   */
  private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
    ProtoAdapter_Status() {
      super(Status.class);
    }

    @Override
    protected Status fromValue(int value) {
      return Status.fromValue(value);
    }
  }

  /**
   * A mutable holder with public fields; each setter returns this so calls can be chained. Direct
   * field writes, as newBuilder and decode make them, skip the setters' checks.
   */
  public static final class Builder extends Message.Builder<PosIdInfo, Builder> {
    public String mediaPosFlag;

    public String adPosId;

    public Status status;

    public String strategyId;

    public String transparent;

    public StrategyType strategyType;

    public Long invalidTime;

    public Integer adCacheNums;

    public Boolean videoSwitch;

    public String selfPosId;

    public Boolean fbBidSwitch;

    public Integer real_request_time_out;

    public Integer real_request_polling_time;

    public List<ChannelPlacement> channelPlacementList;

    /**
     * The list starts empty and mutable, so decode can append tag-14 elements straight to it
     * without calling the setter.
     */
    public Builder() {
      channelPlacementList = Internal.newMutableList();
    }

    /**
     * 媒体广告位标识
     */
    public Builder mediaPosFlag(String mediaPosFlag) {
      this.mediaPosFlag = mediaPosFlag;
      return this;
    }

    /**
     * 广告位ID
     */
    public Builder adPosId(String adPosId) {
      this.adPosId = adPosId;
      return this;
    }

    /**
     * 状态
     */
    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    /**
     * 策略ID
     */
    public Builder strategyId(String strategyId) {
      this.strategyId = strategyId;
      return this;
    }

    /**
     * 透传信息
     */
    public Builder transparent(String transparent) {
      this.transparent = transparent;
      return this;
    }

    /**
     * 策略类型
     */
    public Builder strategyType(StrategyType strategyType) {
      this.strategyType = strategyType;
      return this;
    }

    /**
     * 失效时间
     */
    public Builder invalidTime(Long invalidTime) {
      this.invalidTime = invalidTime;
      return this;
    }

    /**
     * 广告位缓存个数
     */
    public Builder adCacheNums(Integer adCacheNums) {
      this.adCacheNums = adCacheNums;
      return this;
    }

    /**
     * 视频开关
     */
    public Builder videoSwitch(Boolean videoSwitch) {
      this.videoSwitch = videoSwitch;
      return this;
    }

    /**
     * 自渲染ID
     */
    public Builder selfPosId(String selfPosId) {
      this.selfPosId = selfPosId;
      return this;
    }

    /**
     * fb竞价开关
     */
    public Builder fbBidSwitch(Boolean fbBidSwitch) {
      this.fbBidSwitch = fbBidSwitch;
      return this;
    }

    /**
     * 实时请求超时时间
     */
    public Builder real_request_time_out(Integer real_request_time_out) {
      this.real_request_time_out = real_request_time_out;
      return this;
    }

    /**
     * 实时请求轮询间隔时间
     */
    public Builder real_request_polling_time(Integer real_request_polling_time) {
      this.real_request_polling_time = real_request_polling_time;
      return this;
    }

    /**
     * 渠道广告位数据
     */
    public Builder channelPlacementList(List<ChannelPlacement> channelPlacementList) {
      // Rejects null elements up front. The list itself is kept by reference here, and the
      // constructor takes its immutable copy when build() runs.
      Internal.checkElementsNotNull(channelPlacementList);
      this.channelPlacementList = channelPlacementList;
      return this;
    }

    /**
     * No field is required: build() accepts any combination of nulls and passes along the unknown
     * fields collected through addUnknownField and addUnknownFields.
     */
    @Override
    public PosIdInfo build() {
      return new PosIdInfo(mediaPosFlag, adPosId, status, strategyId, transparent, strategyType, invalidTime, adCacheNums, videoSwitch, selfPosId, fbBidSwitch, real_request_time_out, real_request_polling_time, channelPlacementList, super.buildUnknownFields());
    }
  }
}
