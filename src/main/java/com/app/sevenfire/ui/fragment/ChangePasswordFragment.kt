/*
 * Lets the signed-in user change their password. Three fields are checked in order, and only then
 * is the view model called with a bearer token. The view model's state stream drives the progress
 * indicator, the messages and navigation. initView wires the clicks and visibility toggles,
 * onClick validates before sending, and observeViewModel reacts to Loading, Success and Error. A
 * successful change returns to the previous screen.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentChangePasswordBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChangePasswordViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), View.OnClickListener {

    private var TAG = ChangePasswordFragment::class.java.simpleName
    /**
     * Scoped to this fragment, so the change-password state lives as long as the fragment does.
     */
    private val viewModel: ChangePasswordViewModel by viewModels()
    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()
    }

    private fun initView() {

        binding.toptoolbar.ivLeft.setOnClickListener(this)
        binding.btnSignup.setOnClickListener(this)
        binding.toptoolbar.tvTitle.text = resources.getString(R.string.change_password_new)
        // One end icon controls both the new and confirm fields. Each field flips on its own
        // current state: a null transformation shows plain text, and a
        // PasswordTransformationMethod masks it.
        binding.tlPassword.setEndIconOnClickListener {
            if (binding.edtConfirm.transformationMethod == null) {
                binding.edtConfirm.transformationMethod = PasswordTransformationMethod()

            } else {
                binding.edtConfirm.transformationMethod = null
            }
            // Moves the caret back to the end of the text after the transformation is swapped, so
            // typing continues where it left off.
            binding.edtConfirm.setSelection(binding.edtConfirm.getText().length)
            if (binding.edtNewPassword.transformationMethod == null) {
                binding.edtNewPassword.transformationMethod = PasswordTransformationMethod()

            } else {
                binding.edtNewPassword.transformationMethod = null
            }
            binding.edtNewPassword.setSelection(binding.edtNewPassword.getText().length)
        }
        // This icon toggles only the current-password field.
        binding.tlpass.setEndIconOnClickListener {
            if (binding.edtPassword.transformationMethod == null) {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod()

            } else {
                binding.edtPassword.transformationMethod = null
            }
            binding.edtPassword.setSelection(binding.edtPassword.getText().length)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSignup -> {
                // The keyboard is hidden before validation, so an error message is not covered by
                // it.
                Utils.hideKeyboard(requireActivity())
                if (validation()) {
                    // Requires a stored session with an authorized user; the double-bang makes a
                    // missing one throw instead of sending the request.
                    val authorizedUser = session!!.getAuthorizedUser()!!
                    viewModel.callChangePassword(
                        "Bearer ${authorizedUser.token}",
                        binding.edtPassword.text.toString(), binding.edtNewPassword.text.toString(), binding.edtConfirm.text.toString())
                }
            }
            // The back arrow pops this screen off the nav stack without saving anything.
            R.id.ivLeft->navController.popBackStack()



        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows its message and focuses
     * that field. For example, a filled current password with a blank new one fails at the second
     * check. Each value is trimmed of characters up to space, so input of only whitespace counts
     * as empty.
     */
    private fun validation(): Boolean {

        if (TextUtils.isEmpty(binding.edtPassword.text.toString().trim { it <= ' ' })) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_current_password),
                requireActivity()
            )
            binding.edtPassword.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.edtNewPassword.text.toString().trim { it <= ' ' })) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_new_password),
                requireActivity()
            )
            binding.edtNewPassword.requestFocus()
            return false

        } else if (!isValidPassword(binding.edtNewPassword.text.toString().trim { it <= ' ' })) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_valid_password),
                requireActivity()
            )
            binding.edtNewPassword.requestFocus()
            return false

        } else if (TextUtils.isEmpty(binding.edtConfirm.text.toString().trim { it <= ' ' })) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.enter_your_confirm_pass),
                requireActivity()
            )
            binding.edtConfirm.requestFocus()
            return false
        } else if (binding.edtNewPassword.text.toString().trim { it <= ' ' }!= binding.edtConfirm.text.toString().trim{ it <= ' '}) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_password_match),
                requireActivity()
            )
            binding.edtConfirm.requestFocus()
            return false
        }else {
            // True only when every check above has passed.
            return true
        }
    }

    fun observeViewModel() {
        // Registration waits until the fragment reaches the started state.
        lifecycleScope.launchWhenStarted {
            // Bound to the fragment's view, so a recreated view does not add a second observer.
            viewModel.changePasswordObservable.observe(viewLifecycleOwner) { state ->
                when (state) {

                    is APIState.Loading -> showProgress()
                    is APIState.Success -> {
                        // The progress indicator shown on Loading is removed before any message
                        // appears.
                        hideProgress()
                        Utils.showSuccessMessage(
                            Toast(requireActivity()),
                            getString(
                                R.string.pass_update_success_msg
                            ), requireActivity()
                        )
                        // After a success the user leaves the screen, so the form cannot be sent
                        // again with the same input.
                        requireActivity().onBackPressed()
                    }
                    is APIState.Error -> {
                        // The error text from the state is shown to the user as it is.
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            state.exception, requireActivity()
                        )
                        // Errors meaning the session is no longer valid log the user out
                        if (state.exception == "Token is Invalid." || state.exception == "Token has expired" || state.exception == "Token is Expired." || state.exception == "Authorization Token not found." || state.exception == "The token has been blacklisted" || state.exception.equals("User not found", ignoreCase = true)) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
    }

}
