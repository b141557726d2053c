/*
 * Kinds of table item; parceling stores the constant's name, not its value.
 */
package com.heytap.nearx.uikit.adapter

enum class ItemType(val value: Int) {
    Content(0),
    List(1)
}
