/*
 * Displays a list of members. Each row shows a profile picture loaded with a placeholder and the
 * member's name. Members whose isSelected flag is set also get a check image and a darker name
 * color. Rows are read straight from userList, so callers change the list or the flags and then
 * notify the adapter to redraw. Tapping a row and tapping its picture go to two separate
 * listeners, either of which may be null. Each listener receives the view, the row position and
 * the member id as a string.
 */
package com.app.sevenfire.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ItemSelectMemberBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.utils.Utils
import java.util.ArrayList

class MemberListAdapter(val mContext: Context,var userList: ArrayList<Data>,var mItemViewClickListener: onItemViewClickListener?,var mItemViewProfileClickListener: onItemViewClickListener?):
    RecyclerView.Adapter<MemberListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSelectMemberBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSelectMemberBinding =
            ItemSelectMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Utils.setImageUserPlaceHolder(mContext, holder.binding.ivUser, userList.get(position).profile_pic)
        holder.binding.tvName.text = userList.get(position).name


        // Both branches set the icon and the color because views are recycled, so a row that was
        // once selected would keep that look unless it is reset here.
        if (userList.get(position).isSelected) {
            holder.binding.ivSelected.visibility = View.VISIBLE
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimaryDark))
        }
        else{
            holder.binding.ivSelected.visibility = View.GONE
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.textcolor))
        }


        holder.itemView.setOnClickListener { v ->
            if (mItemViewClickListener != null)
                mItemViewClickListener!!.onItemViewClick(
                    v,
                    position,
                    userList.get(position).id.toString()
                )
        }

        holder.binding.ivUser.setOnClickListener { v ->
            if (mItemViewProfileClickListener != null)
                mItemViewProfileClickListener!!.onItemViewClick(
                    v,
                    position,
                    userList.get(position).id.toString()
                )
        }
    }



}
