package com.app.sevenfire.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.app.sevenfire.R
import com.app.sevenfire.databinding.CustomDialogBinding
import com.bumptech.glide.Glide
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Utils {
    companion object {

        interface OnPickListener {
            /** [showDate] is MM-dd-yyyy for the field, [sendDate] dd-MM-yyyy for the server. */
            fun onPick(showDate: String, sendDate: String)
        }

        /** colorName is a color resource id. */
        @Suppress("DEPRECATION")
        fun setStatusBarColor(activity: Activity, @ColorRes colorName: Int) {
            val window: Window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, colorName)
        }

        /** Lays [view] out under a transparent status bar, for as long as [view] is shown. */
        @Suppress("DEPRECATION")
        fun setStatusBarTransparent(activity: Activity, view: View) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor = Color.TRANSPARENT
            view.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        fun isOnline(context: Context): Boolean = context.isInternetConnected()

        fun showErrorMessage(toast: Toast, message: String, context: Context) =
            showMessage(toast, message, context, R.color.orange, R.color.textcolor)

        fun showSuccessMessage(toast: Toast, message: String, context: Context) =
            showMessage(toast, message, context, R.color.colorPrimaryDark, R.color.white)

        /** Shows [message] in [toast] as a coloured text view (Toast.setText needs makeText before API 30). */
        @Suppress("DEPRECATION")
        private fun showMessage(toast: Toast, message: String, context: Context, @ColorRes background: Int, @ColorRes textColor: Int) {
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            toast.view = TextView(context).apply {
                text = message
                setTextColor(ContextCompat.getColor(context, textColor))
                setBackgroundColor(ContextCompat.getColor(context, background))
                setPadding(padding, padding, padding, padding)
            }
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }

        fun displayToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }

        /** A null or failing url leaves a plain colour in place. */
        fun setImageUserPlaceHolder(context: Context, imageView: ImageView, url: String?) =
            loadImage(context, imageView, url, R.color.devider_color)

        fun setCardImagePlaceHolder(context: Context, imageView: ImageView, url: String?) =
            loadImage(context, imageView, url, R.color.colorPrimaryDark)

        private fun loadImage(context: Context, imageView: ImageView, url: String?, @ColorRes placeholder: Int) {
            val drawable = ColorDrawable(ContextCompat.getColor(context, placeholder))
            Glide.with(context).load(url).placeholder(drawable).error(drawable).into(imageView)
        }

        /** [date] in [format] → "Jan 05" (the start of "<start>  to  <end>"). */
        fun convertHistoryStartDate(date: String, format: String): String =
            reformat(date, format, "MMM dd")

        /** [date] in [format] → "Jan 12, 2024". */
        fun convertHistoryDate(date: String, format: String): String =
            reformat(date, format, "MMM dd, yyyy")

        /** Server yyyy-MM-dd (time ignored) → MM-dd-yyyy, as the challenge date fields show it. */
        fun convertOnlyDate(date: String): String = reformat(date, "yyyy-MM-dd", "MM-dd-yyyy")

        /** created_at "yyyy-MM-dd HH:mm:ss" → "Jan 12, 2024 04:30 PM". */
        fun convertNotificationDate(date: String): String =
            reformat(date, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy hh:mm a")

        private fun reformat(date: String, from: String, to: String): String =
            SimpleDateFormat(to, Locale.getDefault())
                .format(SimpleDateFormat(from, Locale.US).parse(date)!!)

        /** Opens a date picker on [date] (dd-MM-yyyy; today when empty) and hands the pick to [listener]. */
        fun pickAnyDate(activity: Activity, date: String?, listener: OnPickListener) {
            val calendar = Calendar.getInstance()
            if (!date.isNullOrEmpty()) {
                calendar.time = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date)!!
            }
            DatePickerDialog(activity, { _, year, month, day ->
                calendar.set(year, month, day)
                listener.onPick(
                    SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(calendar.time),
                    SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.time)
                )
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        fun getFilenameFromPath(path: String): String = path.substringAfterLast('/')

        fun getMimeType(name: String): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())

        fun getFileInputStreamSync(context: Context, path: String): InputStream? =
            context.contentResolver.openInputStream(Uri.fromFile(File(path)))

        /**
         * Shows custom_dialog with [title], [message] and the buttons txt_positive / txt_negative.
         * Either button closes the dialog and passes the clicked view to [onClickListener].
         * @param showNegative show the negative button
         * @param positiveOnly only the positive button reaches [onClickListener]; the negative one just closes
         * @param isCancelable the back key closes the dialog
         * @param isCenter centre the message text (else start-aligned)
         * @param cancelOnTouchOutside a touch outside closes the dialog
         */
        fun showDialogMessages(
            ctx: Context,
            message: String,
            title: String,
            positiveText: String,
            negativeText: String,
            onClickListener: View.OnClickListener,
            showNegative: Boolean,
            positiveOnly: Boolean,
            isCancelable: Boolean,
            isCenter: Boolean,
            cancelOnTouchOutside: Boolean = false
        ) {
            val dialog = Dialog(ctx)
            val binding = CustomDialogBinding.inflate(LayoutInflater.from(ctx))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
            binding.txtTitle.text = title
            binding.txtMessage.text = message
            binding.txtMessage.gravity = if (isCenter) Gravity.CENTER else Gravity.START
            binding.txtPositive.text = positiveText
            binding.txtNegative.text = negativeText
            binding.txtNegative.visibility = if (showNegative) View.VISIBLE else View.GONE
            binding.txtPositive.setOnClickListener {
                dialog.dismiss()
                onClickListener.onClick(it)
            }
            binding.txtNegative.setOnClickListener {
                dialog.dismiss()
                if (!positiveOnly) onClickListener.onClick(it)
            }
            dialog.show()
        }
    }
}
