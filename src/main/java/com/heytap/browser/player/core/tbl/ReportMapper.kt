/*
 * Flattens a player Report into a string-keyed map of playback statistics, turning numbers, enums
 * and flags into text so the result can be sent as event parameters.
 */
package com.heytap.browser.player.core.tbl

import com.oplus.tblplayer.monitor.Report

/**
 * 报告映射器
 */
class ReportMapper {

    companion object {

        /**
         * Returns null for a null report; otherwise it builds a new mutable map on each call. Mime
         * types, errorRenderer and origin_url are stored without conversion, which is why the
         * values are typed nullable.
         */
        fun toReportMap(report: Report?): MutableMap<String, String?>? {
            if (report == null) {
                return null
            }
            val map = mutableMapOf<String, String?>()
            map["mediaSource"] = report.mediaContentType.toString()
            map["firstRenderTime"] = report.renderedFirstFrameTimeMs.toString()
            map["totalDuration"] = report.aliveDuration.toString() //总的播放时长
            map["rendererSupport"] = report.rendererSupport.toString()
            map["videoMimeType"] = report.videoMimeType //视频编码格式
            map["audioMimeType"] = report.audioMimeType //音频编码格式
            map["errorRenderer"] = report.errorRenderer
            map["errorCode"] = report.errorCode.toString()

            map["videoFLR"] = report.videoFLR.toString()
            map["audioFLR"] = report.audioFLR.toString()
            // The pre-cache hit flag is encoded as "1" or "0", not as true or false.
            map["hitLocalFileCache"] = if (report.isHitPreCache()) "1" else "0" //是否命中预缓存
            map["totalNetworkBytesLoad"] = report.totalBytesTransferred.toString()
            map["origin_url"] = report.mediaUrl
            map["currentPlaybackState"] = report.currentPlaybackState.toString()
            map["currentPlaybackPositionMs"] = report.currentPlaybackPositionMs.toString()
            map["totalBufferedDurationMs"] = report.totalBufferedDurationMs.toString()
            //标记播放器类型
            map["playerType"] = 1.toString()
            return map
        }
    }
}
