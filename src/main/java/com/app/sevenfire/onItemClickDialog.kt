/*
 * Callback interface passing a clicked view, its position and the related DialogBoxData.
 */
package com.app.sevenfire

import android.view.View
import com.app.sevenfire.model.DialogBoxData

interface onItemClickDialog {
    fun onItemViewClick(view: View, position: Int, dialogBox: DialogBoxData)
}
