/*
 * Shows each ChallengeByData as a row with the challenge name and its date range, without click
 * handling.
 */
package com.app.sevenfire.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemDifferentChallengesBinding
import com.app.sevenfire.model.ChallengeByData
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class ListingDifferentChallengesAdapter(val listOfData: ArrayList<ChallengeByData>) :
    RecyclerView.Adapter<ListingDifferentChallengesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The generic inflate call is typed to ItemDifferentChallengesBinding, so no cast is
        // needed here.
        val binding = DataBindingUtil.inflate<ItemDifferentChallengesBinding>(
            LayoutInflater.from(parent.context), R.layout.item_different_challenges, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The start and end dates go through two different Utils helpers, each given the
        // "yyyy-MM-dd" pattern. The results are joined as "start  to  end", with two spaces on
        // each side of "to".
        val startDate = Utils.convertHistoryStartDate(listOfData[position].start_date, "yyyy-MM-dd")
        val endDate = Utils.convertHistoryDate(listOfData[position].end_date, "yyyy-MM-dd")
        holder.binding.tvMessage.setText(listOfData[position].challenge_name)
        holder.binding.tvDescription.setText("$startDate  to  $endDate")
    }

    override fun getItemCount(): Int {
        return listOfData.size
    }

    class ViewHolder(val binding: ItemDifferentChallengesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
