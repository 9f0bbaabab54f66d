/*
 * Displays member rows in the dashboard item layout, showing a name, a profile picture and a
 * status image, each loaded with a placeholder. Tapping a row sends its challenge id, not a member
 * id, to the single listener, which is required.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.LayoutDashboardItemBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class MembersAdapter(val mContext: Context, val mGrpList: ArrayList<Data>,private var mClickListener: onItemViewClickListener): RecyclerView.Adapter<MembersAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutDashboardItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutDashboardItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_dashboard_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mGrpList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The count area is hidden and the status image is shown on every bind, so recycled views
        // always match this layout.
        holder.binding.llCount.visibility = View.GONE
        holder.binding.ivStatus.visibility = View.VISIBLE

        holder.binding.tvName.text = mGrpList[position].name

        Utils.setImageUserPlaceHolder(mContext, holder.binding.ivUser, mGrpList[position].profile_pic)

        Utils.setImageUserPlaceHolder(mContext, holder.binding.ivStatus, mGrpList[position].status_image)

        // The reported position is read at tap time, but the id comes from the position captured
        // at bind time, so the two can differ if items move without a rebind.
        holder.binding.rvUser.setOnClickListener { v -> mClickListener.onItemViewClick(v, holder.adapterPosition, mGrpList[position].challenge_id.toString()) }

    }


}
