/*
 * Defines parcelable data for a multi-tab list: TabData describes one tab, and TableItemData
 * groups tabs with optional child items, optional Intents and an ItemType. Each createFromParcel
 * reads fields in exactly the order its writeToParcel writes them, and TableItemData nests
 * recursively through its child list, so a change to one side must be mirrored on the other.
 */
package com.heytap.nearx.uikit.adapter

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class NearMultiTabAdapter {

    data class TabData(
            @StringRes private val resourceId: Int,
            private val name: String?,
            private val isRedDot: Boolean,
            private val pointNum: Int
    ) : Parcelable {
        /**
         * Layout: resource id, name, red-dot flag as 1 or 0, point count.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeInt(resourceId)
            writeString(name)
            writeInt(if (isRedDot) 1 else 0)
            writeInt(pointNum)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcel machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<TabData> {

            override fun createFromParcel(parcel: Parcel): TabData {
                // Arguments are evaluated left to right, matching the write order; any nonzero
                // flag reads as true.
                return TabData(parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readInt())
            }

            override fun newArray(size: Int): Array<TabData?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * @param tabNames tab's name
     */
    data class TableItemData(
            private val tabNames: List<TabData>,
            private val listContent: List<TableItemData>?,
            private val layoutContent: List<Intent>?,
            private val itemType: ItemType
    ) : Parcelable {
        // selected tab index
        // default is -1
        var selectedTabIndex = -1

        // selected item index
        // default is -1
        var selectedItemIndex = -1

        var selectedSubIndex = -1

        // scroll offset label
        var scrollOffset: Float = -1.0f

        var isVisible = true


        /**
         * Only the four constructor properties are written: tab count and tabs, a 1/0 presence
         * flag with count and child items, the same for Intents, then the enum name; e.g. two tabs
         * and no children or Intents write 2, tab, tab, 0, 0, "List". Selection indices,
         * scrollOffset and isVisible are not written, so a copy read back has their defaults.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                tabNames.run {
                    writeInt(size)
                    forEach {
                        it.writeToParcel(dest, 0)
                    }
                }
                listContent?.run {
                    writeInt(1)

                    writeInt(size)
                    forEach {
                        // Children write themselves with this same layout, so nesting can go to
                        // any depth.
                        it.writeToParcel(dest, 0)
                    }
                } ?: writeInt(0)
                layoutContent?.run {
                    writeInt(1)
                    writeInt(size)
                    forEach {
                        // writeParcelable also records the class name, which readParcelable below
                        // resolves through a class loader.
                        writeParcelable(it, flags)
                    }
                } ?: writeInt(0)
                writeString(itemType.name)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<TableItemData> {

            override fun createFromParcel(parcel: Parcel): TableItemData {
                // Reads mirror the write order; the tab block comes first and is always present.
                val tabCount = parcel.readInt()
                val tabNames = ArrayList<TabData>(tabCount).apply {
                    var loop = tabCount
                    while (loop != 0) {
                        add(TabData.CREATOR.createFromParcel(parcel))
                        --loop
                    }
                }
                val listContent = if (parcel.readInt() != 0) {
                    val listCount = parcel.readInt()
                    ArrayList<TableItemData>(listCount).apply {
                        var loop = listCount
                        while (loop != 0) {
                            // Recurses for each child, consuming its whole nested layout before
                            // the next one.
                            add(CREATOR.createFromParcel(parcel))
                            --loop
                        }
                    }
                } else null
                val layoutContent = if (parcel.readInt() != 0) {
                    val layoutCount = parcel.readInt()
                    ArrayList<Intent>(layoutCount).apply {
                        var loop = layoutCount
                        while (loop != 0) {
                            // Loads the Intent class through this class's loader; a null entry
                            // throws on !!.
                            add(parcel.readParcelable(TableItemData::class.java.classLoader)!!)
                            --loop
                        }
                    }
                } else null
                return TableItemData(
                        tabNames,
                        listContent,
                        layoutContent,
                        ItemType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TableItemData?> {
                return arrayOfNulls(size)
            }

        }

    }


}
