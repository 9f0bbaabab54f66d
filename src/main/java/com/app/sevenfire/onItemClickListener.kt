/*
 * Callback interface passing a clicked view with its list position and a type string.
 */
package com.app.sevenfire

import android.view.View

interface onItemClickListener {
    fun onItemViewClick(view: View, position: Int,type:String)
}
