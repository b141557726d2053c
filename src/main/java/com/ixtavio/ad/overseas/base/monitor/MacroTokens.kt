/*
 * Holds two fixed token tables: fifteen dollar-wrapped macro keys, and twelve tracking keys whose
 * last entry is __CONTENT__ with no dollar signs.
 */
package com.ixtavio.ad.overseas.base.monitor

object MacroTokens {

    // 宏标记列表，直接在数组中定义
    private val macroKeys = arrayOf(
        "\$os\$", "\$ov\$", "\$m\$", "\$lan\$", "\$c\$",
        "\$rg\$", "\$w\$", "\$h\$", "\$pkg\$", "\$av\$",
        "\$ua\$", "\$rf\$", "\$ct\$", "\$nt\$", "\$ca\$"
    )

    /**
     * Returns the array itself, not a copy, so callers can change its entries.
     */
    fun getMacroKeys() = macroKeys

    // 动态参数列表，直接在数组中定义
    private val trackingKeys = arrayOf(
        "\$progress\$", "\$dx\$", "\$dy\$", "\$ux\$", "\$uy\$",
        "\$cp\$", "\$cr\$", "\$ci\$", "\$bd\$", "\$jr\$", "\$as\$", "__CONTENT__"
    )

    fun getTrackingKeys() = trackingKeys
}
