/*
 * Lets the user request a password reset by email. Taps on the back image pop the navigation
 * stack, and taps on the send button validate the email field before passing its text to the view
 * model. The view model reports back through forgotPasswordObservable as Loading, Success or Error
 * states. These states show progress, an error toast, or a bottom-anchored confirmation dialog,
 * and tapping OK in that dialog leaves the screen.
 */
package com.app.sevenfire.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentForgotPasswordBinding
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ForgotPasswordViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>(), View.OnClickListener {

    /**
     * Obtained through viewModels(), so the instance is scoped to this fragment and kept across
     * configuration changes.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()

    private var TAG: String = "ForgotPasswordFragment"
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()
    }

    /**
    Initialize view here
     */
    private fun initView() {
        // This fragment is the listener for both views, so every tap is routed through onClick and
        // dispatched by view id.
        binding.imgBack.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)

    }

    /**
    Click Listener
     */

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.imgBack -> {
                navController.popBackStack()
            }
            R.id.btnSend -> {
                // A request is sent only when validation passes; a failed check has already shown
                // its own message.
                if (validation()) {
                    viewModel.callForgotPassword(binding.edtEmail.text.toString())
                }
            }
        }
    }

    private fun validation(): Boolean {
        // Runs before any check, so the keyboard closes whether or not the input passes.
        Utils.hideKeyboard(requireActivity())
        // Checks run in order and the first failure wins: for example, "   " trims to empty and
        // shows error_email, not error_valid_email; a failure also refocuses the field and returns
        // false.
        when {
            TextUtils.isEmpty(binding.edtEmail.text.toString().trim()) -> {
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.error_email),
                    requireActivity()
                )
                binding.edtEmail.requestFocus()
                return false
            }
            !isValidEmail(binding.edtEmail.text.toString().trim()) -> {
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.error_valid_email),
                    requireActivity()
                )
                binding.edtEmail.requestFocus()
                return false
            }
            else -> return true
        }
    }


    fun observeViewModel() {
        // The observer is registered only once the fragment reaches the started state.
        lifecycleScope.launchWhenStarted {
            // The activity, not the fragment's view, is passed as the lifecycle owner, so delivery
            // follows the activity's lifecycle.
            viewModel.forgotPasswordObservable.observe(requireActivity(), Observer {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // Only a successful response opens the confirmation dialog; errors show
                        // the exception text as a toast instead.
                        conformationDialog()
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                    }
                }
            })
        }
    }

    private fun conformationDialog() {
        // A new Dialog is built on each success and replaces the previous reference held in the
        // field.
        dialog = Dialog(requireContext(), R.style.DialogSlideAnim)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.dialog_usertype)

        val tvOk = dialog!!.findViewById<View>(R.id.tvOk) as TextView

        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Full width with content height, pinned to the bottom over a transparent background, so
        // it appears as a bottom sheet.
        dialog!!.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)

        tvOk.setOnClickListener {
            dialog!!.dismiss()
            // After closing the dialog, the activity's back handling runs to leave this screen.
            requireActivity().onBackPressed()
        }

        dialog!!.show()
    }

    /**
    Layout Resource Id
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot_password
    }

}
