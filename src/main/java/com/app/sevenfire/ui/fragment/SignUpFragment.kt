/*
 * Shows the sign-up form, validates its fields locally and, when they pass, asks SignupViewModel
 * to register the user. The result comes back through the view model's observable: a success
 * stores the returned user in the session, marks it logged in and hands over to LandingActivity,
 * while an error hides the progress indicator and shows a toast. Taps on the sign-up button, login
 * link and terms link all go through the single onClick handler. The password end icon flips
 * masking on both password fields together.
 */
package com.app.sevenfire.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentSignupBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.SignupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpFragment : BaseFragment<FragmentSignupBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment, so the view model and its observable last as long as the fragment
     * does.
     */
    private val viewModel: SignupViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_signup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        // Pans the window instead of resizing it when the keyboard opens, so the form layout is
        // not squeezed.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launchWhenStarted {
            // The observer is bound to the activity's lifecycle, not the fragment view's, so it
            // stays registered while the host activity lives.
            viewModel.signUpObservable.observe(requireActivity()) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        // Saves the user before setting the login flag, then finishes the host
                        // activity so Back cannot return to sign-up.
                        session!!.saveAuthorizedUser(it.data)
                        session!!.setLogin(true)
                        startActivity(Intent(requireActivity(), LandingActivity::class.java))
                        requireActivity().finish()
                        hideProgress()
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception,
                            requireActivity())
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.btnSignup.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvTNC.setOnClickListener(this)
        // The password field's end icon toggles visibility of both password fields
        binding.tlPassword.setEndIconOnClickListener {
            // A null transformation method means the text is shown plainly. Each field flips from
            // its own current state, so the two stay in step only while they start in the same
            // state.
            if (binding.edtConfirm.transformationMethod == null) {
                binding.edtConfirm.transformationMethod = PasswordTransformationMethod()
            } else {
                binding.edtConfirm.transformationMethod = null
            }
            // Puts the cursor back at the end of the text after the display mode changes.
            binding.edtConfirm.setSelection(binding.edtConfirm.text.length)

            if (binding.edtPassword.transformationMethod == null) {
                binding.edtPassword.transformationMethod = PasswordTransformationMethod()
            } else {
                binding.edtPassword.transformationMethod = null
            }
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
        }
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if a click arrives with no view.
        when (v!!.id) {
            R.id.btnSignup -> {
                if (checkSignUpValidation()) {
                    // The fields are sent as typed, untrimmed, even though validation checks their
                    // trimmed values.
                    viewModel.signUp(
                        binding.edtName.text.toString(),
                        binding.edtEmail.text.toString(),
                        binding.edtPassword.text.toString(),
                        session!!.deviceToken.toString(),
                        Constants.DEVICE_TYPE)
                }
            }
            R.id.tvLogin -> {
                // Goes back to the previous destination, which is expected to be the login screen.
                navController.popBackStack()
            }
            R.id.tvTNC -> {
                // Opens the terms page in whatever app handles the view intent, usually a browser.
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.studio.example/privacy-policy-service-terms/")))
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast and
     * focusing that field. For example, with an empty name and a bad email, only the name error
     * appears.
     */
    private fun checkSignUpValidation(): Boolean {
        Utils.hideKeyboard(requireActivity())
        if (TextUtils.isEmpty(binding.edtName.text.toString().trim())) {
            Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.error_name),
                requireActivity())
            binding.edtName.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.edtEmail.text.toString().trim())) {
            Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.error_email),
                requireActivity())
            binding.edtEmail.requestFocus()
            return false
        } else if (!isValidEmail(binding.edtEmail.text.toString().trim())) {
            Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.error_valid_email),
                requireActivity())
            binding.edtEmail.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.edtPassword.text.toString().trim())) {
            Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.error_password),
                requireActivity())
            binding.edtPassword.requestFocus()
            return false
        } else if (!isValidPassword(binding.edtPassword.text.toString().trim())) {
            Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.error_valid_password
            ), requireActivity())
            binding.edtPassword.requestFocus()
            return false
        }
        else if (TextUtils.isEmpty(binding.edtConfirm.text.toString().trim())) {
            Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.con_password),
                requireActivity())
            binding.edtConfirm.requestFocus()
            return false
        } else if (binding.edtPassword.text.toString().trim() != binding.edtConfirm.text.toString().trim()) {
            Utils.showErrorMessage(Toast(requireActivity()),
                getString(R.string.error_password_match), requireActivity())
            binding.edtConfirm.requestFocus()
            return false
        } else {
            // Only reached once every text field passes. An unticked terms box shows an error but
            // moves focus nowhere.
            if (!binding.imgeCheck.isChecked) {
                Utils.showErrorMessage(Toast(requireActivity()),
                    getString(R.string.error_accept_tnc), requireActivity())
                return false
            }
        }
        return true
    }
}
