/*
 * Callback interface passing a clicked view, its position, type, and info, description, name,
 * start and end strings.
 */
package com.app.sevenfire

import android.view.View

public interface onUpdateChallengeClickListener {
    fun onItemViewClick(view: View, position: Int,type:String,info:String,description:String,name:String,startDate:String,endDate:String)
}
