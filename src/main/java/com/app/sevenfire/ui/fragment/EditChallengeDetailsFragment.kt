/*
 * Edits an existing challenge. The arguments bundle supplies its member id, info, description,
 * name and dates, and these fill a form. The submit button validates the form and asks
 * ChallengeDetailsViewModel to update the challenge. onViewCreated fills the form before it starts
 * observing. The observer maps each APIState to the UI: a progress indicator while loading, a
 * success toast and then leaving the screen, or an error toast that also logs the user out on
 * token or user errors. The dates are only displayed; the update sends only the id, information,
 * description and name.
 */
package com.app.sevenfire.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentEditChallengeDetailsBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChallengeDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditChallengeDetailsFragment : BaseFragment<FragmentEditChallengeDetailsBinding>(), View.OnClickListener {

    private val viewModel: ChallengeDetailsViewModel by viewModels()
    /**
     * Each starts empty and is replaced from the arguments in initView; memberId is later passed
     * unchanged to the update call.
     */
    var memberId = ""
    var info = ""
    var description = ""
    var name = ""
    var startDate = ""
    var endDate = ""
    override fun getLayoutId(): Int = R.layout.fragment_edit_challenge_details
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()
    }

    private fun initView() {
        // A missing key yields null, and Kotlin's toString on null gives the text "null", so a
        // missing argument is stored as that text rather than an empty string.
        memberId = requireArguments().getString(Constants.MEMBER_ID).toString()
        info = requireArguments().getString(Constants.INFO).toString()
        description = requireArguments().getString(Constants.DESCRIPTION).toString()
        name = requireArguments().getString(Constants.NAME).toString()
        startDate = requireArguments().getString(Constants.STARTDATE).toString()
        endDate = requireArguments().getString(Constants.ENDDATE).toString()
        // The raw dates are overwritten by their converted form, so only the converted text
        // reaches the date fields.
        startDate = Utils.convertOnlyDate(startDate).toString()
        endDate = Utils.convertOnlyDate(endDate).toString()

        binding.apply {
            btnSignup.setOnClickListener(this@EditChallengeDetailsFragment)
            topbar.tvTitle.text = getString(R.string.edit_challenge)
            topbar.ivSideMenu.setImageResource(R.drawable.ic_back)
            topbar.ivLeft.setOnClickListener(this@EditChallengeDetailsFragment)
            edtInformation.setText(info)
            edtDescription.setText(description)
            edtName.setText(name)
            edtStartDate.setText(startDate)
            edEndDate.setText(endDate)
        }
    }

    private fun observeViewModel() {
        // Observation is registered once the fragment starts, and each APIState that
        // editChallengeObservable emits drives one branch below.
        lifecycleScope.launchWhenStarted {
            viewModel.editChallengeObservable.observe(requireActivity()) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        Utils.showSuccessMessage(
                            Toast(requireActivity()),
                            "Challenge has been updated successfully",
                            requireActivity()
                        )
                        // Back last: closing the screen detaches this fragment from its activity.
                        requireActivity().onBackPressed()
                    }
                    is APIState.Error -> {
                        // The server message is shown before the logout check. "User not found" is
                        // matched ignoring case, while each token message must match exactly.
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        // Session is no longer valid, so log the user out
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" ||
                            it.exception == "Token is Expired." || it.exception == "Authorization Token not found."
                            || it.exception == "The token has been blacklisted" || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }

                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivLeft, R.id.tvLogin -> {
                navController.popBackStack()
            }
            R.id.tvTNC -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.TNC_URL)))
            }
            // The update is sent only when both required fields pass validation.
            R.id.btnSignup -> {
                if (checkChallengeValidation()) {
                    requestUpdateChallenge()
                }

            }
        }

    }

    /**
     * Checks stop at the first failure, so a form with an empty name and an empty description
     * shows only the name error and focuses that field. Text is trimmed first, so a name of "   "
     * counts as empty.
     */
    private fun checkChallengeValidation(): Boolean {
        if (TextUtils.isEmpty(binding.edtName.text.toString().trim())) {
            val msg = getString(R.string.error_enter_challenge_name)
            Utils.showErrorMessage(Toast(requireActivity()), msg, requireActivity())
            binding.edtName.requestFocus()
            return false
        }
        if (TextUtils.isEmpty(binding.edtDescription.text.toString().trim())) {
            val msg = getString(R.string.error_challenge_description)
            Utils.showErrorMessage(Toast(requireActivity()), msg, requireActivity())
            binding.edtDescription.requestFocus()
            return false
        }

        return true
    }

    private fun requestUpdateChallenge() {
        // Builds the Authorization header from the session token. The fields are sent as typed,
        // without trimming, and the information field may be empty because it is not validated.
        val authorization: String = "Bearer " + session!!.authorizedUser!!.token
        viewModel.updateChallenge(
            authorization,
            memberId,
            binding.edtInformation.text.toString(),
            binding.edtDescription.text.toString(),
            binding.edtName.text.toString()
        )
    }

}
