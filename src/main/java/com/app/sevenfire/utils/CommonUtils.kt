package com.app.sevenfire.utils

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.app.sevenfire.databinding.LoadingDialogBinding

object CommonUtils {
    /** Builds the loading_dialog (not cancelable) without showing it; the caller shows and dismisses it. */
    fun showLoadingDialog(activity: Activity): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LoadingDialogBinding.inflate(activity.layoutInflater).root)
        dialog.setCancelable(false)
        return dialog
    }
}
