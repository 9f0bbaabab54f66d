/*
 * Callback interface with the same click signature as onItemClickListener: view, position and
 * type.
 */
package com.app.sevenfire

import android.view.View

interface onItemViewClickListener {
    fun onItemViewClick(view: View, position: Int,type:String)
}
