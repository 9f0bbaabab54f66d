/*
 * Callback interface passing a clicked view with its position, type, count and grpid.
 */
package com.app.sevenfire

import android.view.View

interface onGrpClick {
    fun onItemViewClick(view: View, position: Int,type:String,count:Int, grpid: String)
}
