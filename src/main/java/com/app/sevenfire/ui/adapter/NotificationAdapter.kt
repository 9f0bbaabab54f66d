/*
 * Shows notifications in a RecyclerView, one swipeable row per Data entry, each inflated through
 * data binding. onBindViewHolder fills in the message and a formatted date, then routes taps two
 * ways: a tap on the row body goes to the onItemViewClickListener with the item's title, and a tap
 * on the delete area goes to OnItemClickCallback with the item's id as text. The list passed to
 * the constructor is read directly, both when a row is bound and when it is tapped.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemLayoutNotificationBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class NotificationAdapter(
    val mContext: Context,
    val mNotificationList: ArrayList<Data>,
    val onItemSelect: OnItemClickCallback,
    val mItemViewClickListener: onItemViewClickListener
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // DataBindingUtil returns a general ViewDataBinding, and the cast holds because
        // item_layout_notification is the layout inflated here; attachToParent is false because
        // RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_layout_notification,
            parent,
            false
        ) as ItemLayoutNotificationBinding
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return mNotificationList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mNotificationList[position]
        // Rows are recycled, so the swipe layout is closed first; otherwise a row left swiped open
        // would show its delete area over a new item.
        holder.binding.swipeLayout.close(true)

        holder.binding.tvMessage.text = data.body
        holder.binding.tvDate.text = Utils.convertNotificationDate(data.created_at)

        // The lambda captures the position from this bind and looks up the title in the list only
        // when the row is tapped.
        holder.binding.llMain.setOnClickListener {
            mItemViewClickListener.onItemViewClick(it, position, mNotificationList.get(position).title)
        }

        if (data.is_read == 0) {
            holder.binding.tvMessage.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor))
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext,R.color.greytxt))
        }
        else {
            holder.binding.tvMessage.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor))
            holder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext,R.color.greytxt))
        }

        holder.binding.deleteLayout.setOnClickListener {
            // The position sent is holder.adapterPosition, read at tap time, while the id comes
            // from the position captured at bind; prefixing an empty string turns the id into a
            // String.
            onItemSelect.onSelect(it, holder.adapterPosition, "" + mNotificationList.get(position).id)
        }
    }

    class ViewHolder(
        val binding: ItemLayoutNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {}

    /**
     * The owner implements this to handle delete taps, receiving the id as text.
     */
    interface OnItemClickCallback {
        fun onSelect(view: View, position: Int, itemId: String)
    }
}
