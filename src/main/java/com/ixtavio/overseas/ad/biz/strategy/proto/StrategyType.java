/*
 * Lists two strategy kinds with wire numbers 1 and 2 and provides a codec that maps a decoded
 * integer back to its constant through fromValue.
 */
package com.ixtavio.overseas.ad.biz.strategy.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StrategyType implements WireEnum {
  PERCENT(1),

  ADSERVERFRIST(2);

  public static final ProtoAdapter<StrategyType> ADAPTER = new StrategyTypeAdapter();

  private final int value;

  StrategyType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static StrategyType fromValue(int value) {
    // Any number other than 1 or 2 returns null, and the adapter passes that null on unchanged.
    switch (value) {
      case 1: return PERCENT;
      case 2: return ADSERVERFRIST;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class StrategyTypeAdapter extends EnumAdapter<StrategyType> {
    StrategyTypeAdapter() {
      super(StrategyType.class);
    }

    @Override
    protected StrategyType fromValue(int value) {
      return StrategyType.fromValue(value);
    }
  }
}
