package com.ixtavio.overseas.ad.strategy.api

/**
 * 0-未定义
 */
const val UNKNOWN: Int = 0

/**
 * 大小图类型 小图
 */
const val NATIVE_SMALL_IMAGE: Int = 1

/**
 * 大小图类型 大图
 */
const val NATIVE_LARGE_IMAGE: Int = 2

/**
 * banner广告类型 STANDARD_BANNER = 3
 */
const val STANDARD_BANNER: Int = 3

/**
 * banner广告类型 LARGE_BANNER=4
 */
const val LARGE_BANNER: Int = 4

/**
 * banner广告类型 MEDIUM_RECTANGLE_BANNER=5
 */
const val MEDIUM_RECTANGLE_BANNER: Int = 5

/**
 * banner广告类型 FULL_BANNER=6
 */
const val FULL_BANNER: Int = 6

/**
 * banner广告类型 LEADER_BOARD_BANNER=7
 */
const val LEADER_BOARD_BANNER: Int = 7

/**
 * banner广告类型 NATIVE_BANNER=8
 */
const val NATIVE_BANNER: Int = 8

/**
 * banner广告类型 SMART_BANNER=9
 */
const val SMART_BANNER: Int = 9

/**
 *10-激励视频
 */
const val REWARDED_VIDEO: Int = 10

/**
 *11-自曝广告
 */
const val SELF_SUP_AD: Int = 11
