/*
 * This fragment collects a challenge's name, start date, end date and description, then hands them
 * to the member-selection screen in a Bundle. Picking a start date stores it as dd-MM-yyyy in
 * strStartDate and derives an end date six days later into strEndDate. Both fields show
 * MM-dd-yyyy. Validation reads the visible field text, while the Bundle takes the stored strings.
 * The fragment also observes the view model's create-challenge state: it shows progress, then
 * either a success dialog that restarts LandingActivity or an error toast that logs out on token
 * errors.
 */
package com.app.sevenfire.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentChallengeDetailsBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChallengeDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@AndroidEntryPoint
class ChallengeDetailsFragment : BaseFragment<FragmentChallengeDetailsBinding>(), View.OnClickListener {


    private val viewModel: ChallengeDetailsViewModel by viewModels()

    /**
     * Start date in dd-MM-yyyy. setCurrentDate seeds it with today, and it is passed to
     * Utils.pickAnyDate as the current value when the start field is tapped.
     */
    var strStartDate: String? = null
    var startDate: String? = null
    /**
     * Written only by dayBefore as six days after strStartDate, in dd-MM-yyyy. It stays null until
     * a start date is picked.
     */
    var strEndDate: String? = null

    var memberId: String = ""

    var audioPath: String = ""
    private var audioFile: File? = null
    /**
     * Kept in a field so the OK click listener created in challengeAddSuccessDialog can dismiss
     * the same dialog.
     */
    private var dialog: Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_challenge_details
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()
        // This runs after initView, so strStartDate holds today before any click can open the
        // picker. edtStartDate text stays empty, so validation still requires a real pick.
        setCurrentDate()
    }

    private fun initView() {
        getBinding().btnSignup.setOnClickListener(this)
        getBinding().topbar.tvTitle.text = getString(R.string.challenge_detail)
        getBinding().topbar.ivSideMenu.setImageResource(R.drawable.ic_back)
        getBinding().topbar.ivLeft.setOnClickListener(this)
        getBinding().edtStartDate.setOnClickListener(this)
        audioFile = File(audioPath)
    }

    private fun observeViewModel() {
        // The observer is registered once the lifecycle reaches STARTED. It is bound to
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.createChallengeObservable.observe(viewLifecycleOwner) { state ->
                if (state is APIState.Loading) {

                    showProgress()

                } else if (state is APIState.Success) {
                    hideProgress()
                    challengeAddSuccessDialog()
                } else if (state is APIState.Error) {
                    hideProgress()
                    Utils.showErrorMessage(
                        Toast(requireActivity()),
                        state.exception,
                        requireActivity()
                    )
                    // These are exact, case-sensitive matches against server messages; only "User
                    // not found" ignores case. On a match the host is cast to LandingActivity and
                    // logged out, so this path assumes that activity hosts the fragment.
                    if (state.exception.equals("Token is Invalid.") || state.exception.equals(
                            "Token has expired"
                        ) || state.exception.equals(
                            "Token is Expired."
                        ) || state.exception.equals(
                            "Authorization Token not found."
                        ) || state.exception.equals(
                            "The token has been blacklisted"
                        ) || state.exception.equals("User not found", true)
                    ) {
                        (activity as LandingActivity).logoutUser()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnSignup -> {
                // The Bundle is built only if every field passes validation. The dates come from
                // strStartDate and strEndDate in dd-MM-yyyy, not from the MM-dd-yyyy text shown in
                // the fields.
                if (checkChallengeValidation()) {
                    val bundle = Bundle()
                    bundle.putString(Constants.NAME, getBinding().edtName.text.toString())
                    bundle.putString(Constants.STARTDATE, strStartDate.toString())
                    bundle.putString(Constants.ENDDATE, strEndDate.toString())
                    bundle.putString(Constants.DESCRIPTION, getBinding().edtDescription.text.toString())
                    getNavController().navigate(R.id.selectMemberFragment, bundle)
                }
            }
            R.id.edtStartDate -> Utils.pickAnyDate(
                requireActivity(),
                strStartDate,
                mOnPickListener
            )
            // The back icon in the top bar simply pops this fragment off the navigation stack.
            R.id.ivLeft -> getNavController().popBackStack()
        }
    }

    /**
     * Set Current date
     */
    fun setCurrentDate() {
        // Calendar.MONTH is zero-based, so one is added before padding. For example, day 5 with
        // MONTH 2 yields "05" and "03", giving "05-03-" followed by the year.
        strStartDate = ""
        val calendar: Calendar = Calendar.getInstance()
        var year: String = calendar[Calendar.YEAR].toString()
        var monthOfYear: String = calendar[Calendar.MONTH].toString()
        var dayOfMonth: String = calendar[Calendar.DAY_OF_MONTH].toString()
        val sdfHH = SimpleDateFormat("HH")
        val sdfMM = SimpleDateFormat("mm")
        val sdfSS = SimpleDateFormat("ss")
        var month: String = (monthOfYear.toInt() + 1).toString()
        month = if (month.length == 1) "0$month" else month
        dayOfMonth = if (dayOfMonth.length == 1) "0$dayOfMonth" else dayOfMonth
        strStartDate = "$dayOfMonth-$month-$year"
        var hour = sdfHH.format(Date())
        var minute = sdfMM.format(Date())
        var second = sdfSS.format(Date())
        hour = if (hour.length == 1) "0$hour" else hour
        minute = if (minute.length == 1) "0$minute" else minute
        second = if (second.length == 1) "0$second" else second
    }


    /**
     * Fields are checked in the order name, start date, end date, description. The first one that
     * is empty after trimming shows its message, takes focus and returns false; later fields are
     * not checked.
     */
    private fun checkChallengeValidation(): Boolean {
        if (TextUtils.isEmpty(getBinding().edtName.text.toString().trim())) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_enter_challenge_name),
                requireActivity()
            )
            getBinding().edtName.requestFocus()
            return false
        } else if (TextUtils.isEmpty(getBinding().edtStartDate.text.toString().trim())) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_select_start_date),
                requireActivity()
            )
            getBinding().edtStartDate.requestFocus()
            return false
        } else if (TextUtils.isEmpty(getBinding().edEndDate.text.toString().trim())) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_select_end_date),
                requireActivity()
            )
            getBinding().edEndDate.requestFocus()
            return false
        } else if (TextUtils.isEmpty(getBinding().edtDescription.text.toString().trim())) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_challenge_description),
                requireActivity()
            )
            getBinding().edtDescription.requestFocus()
            return false
        }
        return true
    }

    private val mOnPickListener: Utils.Companion.OnPickListener = object : Utils.Companion.OnPickListener {
        override fun onPick(
            showDate: String,
            sendDate: String
        ) {
            // sendDate is expected in dd-MM-yyyy. Any other shape makes parse throw ParseException
            // out of onPick, before strStartDate or the field changes.
            @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("dd-MM-yyyy")
            @SuppressLint("SimpleDateFormat") val displayFormat = SimpleDateFormat("MM-dd-yyyy")
            val date = dateFormat.parse(sendDate) as Date
            val formattedDate = displayFormat.format(date)
            strStartDate = sendDate ///bcoz we need to send data in this formate dd-mm-yyyy so send value we also assign the same value at selecting time
            getBinding().edtStartDate.setText(formattedDate)

            // This must follow the assignment above, because dayBefore parses strStartDate rather
            // than the picked value.
            dayBefore()
        }
    }

    @Throws(ParseException::class)
    private fun dayBefore() {
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val date = dateFormat.parse(strStartDate) as Date
        // end date is six days after the start date
        val newDate = Date(date.time + 6 * 24 * 60 * 60 * 1000L)
        val endDate = dateFormat.format(newDate)
        @SuppressLint("SimpleDateFormat") val dateFormat1 = SimpleDateFormat("dd-MM-yyyy")
        @SuppressLint("SimpleDateFormat") val displayFormat = SimpleDateFormat("MM-dd-yyyy")
        // The end string is parsed back only to reformat it as MM-dd-yyyy for display; strEndDate
        // keeps the dd-MM-yyyy form that is sent.
        val date1 = dateFormat1.parse(endDate) as Date
        val formattedDate = displayFormat.format(date1)

        getBinding().edEndDate.setText(formattedDate)
        strEndDate = endDate
    }

    /**
     * Returns null for an empty path. Otherwise the path goes through Uri.parse(...).path, so both
     * a plain path and a file URI resolve to a file. The part is named by key, carries the file's
     * name and is typed multipart/form-data.
     */
    fun getAudioBody(key: String, path: String): MultipartBody.Part? {
        val file: File
        var filePart: MultipartBody.Part? = null
        if (!TextUtils.isEmpty(path)) {
            file = File(Uri.parse(path).path as String)
            val fileReqBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            filePart =
                MultipartBody.Part.createFormData(key, file.name, fileReqBody)
        }

        return filePart
    }

    private fun challengeAddSuccessDialog() {
        // The dialog reuses the dialog_usertype layout with its title text replaced by the success
        // message. It is shown full width at the bottom over a transparent background.
        dialog = Dialog(requireContext(),R.style.DialogSlideAnim)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_usertype)
        val tvOk = dialog!!.findViewById<View>(R.id.tvOk) as TextView
        val tvSocialTitle = dialog!!.findViewById<View>(R.id.tvSocialTitle) as TextView
        tvSocialTitle.text = getString(R.string.challenge_add_success_msg)
        // Cancelling by back press or an outside touch only closes the dialog, without the
        // navigation that OK performs.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog!!.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        // OK starts a new LandingActivity and finishes the current activity, which discards this
        // fragment's back stack.
        tvOk.setOnClickListener {
            dialog!!.dismiss()
            val intent = Intent(requireActivity(), LandingActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
        dialog!!.show()
    }
}
