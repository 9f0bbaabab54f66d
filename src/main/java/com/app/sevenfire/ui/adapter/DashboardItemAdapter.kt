/*
 * Lists dashboard groups with a name, a user picture and either a status image or a member count
 * badge, and forwards row taps with the group's identifiers. onBindViewHolder uses member_count to
 * choose whether ivStatus or llCount is visible. The rvUser click passes the challenge id as a
 * string, the member count and the group id to the onGrpClick listener.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.LayoutDashboardItemBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onGrpClick
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class DashboardItemAdapter(val mContext: Context,val mDashboardList: ArrayList<Data>,
                           private var mClickListener: onGrpClick) : RecyclerView.Adapter<DashboardItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mLayoutBinding: LayoutDashboardItemBinding =
            DataBindingUtil.inflate<ViewDataBinding?>(
                LayoutInflater.from(parent.context),
                R.layout.layout_dashboard_item,
                parent,
                false
            ) as LayoutDashboardItemBinding
        return ViewHolder(mLayoutBinding)
    }

    override fun getItemCount(): Int = mDashboardList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvName.text = mDashboardList[position].name
        holder.binding.ivStatus.visibility = View.GONE
        // With 0 or 1 members the status image is shown and the count badge is hidden; both
        // branches set the same views.
        if(mDashboardList[position].member_count == 0){
            holder.binding.llCount.visibility = View.GONE
            holder.binding.ivStatus.visibility = View.VISIBLE
            Utils.setImageUserPlaceHolder(mContext,holder.binding.ivStatus,mDashboardList[position].status_image)
        }else if(mDashboardList[position].member_count == 1){
            holder.binding.llCount.visibility = View.GONE
            holder.binding.ivStatus.visibility = View.VISIBLE
            Utils.setImageUserPlaceHolder(mContext,holder.binding.ivStatus,mDashboardList[position].status_image)
        }else{
            holder.binding.ivStatus.visibility = View.GONE
            holder.binding.llCount.visibility = View.VISIBLE
            // The badge counts the members other than one: a member_count of 5 shows "+4", and 2
            // shows "+1".
            val count = mDashboardList[position].member_count - 1
            holder.binding.tvMemberCount.text = "+$count"
        }
        // The user picture and the status image are loaded for every row, whichever branch ran
        // above.
        Utils.setImageUserPlaceHolder(mContext,holder.binding.ivUser,mDashboardList[position].profile_pic)
        Utils.setImageUserPlaceHolder(mContext,holder.binding.ivStatus,mDashboardList[position].status_image)

        holder.binding.rvUser.setOnClickListener {
            // The challenge id is concatenated onto an empty string, so an id of 12 reaches the
            // listener as "12".
            mClickListener.onItemViewClick(it,holder.adapterPosition,(""+mDashboardList[position].challenge_id),mDashboardList[position].member_count,mDashboardList[position].group_id)
        }
    }

    class ViewHolder(val binding : LayoutDashboardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
