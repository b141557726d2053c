/*
 * Holds the cast device rows shown in a RecyclerView and reports taps through
 * DeviceSelectListener. Each row shows the device id, a connected or connecting subtitle and a
 * recently used tag. A tap sets the shared connecting flag and rebinds the other rows, which then
 * bind with enabled false. They stay disabled until setDevices replaces the list and clears the
 * flag. Row height and vertical padding depend on whether the row is connected or connecting and
 * on whether it is first or last.
 */
package com.oplus.video.cast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oplus.video.utils.DensityUtils
import com.oplus.video.utils.PrefUtils
import com.sys.video.R

/**
 * 设备投屏列表适配器
 */
class CastDeviceAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list. setDevices replaces its contents as a whole, and a tap never changes it.
     */
    private val deviceList: MutableList<SimpleCastDevice> = ArrayList()

    /**
     * The getter returns deviceList itself, so a reader sees later setDevices changes. The dialog
     * relies on this when it compares snapshots over time.
     */
    val devices: List<SimpleCastDevice>
        get() = deviceList

    // 连接中时其余设备不可点击
    private var connecting: Boolean = false

    interface DeviceSelectListener {
        fun onDeviceSelected(position: Int)
    }

    private var listener: DeviceSelectListener? = null

    fun setDeviceSelectListener(listener: DeviceSelectListener) {
        this.listener = listener
    }

    private inner class DeviceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private var title: TextView? = null
        private var subTitle: TextView? = null
        private var icon: ImageView? = null

        /**
         * Views are looked up again on every bind. enabled is the adapter's !connecting, so while
         * one row is connecting, every rebound row turns grey and ignores taps.
         */
        fun bind(device: SimpleCastDevice, position: Int, enabled: Boolean) {
            title = itemView.findViewById(R.id.title)
            subTitle = itemView.findViewById(R.id.sub_title)
            icon = itemView.findViewById(R.id.icon)

            title?.apply {
                text = device.device.deviceId
                isEnabled = enabled
            }
            icon?.isEnabled = enabled
            itemView.isClickable = enabled
            if (device.isConnected) {
                // A connected row is never tappable, whatever enabled is, and it gets the taller
                // 64dp layout.
                itemView.isClickable = false
                subTitle?.apply {
                    visibility = View.VISIBLE
                    setText(R.string.sys_cast_connected)
                }
                adjustItemLayout(itemView, position, true)
            } else {
                itemView.setOnClickListener(this)
                // setOnClickListener makes the view clickable, so the enabled state is applied
                // again after it.
                itemView.isClickable = enabled
                subTitle?.visibility = View.GONE
                adjustItemLayout(itemView, position, false)
            }

            val tag = itemView.findViewById<View>(R.id.recently_used_tag)
            // The recently used tag matches on deviceKey, the device id joined with its name,
            // compared with the stored preference string.
            val lastDeviceKey = PrefUtils.getString("pref_recently_used_cast_device")
            if (lastDeviceKey == device.deviceKey) {
                tag.visibility = View.VISIBLE
            } else {
                tag.visibility = View.GONE
            }
        }

        /**
         * Heights are 52dp normally and 64dp when selected. The first row gets top padding 8 and
         * the last row bottom padding 8, in raw pixels, and that value is then added to the dp
         * height. For example, an unselected first row becomes 52 + 8 = 60dp. A single-row list
         * takes only the first-row branch.
         */
        private fun adjustItemLayout(item: View, position: Int, selected: Boolean) {
            // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent.
            val params = item.layoutParams as RecyclerView.LayoutParams
            // 正常高度52dp，选中高度64dp
            var dp = if (selected) 64.0f else 52.0f
            // 首尾item额外增加padding
            if (position == 0) {
                item.setPadding(
                    item.paddingLeft, 8, item.paddingRight, item.paddingBottom
                )
                dp += item.paddingTop.toFloat()
            } else if (position == itemCount - 1) {
                item.setPadding(
                    item.paddingLeft,
                    item.paddingTop,
                    item.paddingRight,
                    8
                )
                dp += item.paddingBottom.toFloat()
            } else {
                item.setPadding(item.paddingLeft, 0, item.paddingRight, 0)
            }
            params.height = DensityUtils.dpToPx(mContext, dp)
            item.layoutParams = params
        }

        /**
         * connecting is set before the other rows are notified, so their rebinds see it and bind
         * disabled. The tapped row is not rebound, so its "in connection" subtitle and 64dp height
         * are kept.
         */
        override fun onClick(v: View) {
            connecting = true
            itemView.isClickable = false

            title?.isEnabled = true
            icon?.isEnabled = true

            subTitle?.apply {
                visibility = View.VISIBLE
                setText(R.string.sys_cast_in_connection)
            }

            // The dialog's listener stops the search, disconnects, and connects this device 3
            // seconds later.
            listener?.onDeviceSelected(adapterPosition)
            // 更换高度
            adjustItemLayout(itemView, adapterPosition, connecting)

            // 点击以外设备不可点击
            for (i in deviceList.indices) {
                if (adapterPosition != i) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Inflating against the parent without attaching gives RecyclerView.LayoutParams, which
     * adjustItemLayout casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.hey_cast_device_item, parent, false)
        return DeviceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Throws for a position outside the list.
     */
    fun getDevice(position: Int): SimpleCastDevice {
        return deviceList.get(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DeviceViewHolder.
        val viewHolder = holder as DeviceViewHolder
        viewHolder.bind(getDevice(position), position, !connecting)
    }

    /**
     * Clearing connecting re-enables every row. The items are copied, so the caller's list is not
     * kept.
     */
    fun setDevices(list: ArrayList<SimpleCastDevice>) {
        connecting = false
        deviceList.clear()
        deviceList.addAll(list)
        notifyDataSetChanged()
    }

    companion object
}
