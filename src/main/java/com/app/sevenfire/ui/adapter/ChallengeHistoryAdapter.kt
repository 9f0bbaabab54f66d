/*
 * Lists challenge history entries as swipeable rows that show a date range, the challenge name, a
 * status title and a status image. A tap on the delete area goes to the required
 * OnItemClickCallback with the entry's id. A tap on the row body goes to the optional
 * onItemClickListener. Every bind closes the swipe layout first, so a recycled view does not
 * reappear with its delete area still open from another row.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemLayoutChallengeHistoryBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class ChallengeHistoryAdapter(
    val mContext: Context,
    val mHistoryList: ArrayList<Data>,
    var mItemViewClickListener: onItemClickListener?,
    val onItemSelect: OnItemClickCallback

) : RecyclerView.Adapter<ChallengeHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemLayoutChallengeHistoryBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_layout_challenge_history,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mHistoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.swipeLayout.close(true)

        // The displayed range is the converted start date, then "  to  " with two spaces on each
        // side, then the converted end date.
        val startDate = "${
            Utils.convertHistoryStartDate(
                mHistoryList[position].start_date,
                "yyyy-MM-dd"
            )
        }  to  "
        val endDate =
            Utils.convertHistoryDate(mHistoryList[position].end_date, "yyyy-MM-dd")
        holder.binding.tvDate.text = startDate + endDate

        holder.binding.tvMessage.text = mHistoryList[position].challenge_name

        holder.binding.tvStatusMessage.text = mHistoryList[position].status_title

        Utils.setImageUserPlaceHolder(
            mContext,
            holder.binding.ivStatus,
            mHistoryList[position].status_image
        )
        // The position comes from holder.adapterPosition at tap time and is
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound; the id comes from the
        // position captured at bind time.
        holder.binding.deleteLayout.setOnClickListener {
            onItemSelect.onSelect(
                it,
                holder.adapterPosition,
                mHistoryList[position].id.toString(),
            )

        }



        // The third argument is the clicked view's toString() text, not an item id; when the
        // listener is null, the tap is ignored.
        holder.binding.llHistory.setOnClickListener {
            if (mItemViewClickListener != null) {
                mItemViewClickListener!!.onItemViewClick(
                    it,
                    position,
                    it.toString()
                )
            }
        }

    }

    class ViewHolder(val binding: ItemLayoutChallengeHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Receives delete taps as the clicked view, the adapter position and the entry's id as a
     * string.
     */
    interface OnItemClickCallback {
        fun onSelect(view: View?, position: Int, itemId: String)
    }
}
