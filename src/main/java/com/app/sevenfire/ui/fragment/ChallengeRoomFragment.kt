/*
 * Shows the signed-in user's received challenge requests in a list and lets them accept, deny or
 * report the sender. When the view is created, the top bar is set up and the challenge list and
 * notification count are requested; observer() then subscribes to both LiveData results, which
 * rebuild the adapter or toggle the badge. Accept, deny and report clicks first start a request on
 * ChallengeDetailsViewModel and only then attach an observer for its answer. A successful accept
 * or deny reloads the list, which comes back through the same list observer. Every request sends
 * the session token as a Bearer header, and token-related error texts log the user out through
 * LandingActivity.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentChallengeRoomBinding
import com.app.sevenfire.databinding.ProfileMyStatusDialogBinding
import com.app.sevenfire.model.MyChallengeData
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.ChallengeRoomAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChallengeDetailsViewModel
import com.app.sevenfire.viewmodel.NotificationListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChallengeRoomFragment : BaseFragment<FragmentChallengeRoomBinding>() {
    /**
     * Assigned only when a list load succeeds, and each success replaces it with a new adapter, so
     * the player released in onDestroy belongs to the latest adapter.
     */
    private lateinit var mChallengeRoomAdapter: ChallengeRoomAdapter
    private var TAG = "ChallengeRoomFragment"
    private val viewModel: ChallengeDetailsViewModel by viewModels()
    /**
     * Holds the rows of the last successful load and is handed to the adapter built from that
     * load.
     */
    private var receiveList = arrayListOf<MyChallengeData>()
    private val notificationCountViewModel: NotificationListViewModel by viewModels()
    /**
     * Set by the accept and deny listeners before their request. The shared answer observer reads
     * it so the success toast shows for accepts only.
     */
    var isAccept = false
    /**
     * Id of the challenge most recently accepted or denied, taken from the click's type argument.
     */
    var challengeId = ""
    override fun getLayoutId(): Int =
            R.layout.fragment_challenge_room

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        // The requests start before the observers attach. LiveData hands a newly active observer
        // its latest value, so an answer that arrives first is still delivered.
        initView()
        observer()
    }

    /**
     * Before any successful load the lateinit adapter is unset; the catch swallows that, so
     * destroying early never throws. The player is released whether it is playing, paused or
     * finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mChallengeRoomAdapter.player != null) {
                mChallengeRoomAdapter.player!!.release()
                mChallengeRoomAdapter.player = null
            }
        } catch (e: Exception) {
        }
    }

    fun observer() {
        // launchWhenStarted holds back the registration until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            // The view is the owner here, so this observer goes with the fragment's view and is
            // registered anew when the view is created again.
            viewModel.getMyChallengeObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        receiveList.clear()
                        receiveList = arrayListOf()
                        // The response's request list becomes the full content; nothing from the
                        // previous load is kept.
                        receiveList.addAll(it.data.data.request)
                        // A new adapter is built for every load rather than updating the old one.
                        // It is wired to the three row listeners declared below.
                        mChallengeRoomAdapter = ChallengeRoomAdapter(
                            requireActivity(),
                            receiveList,
                            mItemViewAcceptClickListener,
                            mItemViewDenyClickListener,
                            mItemViewReportUserClickListener
                        )
                        binding.rvList.adapter = mChallengeRoomAdapter
                        // Picks between the list and an empty state from the row count just
                        // loaded.
                        setListVisibility(receiveList)
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception,requireActivity())
                        // An error whose text equals one of these token messages, or equals "User
                        // not found" ignoring case, ends the session through the host activity.
                        // Any other error only shows its message. The cast requires the host to be
                        // LandingActivity.
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found." || it.exception =="The token has been blacklisted"
                            ||it.exception.equals("User not found", ignoreCase = true)){
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            notificationCountViewModel.notificationCountObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // The badge is hidden only when the count is exactly zero; any other
                        // value, such as 3, shows it.
                        if (it.data.data == 0) {
                            binding.topbar.tvNotificationCount.visibility = View.GONE
                        } else {
                            binding.topbar.tvNotificationCount.visibility = View.VISIBLE
                        }
                    }
                    is APIState.Error -> {
                        hideProgress()
                    }
                }
            }
        }
    }

    /**
     * Opens a bottom sheet that collects a report message about the user whose id is uid. An empty
     * message keeps the sheet open and shows an error instead of sending.
     */
    fun showReportToUserDialog(uid: String) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding: ProfileMyStatusDialogBinding =
            ProfileMyStatusDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialogBinding.ivDelete.visibility = View.GONE
        dialogBinding.tvTitle.setText(getString(R.string.report_user))
        dialogBinding.edtMessage.setHint(getString(R.string.say_something))
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnSubmit.setOnClickListener {
            // Only a zero-length message is rejected. A message of just a space, " ", has length 1
            // and is sent.
            if (TextUtils.isEmpty(dialogBinding.edtMessage.text.toString())) {
                Utils.hideKeyboard(requireActivity())
                Utils.showErrorMessage(Toast(requireActivity()), getString(R.string.report_err),requireActivity())
            } else {
                // The observer is registered after the request has posted Loading, so it sees
                // this report's progress and answer, not an earlier report's.
                viewModel.reportUser(
                    "Bearer ${session!!.getAuthorizedUser()!!.token}",
                    uid,
                    dialogBinding.edtMessage.text.toString()
                )
                reportObserver()
                dialog.dismiss()
            }
        }
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent_dialog)
    }

     /**
      * Shared by the accept and deny listeners. isAccept tells the two apart, since both requests
      * report through the same observable.
      */
     fun challengeAcceptRejectObserver() {
         lifecycleScope.launchWhenStarted {
             // The observer of an earlier click is kept, so one answer is handled once.
             if (viewModel.acceptRejectChallengeObservable.hasObservers()) return@launchWhenStarted
             viewModel.acceptRejectChallengeObservable.observe(viewLifecycleOwner) {
                 when (it) {
                     is APIState.Loading -> {
                         showProgress()
                     }
                     is APIState.Success -> {
                         hideProgress()
                         // A successful deny shows no toast and only refreshes the list.
                         if (isAccept) {
                             Utils.showSuccessMessage(
                                 Toast(requireActivity()),
                                 getString(R.string.challenge_accept_Success),requireActivity()
                             )
                         }
                         // Refetches the challenge list. Its result reaches the list observer in
                         // observer(), which rebuilds the adapter with the current requests.
                         viewModel.getMyChallenges(
                             "Bearer ${session!!.getAuthorizedUser()!!.token}"
                         )
                     }
                     is APIState.Error -> {
                         hideProgress()
                         Utils.showErrorMessage(Toast(requireActivity()), it.exception,requireActivity())
                         if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired."
                             || it.exception == "Authorization Token not found." || it.exception =="The token has been blacklisted"
                             ||it.exception.equals("User not found", ignoreCase = true)){
                             (activity as LandingActivity).logoutUser()
                         }
                     }
                 }
             }
         }
     }

    /**
     * Uses the same once-only guard as the accept and reject observer. A successful report only
     * shows a confirmation, and the list is not reloaded.
     */
    fun reportObserver() {
        lifecycleScope.launchWhenStarted {
            if (viewModel.reportUserObservable.hasObservers()) return@launchWhenStarted
            viewModel.reportUserObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        Utils.showSuccessMessage(
                            Toast(requireActivity()),
                            getString(R.string.report_success_msg),requireActivity()
                        )
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception,requireActivity())
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found." || it.exception =="The token has been blacklisted"
                            ||it.exception.equals("User not found", ignoreCase = true)){
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
    }


    fun initView() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.popBackStack()
            }
        }
        // The callback is tied to this fragment's view, so back pops this nav stack while the
        // screen is shown, and is added again when the view is created again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // The top bar is only shown when opened from a notification
        if (arguments != null) {
            // The top bar is shown only when the "via" argument equals "Notification" exactly. Any
            // other value, or a missing key, hides it.
            if (requireArguments().getString("via") == "Notification") {
                binding.topbar.topBar.visibility = View.VISIBLE
            } else {
                binding.topbar.topBar.visibility = View.GONE
            }
        } else {
            binding.topbar.topBar.visibility = View.GONE
        }
        // The right icon opens the notification screen and the plus icon opens challenge details,
        // where a new challenge can be started.
        binding.topbar.ivRight.visibility = View.VISIBLE
        binding.topbar.ivPlus.visibility = View.VISIBLE
        binding.topbar.tvTitle.text = getString(R.string.challenge_request)
        // Looks up drawer_layout in the host activity's view tree and opens it from the start
        // edge.
        binding.topbar.ivLeft.setOnClickListener {
            (requireActivity() as LandingActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(Gravity.START)
        }
        binding.topbar.ivPlus.setOnClickListener {
            navController.navigate(R.id.challengeDetailsFragment)
        }
        binding.topbar.ivRight.setOnClickListener {
            navController.navigate(R.id.notificationFragment)
        }
        // Both requests read the token from the session. The session and its authorized user must
        // be non-null here, or the !! operators throw.
        viewModel.getMyChallenges("Bearer ${session!!.getAuthorizedUser()!!.token}")
        notificationCountViewModel.getNotificationCount("Bearer ${session!!.getAuthorizedUser()!!.token}")

    }

    /**
     * For accept and deny, the row passes the challenge id in the type argument, and that id is
     * what gets sent.
     */
    val mItemViewAcceptClickListener = object : onItemViewClickListener {
        override fun onItemViewClick(view: View, position: Int, type: String) {
            isAccept = true
            challengeId = type
            viewModel.acceptRejectChallenge(
                "Bearer ${session!!.getAuthorizedUser()!!.token}",
                type,
                Constants.ACCEPT
            )
            // After the request has posted Loading, so an earlier click's answer is not replayed.
            challengeAcceptRejectObserver()
        }
    }

    /**
     * Mirrors the accept listener, but clears isAccept and sends Constants.REJECT for the same
     * challenge id.
     */
    val mItemViewDenyClickListener = object : onItemViewClickListener {
        override fun onItemViewClick(view: View, position: Int, type: String) {
            isAccept = false
            challengeId = type
            viewModel.acceptRejectChallenge(
                "Bearer ${session!!.getAuthorizedUser()!!.token}",
                type,
                Constants.REJECT
            )
            // After the request has posted Loading, so an earlier click's answer is not replayed.
            challengeAcceptRejectObserver()
        }
    }

    val mItemViewReportUserClickListener = object : onItemViewClickListener {
        override fun onItemViewClick(view: View, position: Int, type: String) {
            // For report, the type argument carries the id of the user to report, which goes to
            // the dialog.
            showReportToUserDialog(type)
        }
    }

    /**
     * Sets the empty-state texts on every call, even when the list is shown, then toggles
     * visibility by row count.
     */
    fun setListVisibility(list: ArrayList<MyChallengeData>) {
        binding.ivNoData.tvEmotionTitle.text = getString(R.string.request_challenges_no_data)
        binding.ivNoData.tvEmotionClickText.setText("Click on the " + "\"" + "+" + "\" " + "\n" + "to start your challenges.")
        // With one or more rows the list shows and the illustrated empty panel hides.
        if (list.size > 0) {
            binding.rvList.visibility = View.VISIBLE
            binding.ivNoData.conParentView.visibility = View.GONE
        } else {
            // With zero rows there are two empty states. Opened via "Notification", the plain
            // no-record text shows; otherwise the illustrated panel with the plus hint shows.
            binding.rvList.visibility = View.GONE
            if (arguments != null) {
                if (requireArguments().getString("via") == "Notification") {
                    binding.ivNoData.conParentView.visibility = View.GONE
                    binding.tvNoRecodeFound.visibility = View.VISIBLE
                } else {
                    binding.ivNoData.conParentView.visibility = View.VISIBLE
                    binding.tvNoRecodeFound.visibility = View.GONE
                }
            } else {
                binding.ivNoData.conParentView.visibility = View.VISIBLE
                binding.tvNoRecodeFound.visibility = View.GONE
            }

        }
    }

}
