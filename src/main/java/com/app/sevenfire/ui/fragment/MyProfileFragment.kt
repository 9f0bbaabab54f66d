/*
 * Shows the signed-in user's profile, with counters, name, pictures, a status line and a list of
 * comments, and lets the user open listing screens, edit the profile, and submit, update or delete
 * the status. initView wires the top bar and buttons and starts the profile and comments requests
 * with a Bearer token from the session. observeViewModel then reacts to the LiveData states those
 * requests feed, moving from Loading to Success or Error. The status is kept in two places, the
 * stored session user and tvMyStatus, and each successful load, update or delete writes both. The
 * flags isSubmitOrNot and isDelete carry the dialog's mode and the delete choice over to the
 * observers that later pick the success message.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentMyProfileBinding
import com.app.sevenfire.databinding.ProfileMyStatusDialogBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.CommentsAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ProfileViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProfileFragment : BaseFragment<FragmentMyProfileBinding>() {
    private var TAG = "MyProfileFragment"
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Holds the comments in display order and is replaced by a fresh list on each comments
     * Success. The row click listener reads this field by position, so it has to match what the
     * current adapter shows.
     */
    var mCommentList: ArrayList<Data> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_profile
    }

    /**
     * Assigned only when comments load successfully; until then it is unset, and onDestroy depends
     * on catching that access.
     */
    private lateinit var mCommentsAdapter: CommentsAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        // initView starts the requests before observeViewModel registers its observers; LiveData
        // hands an already-set value to an observer when it becomes active, so an early result is
        // not lost.
        initView()
        observeViewModel()
    }


    fun initView() {
        binding.topbar.ivEdit.visibility = View.VISIBLE
        binding.topbar.tvTitle.text = getString(R.string.my_profile)
        // With no arguments neither branch runs, so the side menu and back arrow keep the
        // visibility the layout gives them.
        if (arguments != null) {
            // A non-empty "via" means the screen was opened from elsewhere: show back arrow instead of side menu
            val via = arguments!!.getString("via")

            // Null and empty values take the same path and both show the side menu.
            if (via == null) {
                binding.topbar.ivSideMenu.visibility = View.VISIBLE
                binding.topbar.ivLeftImg.visibility = View.GONE
            } else if (via.isNotEmpty()) {
                binding.topbar.ivSideMenu.visibility = View.GONE
                binding.topbar.ivLeftImg.visibility = View.VISIBLE
            } else {
                binding.topbar.ivSideMenu.visibility = View.VISIBLE
                binding.topbar.ivLeftImg.visibility = View.GONE
            }
        }
        binding.topbar.ivEdit.setOnClickListener(View.OnClickListener {
            navController.navigate(R.id.editProfileFragment)
        })
        // Casts the host to LandingActivity to reach its drawer; hosting this fragment in any
        // other activity makes the cast throw.
        binding.topbar.ivSideMenu.setOnClickListener(View.OnClickListener {
            (requireActivity() as LandingActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(Gravity.START)
        })

        binding.topbar.ivLeftImg.setOnClickListener {
            navController.popBackStack()
        }

        // Both requests send the stored token prefixed with "Bearer ". The double !! throws if the
        // session or its user is null, so the screen assumes a signed-in user.
        viewModel.getUserProfileList("Bearer ${session!!.authorizedUser!!.token}")

        viewModel.getCommentsData("Bearer ${session!!.authorizedUser!!.token}")



        // These listing buttons share one destination and differ only in the type label they pass.
        binding.rlMyChallenges.setOnClickListener {
            goToListingScreens("My Challenges")
        }

        binding.rlMyStatus.setOnClickListener {
            showMyStatusDialog()
        }

        binding.relFinished.setOnClickListener {
            goToListingScreens("Finished Challenges")
        }
        binding.relBlessing.setOnClickListener {
            goToListingScreens("Blessings")
        }
        binding.relAssigned.setOnClickListener {
            goToListingScreens("Assigned Challenges")
        }
        binding.relMissed.setOnClickListener {
            goToListingScreens("Missed Challenges")
        }
    }

    /**
     * Builds the listing screen's arguments from the label and the signed-in user's id as a
     * string. If the session, user, data or id is null, the id falls back to "" rather than
     * "null"; an id of 42 becomes "42".
     */
    private fun goToListingScreens(type: String) {
        val bundle = bundleOf()
        bundle.putString("type", type)
        bundle.putString("id", (session?.authorizedUser?.data?.id ?: "").toString())
        navController.navigate(R.id.myProfileToListingDifferent, bundle)
    }

    /**
     * True when the dialog opened with no stored status (Submit mode), false when it opened to
     * edit one (Update mode). The update observer reads it later to pick its message.
     */
    private var isSubmitOrNot = false
    /**
     * Set only when the user confirms deletion and cleared by the delete observer on success, so
     * only a confirmed delete shows the success toast.
     */
    private var isDelete = false
    /**
     * Opens a bottom sheet for the status. Its mode comes from the status stored on the session
     * user, not from anything on screen.
     */
    fun showMyStatusDialog() {
        val dialog = BottomSheetDialog(requireActivity(), R.style.Transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = ProfileMyStatusDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val authorizedUser = session!!.authorizedUser!!
        // TextUtils.isEmpty treats null and "" alike, so either opens Submit mode with no delete
        // icon. Otherwise the text is prefilled, the delete icon shows and the button reads
        // Update.
        if (TextUtils.isEmpty(authorizedUser.data.my_status)) {
            dialogBinding.ivDelete.visibility = View.GONE
            dialogBinding.btnSubmit.text = getString(R.string.submit)
            isSubmitOrNot = true
        } else {
            dialogBinding.ivDelete.visibility = View.VISIBLE
            dialogBinding.edtMessage.setText(session!!.authorizedUser!!.data.my_status)
            dialogBinding.btnSubmit.text = getString(R.string.update)
            isSubmitOrNot = false
        }

        dialogBinding.ivDelete.setOnClickListener(View.OnClickListener {

            // The sheet closes before the confirmation opens; nothing is deleted unless the user
            // picks yes there.
            dialog.dismiss()
            showConformationDialog()
        })
        dialogBinding.btnSubmit.setOnClickListener(View.OnClickListener {
            // Only a truly empty field is rejected; a message of spaces passes and is sent. On
            // rejection the sheet stays open so the user can type.
            if (TextUtils.isEmpty(dialogBinding.edtMessage.text.toString())) {
                Utils.hideKeyboard(requireActivity())
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.enter_status),
                    requireActivity()
                )
            } else {
                // The sheet closes right after the request is sent, so the result is shown on the
                // fragment's status line and toast, not in the sheet.
                viewModel.updateStatusCall(
                    "Bearer ${session!!.authorizedUser!!.token}",
                    dialogBinding.edtMessage.text.toString()
                )
                // Observed after the call has set Loading, so the new observer never sees the
                // previous submit's Success.
                observeUpdateStatusViewModel()

                dialog.dismiss()
            }
        })
        dialogBinding.btnCancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window!!.attributes)
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent_dialog)
    }


    private fun observeViewModel() {
        // Each block waits until the fragment is started before registering, and ties the observer
        // to the view lifecycle so callbacks stop once the view is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.commentsDataObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // Copies the server list, then reverses it: server order [c1, c2, c3] is
                        // displayed as [c3, c2, c1], and row positions index this reversed list.
                        mCommentList = arrayListOf()

                        mCommentList.addAll(it.data.data)
                        mCommentList.reverse()

                        // A new adapter is built on every Success and replaces the old one on the
                        // RecyclerView.
                        mCommentsAdapter = CommentsAdapter(
                            requireActivity(),
                            mCommentList,
                            object : onItemClickListener {
                                override fun onItemViewClick(view: View, position: Int, type: String) {
                                    // The tapped comment's from_id is passed as a string under
                                    // Constants.MEMBER_ID to open that user's profile.
                                    val from_id = mCommentList[position].from_id
                                    val bundle = bundleOf()
                                    bundle.putString(Constants.MEMBER_ID, from_id.toString())
                                    navController.navigate(R.id.profileToOtherUser, bundle)
                                }

                            }
                        )
                        with(binding.rvComments) {
                            adapter = mCommentsAdapter
                        }

                        // The comments heading shows only when at least one comment came back.
                        if (mCommentList.size > 0) {
                            binding.tvComments.visibility = View.VISIBLE
                        } else {
                            binding.tvComments.visibility = View.GONE
                        }
                    }
                    is APIState.Error -> {
                        hideProgress()
                        // Unlike the other observers, a comments error shows no toast. Only a
                        // listed token or missing-user message acts, by logging out. These strings
                        // must match the server text exactly, except "User not found", which
                        // ignores case. Any other error just hides progress.
                        if (it.exception == "Token is Invalid."
                            || it.exception == "Token has expired"
                            || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found."
                            || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                            // Leaves only this callback; the observer stays registered.
                            return@observe
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.homeObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        // Counter values are shown exactly as the server sends them.
                        binding.tvChallenges.text = it.data.data.my_challanges
                        binding.tvFinished.text = it.data.data.finished
                        binding.tvVoice.text = it.data.data.voice
                        binding.tvAssinged.text = it.data.data.assigned
                        binding.tvMissed.text = it.data.data.missed
                        binding.tvUserName.text = it.data.data.name
                        // Null or empty status shows the placeholder text instead of a blank line.
                        if (TextUtils.isEmpty(it.data.data.my_status)) {
                            binding.tvMyStatus.text = getString(R.string.no_status_added)
                        } else {
                            binding.tvMyStatus.text = it.data.data.my_status
                        }
                        val authorizedUser = session!!.authorizedUser!!
                        // Copies the server's status onto the stored user and saves it, so the
                        // next status dialog opens in the right mode. An exception thrown by the
                        // assignment is swallowed, and the user is saved without the change.
                        try {
                            authorizedUser.data.my_status = it.data.data.my_status
                        }catch (e:Exception) {

                        }

                        session!!.saveAuthorizedUser(authorizedUser)
                        Utils.setImageUserPlaceHolder(
                            requireActivity(),
                            binding.ivUser,
                            it.data.data.profile_pic
                        )
                        Utils.setCardImagePlaceHolder(
                            requireActivity(),
                            binding.ivCoverPic,
                            it.data.data.cover_pic
                        )

                        // Progress is hidden only after the fields are filled and the image loads
                        // are started.
                        hideProgress()
                    }
                    is APIState.Error -> {
                        hideProgress()
                        // Shows the raw error text as a toast first, even when the logout check
                        // below matches.
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        if (it.exception == "Token is Invalid."
                            || it.exception == "Token has expired"
                            || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found."
                            || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                            return@observe
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.deleteStatusObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // Clears the stored status to "" and saves it, so the next dialog opens in
                        // Submit mode with no delete icon.
                        val authorizedUser = session!!.authorizedUser!!
                        authorizedUser.data.my_status = ""
                        session!!.saveAuthorizedUser(authorizedUser)
                        binding.tvMyStatus.text = getString(R.string.no_status_added)
                        // Only a confirmed delete shows the toast; isDelete is reset to false on
                        // both paths, so it never carries over to a later result.
                        if (isDelete) {
                            Utils.showSuccessMessage(
                                Toast(requireActivity()),
                                "Status deleted successfully",
                                requireActivity()
                            )
                            isDelete = false
                        } else
                            isDelete = false
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        // Same logout rule as the other observers: exact matches for the token
                        // messages, and a case-insensitive match for "User not found".
                        if (it.exception == "Token is Invalid."
                            || it.exception == "Token has expired"
                            || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found."
                            || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                            return@observe
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Releases the player, playing or paused. If no comments ever loaded, the lateinit adapter is
     * unset and the access throws; the catch swallows that case.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mCommentsAdapter.player != null) {
                mCommentsAdapter.player!!.release()
                mCommentsAdapter.player = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the single observer for status updates. Because of the guard below, the first
     * submit's registration serves every later submit.
     */
    private fun observeUpdateStatusViewModel() {
        lifecycleScope.launchWhenStarted {
            // Called on every submit: the observer an earlier submit added is kept.
            if (viewModel.updateStatusObservable.hasObservers()) return@launchWhenStarted
            viewModel.updateStatusObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // Stores the status the server returned, not the typed text, then saves
                        // the session so the dialog's next mode follows the server.
                        val authorizedUser = session!!.authorizedUser!!
                        try{
                            authorizedUser.data.my_status = it.data.data.status
                        }catch (e:Exception) {

                        }
                        session!!.saveAuthorizedUser(authorizedUser)
                        // A blank status from the server shows the placeholder.
                        if (TextUtils.isEmpty(it.data.data.status)) {
                            binding.tvMyStatus.text = getString(R.string.no_status_added)
                        } else {
                            binding.tvMyStatus.text = it.data.data.status
                        }
                        // The message is chosen from the mode the dialog opened in, once the
                        // server has accepted the status.
                        if (isSubmitOrNot)
                            Utils.showSuccessMessage(
                                Toast(requireActivity()),
                                getString(R.string.success_status),
                                requireActivity()
                            )
                        else
                            Utils.showSuccessMessage(
                                Toast(requireActivity()),
                                getString(R.string.updated_status),
                                requireActivity()
                            )

                    }
                    is APIState.Error -> {
                        hideProgress()
                        // The sheet is already gone by now, so a failed update only shows this
                        // toast; the typed text is not kept.
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        if (it.exception == "Token is Invalid."
                            || it.exception == "Token has expired"
                            || it.exception == "Token is Expired."
                            || it.exception == "Authorization Token not found."
                            || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                            return@observe
                        }
                    }
                    else -> {

                    }
                }
            }
        }


    }

    /**
     * Asks for confirmation before deleting. Only a click on the view with id txt_positive acts;
     * any other click does nothing here.
     */
    private fun showConformationDialog() {
        Utils.showDialogMessages(requireActivity(),
            getString(R.string.conformation_msg),
            resources.getString(R.string.delete),
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            View.OnClickListener { view ->
                when (view.id) {

                    R.id.txt_positive -> {
                        // Set before the request so the delete observer knows this result came
                        // from a confirmed delete and shows its toast.
                        isDelete = true
                        val authorizedUser = session!!.authorizedUser!!
                        // Uses the token of the session user read just above; that !! throws if no
                        // user is stored.
                        viewModel.deleteStatusCall("Bearer ${authorizedUser.token}")
                    }
                }
            },
            true,
            false, false,
            true, false
        )
    }

}
