/*
 * Shows one status image per ChallengeHistoryData entry and reports row taps. onCreateViewHolder
 * inflates the day row through data binding, onBindViewHolder loads the entry's status_image into
 * ivChallengeStatus, and a tap hands the view, its position and the entry's dialogue_box text to
 * the optional listener.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemLayoutChallengeStatusDayBinding
import com.app.sevenfire.model.ChallengeHistoryData
import com.app.sevenfire.onItemClickDialog
import com.app.sevenfire.utils.Utils

class ChallengeStatusDayAdapter(
    val mContext: Context,
    val mDashboardList: ArrayList<ChallengeHistoryData>,
    var mItemViewClickListener: onItemClickDialog?
) : RecyclerView.Adapter<ChallengeStatusDayAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mLayoutBinding: ItemLayoutChallengeStatusDayBinding =
            DataBindingUtil.inflate<ViewDataBinding?>(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_challenge_status_day,
                parent,
                false
            ) as ItemLayoutChallengeStatusDayBinding
        return ViewHolder(mLayoutBinding)
    }

    override fun getItemCount(): Int {
        return mDashboardList.size
    }

    /**
     * The click handler captures the bound position and reads mDashboardList at that index when
     * tapped. With a null listener a tap does nothing. With a listener set, an entry whose
     * dialogue_box is null throws at the !!.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Utils.setImageUserPlaceHolder(mContext, holder.binding.ivChallengeStatus, mDashboardList[position].status_image)
        holder.binding.root.setOnClickListener {
            mItemViewClickListener?.onItemViewClick(it,position, mDashboardList[position].dialogue_box!!)
        }
    }

    class ViewHolder(val binding: ItemLayoutChallengeStatusDayBinding) :
        RecyclerView.ViewHolder(binding.root)
}
