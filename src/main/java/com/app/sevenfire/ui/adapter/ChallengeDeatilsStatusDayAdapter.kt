/*
 * Shows one RecyclerView row per ChallengeHistoryData entry, and each row displays only that
 * entry's status image. Rows are inflated through data binding. A tap on a row is passed to the
 * optional listener with the tapped view and the row position. The list is read directly, so the
 * caller must notify the adapter after changing it.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemLayoutChallengeStatusDayBinding
import com.app.sevenfire.model.ChallengeHistoryData
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class ChallengeDeatilsStatusDayAdapter(
    val mContext: Context,
    val mDashboardList: ArrayList<ChallengeHistoryData>,
    var mItemViewClickListener: onItemViewClickListener?,
) : RecyclerView.Adapter<ChallengeDeatilsStatusDayAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: ItemLayoutChallengeStatusDayBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_challenge_status_day,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDashboardList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Utils.setImageUserPlaceHolder(
            mContext,
            holder.binding.ivChallengeStatus,
            mDashboardList[position].status_image
        )

        // The listener is read when the tap happens, so a listener assigned later still takes
        // effect; when it is null, taps do nothing.
        holder.binding.root.setOnClickListener {
            if (mItemViewClickListener != null) {
                // The third argument is the position again as text, e.g. "3" for the fourth row,
                // not an item id.
                mItemViewClickListener!!.onItemViewClick(
                    it,
                    position,
                    position.toString()
                )
            }
        }
    }

    class ViewHolder(val binding: ItemLayoutChallengeStatusDayBinding) :
        RecyclerView.ViewHolder(binding.root)

}
