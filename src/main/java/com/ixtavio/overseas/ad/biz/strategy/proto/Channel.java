/*
 * Enumerates the ad channels carried in protobuf messages, each bound to a fixed wire number from
 * 0 to 7. ADAPTER maps those numbers back to constants through fromValue.
 */
package com.ixtavio.overseas.ad.biz.strategy.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Channel implements WireEnum {
  UNKNOWN(0),

  GOOGLE(1),

  FACEBOOK(2),

  KIKA(3),

  APP_STORE(4),

  ADSERVER(5),

  VUNGLE(6),

  PANGLE(7);

  public static final ProtoAdapter<Channel> ADAPTER = new ProtoAdapter_Channel();

  private final int value;

  Channel(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any number outside 0 to 7, which EnumAdapter turns into
   * EnumConstantNotFoundException during decoding.
   */
  public static Channel fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return GOOGLE;
      case 2: return FACEBOOK;
      case 3: return KIKA;
      case 4: return APP_STORE;
      case 5: return ADSERVER;
      case 6: return VUNGLE;
      case 7: return PANGLE;
      default: return null;
    }
  }

  private static final class ProtoAdapter_Channel extends EnumAdapter<Channel> {
    ProtoAdapter_Channel() {
      super(Channel.class);
    }

    @Override
    protected Channel fromValue(int value) {
      return Channel.fromValue(value);
    }
  }
}
