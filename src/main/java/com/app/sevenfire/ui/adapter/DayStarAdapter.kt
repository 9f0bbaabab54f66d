/*
 * Shows a list of strings as star images, one ItemStarBinding row per string, with no click
 * handling.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemStarBinding
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class DayStarAdapter(
    val mContext: Context,
    private val mList: ArrayList<String>
) : RecyclerView.Adapter<DayStarAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mLayoutBinding: ItemStarBinding =
            DataBindingUtil.inflate<ViewDataBinding?>(
                LayoutInflater.from(parent.context),
                R.layout.item_star,
                parent,
                false
            ) as ItemStarBinding
        return ViewHolder(mLayoutBinding)
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each string is handed to Utils.setImageUserPlaceHolder as the source for ivStar, so the
        // list size alone decides how many stars appear.
        Utils.setImageUserPlaceHolder(mContext,holder.binding.ivStar,mList[position])
    }

    class ViewHolder(val binding: ItemStarBinding) :
        RecyclerView.ViewHolder(binding.root)
}
