/*
 * Shows the stored notification preference on a switch, sends changes to the server through
 * ProfileViewModel, and can delete the account after a confirmation dialog. initView fills the
 * views from the session user, wires the listeners and then calls observeViewModel, which watches
 * the results of the two requests. notificationFlag carries the value picked on the switch from
 * the listener to the success handler, which writes it into the session user. The session
 * therefore changes only once the server accepts the update. Certain error messages on either
 * request log the user out through LandingActivity.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentSettingBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    private val viewModel: ProfileViewModel by viewModels()
    private var TAG: String = "SettingFragment"
    /**
     * Holds the last value asked for by the switch: 1 for on, 0 for off. It is read only when an
     * update succeeds, so it must be set before the request goes out.
     */
    var notificationFlag: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(),R.color.colorPrimaryDark)
        initView()
    }

    fun initView() {
        binding.topbar.tvTitle.text=getString(R.string.settings)
        // The switch is set here before its listener is attached further down, so this first
        // setting sends no request.
        if (getSession()!!.getAuthorizedUser()!!.data.notification==1){
            notificationFlag=1
            binding.swOnOff.isChecked=true
        }
        else{
            notificationFlag=0
            binding.swOnOff.isChecked=false
        }

        binding.topbar.ivLeft.setOnClickListener {
            (requireActivity() as LandingActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(Gravity.START)
        }
        // For social logins the change-password row and binding.view are hidden. The row's click
        // listener is still attached, but it cannot be reached while the row is hidden.
        if (getSession()!!.isSocialLogin()==true){
            binding.lnrChangePassword.visibility=View.GONE
            binding.view.visibility=View.GONE
        }
        binding.lnrChangePassword.setOnClickListener {
            getNavController().navigate(R.id.changePasswordFragment)
        }
        binding.swOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            // Putting the switch back to the stored value after a failed update sends nothing.
            if (isChecked == (getSession()!!.getAuthorizedUser()!!.data.notification == 1)) return@setOnCheckedChangeListener
            // Example: the stored notification is 0 and the user turns the switch on. isChecked is
            // true, which differs from the stored value, so the flag becomes 1 and Constants.ON is
            // sent. The session keeps 0 until the success state arrives.
            if (isChecked){
                notificationFlag=1
                viewModel.callUpdateNotification("Bearer " + getSession()!!.getAuthorizedUser()!!.token,
                    Constants.ON)

        }
            else{
                notificationFlag=0
                viewModel.callUpdateNotification("Bearer " + getSession()!!.getAuthorizedUser()!!.token,
                    Constants.OFF)

            }
        }

        // The delete request is sent only when the dialog's positive button is pressed. Any other
        // button sends nothing.
        binding.lnrDeleteAccount.setOnClickListener {
            Utils.showDialogMessages(
                requireActivity(),
                getString(R.string.alert_delete_user_account),
                getString(R.string.app_name),
                getString(R.string.yes),
                getString(R.string.no),
                { button ->
                    if (button.id == R.id.txt_positive) {
                        callDeleteAccountApi()

                    }
                },
                true,
                false,
                false,
                true,
                false
            )

        }
        observeViewModel()
    }

    /**
     * Sends the session token with a Bearer prefix. The result arrives on deleteAccountObserver.
     */
    private fun callDeleteAccountApi() {
        viewModel.callDeleteAccount("Bearer " + getSession()!!.getAuthorizedUser()!!.token)
    }

    fun observeViewModel() {
        // launchWhenStarted holds back registering each observer until the fragment is at least
        // started.
        lifecycleScope.launchWhenStarted {
            // Both observers use the fragment's view as lifecycle owner, so they go with the view
            // and a recreated view does not add a second pair.
            viewModel.updateProfileObservable.observe(viewLifecycleOwner) { it ->
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()

                        // Copies the pending notificationFlag into the session user only after the
                        // server confirms it. The switch listener compares against this stored
                        // value, so a later toggle back is seen as a real change.
                        val authorizedUser = getSession()!!.getAuthorizedUser()!!
                        authorizedUser.data.notification=notificationFlag
                        getSession()!!.saveAuthorizedUser(authorizedUser)


                    }

                    is APIState.Error -> {
                        // Puts the switch back to the session value, which the failed request did
                        // not change; the listener sends nothing for it. The error is handled once,
                        // not again for a recreated view.
                        binding.swOnOff.isChecked=getSession()!!.getAuthorizedUser()!!.data.notification==1
                        viewModel.updateProfileData.value = null
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception,requireActivity())
                        // The comparisons are exact and case-sensitive, except "User not found",
                        // which ignores case. Any other error only shows its message and keeps the
                        // user logged in.
                        if (it.exception.equals("Token is Invalid.") || it.exception.equals(
                                "Token has expired") || it.exception.equals(
                                "Token is Expired.") || it.exception.equals(
                                "Authorization Token not found."
                            ) || it.exception.equals("The token has been blacklisted") || it.exception.equals(
                                "User not found",ignoreCase = true
                            )
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.deleteAccountObserver.observe(viewLifecycleOwner) { it ->
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        // Shows the server's message, then logs the user out, because the account
                        // is gone.
                        hideProgress()
                        Utils.showSuccessMessage(Toast(requireActivity()), it.data.message,requireActivity())
                        (requireActivity() as LandingActivity).logoutUser()
                    }

                    is APIState.Error -> {
                        hideProgress()
                        // Resets deleteAccount to null, which falls to the else branch, so the
                        // same error is not shown again to a later observer.
                        viewModel.deleteAccount.value = null
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception,requireActivity())
                        // Matches the same token and user messages as the update handler. Here the
                        // activity is reached through requireActivity, which throws if the
                        // fragment is detached, rather than through the nullable activity.
                        if (it.exception.equals("Token is Invalid.") || it.exception.equals(
                                "Token has expired"
                            ) || it.exception.equals(
                                "Token is Expired."
                            ) || it.exception.equals("Authorization Token not found."
                            ) || it.exception.equals("The token has been blacklisted") ||it.exception.equals(
                                "User not found",ignoreCase = true)
                        ) {
                            (requireActivity() as LandingActivity).logoutUser()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
