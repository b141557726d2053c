/*
 * Holds one shared switch, ENABLED, which is always Boolean.TRUE.
 */
package com.ixtavio.overseas.ad.biz.strategy;

public final class StrategyConstants {
    public static final Boolean ENABLED = Boolean.TRUE;
}
