/*
 * Carries the details of one click into click reporting: touch coordinates, video play time,
 * position and result types, ad index and content URLs. Each field fills one tracking macro in a
 * monitor URL. Instances come only from Builder.build, which passes the builder to the private
 * secondary constructor; that constructor reads the builder's fields into the primary one.
 */
package com.ixtavio.ad.overseas.base.monitor

open class ClickInfo private constructor(
    val videoPlayedTime: Int, val clickDownX: Int, val clickDownY: Int, val clickUpX: Int,
    val clickUpY: Int, val clickPosType: String?, val clickResultType: String?, val clickAdIndex: Int,
    val actSource: String?, val jumpRet: String?, val contentUrls: MutableList<String?>?) {

    /**
     * Fields can be read from outside, but only setClickResultType and setJumpRet can change them.
     * Every other field stays at its zero or null default, so a built ClickInfo reports 0 for its
     * coordinates, index and play time.
     */
    class Builder {
        var videoPlayedTime: Int = 0
            private set
        var clickDownX: Int = 0
            private set
        var clickDownY: Int = 0
            private set
        var clickUpX: Int = 0
            private set
        var clickUpY: Int = 0
            private set
        var clickPosType: String? = null
            private set
        var clickResultType: String? = null
            private set
        var clickAdIndex: Int = 0
            private set
        var actSource: String? = null
            private set
        var jumpRet: String? = null
            private set
        var contentUrls: MutableList<String?>? = null
            private set

        fun setClickResultType(clickResultType: String): Builder {
            this.clickResultType = clickResultType
            return this
        }

        fun setJumpRet(jumpRet: String): Builder {
            this.jumpRet = jumpRet
            return this
        }

        fun build(): ClickInfo {
            return ClickInfo(this)
        }
    }

    private constructor(builder: Builder) : this(
        builder.videoPlayedTime, builder.clickDownX, builder.clickDownY, builder.clickUpX,
        builder.clickUpY, builder.clickPosType, builder.clickResultType, builder.clickAdIndex,
        builder.actSource, builder.jumpRet, builder.contentUrls)
}
