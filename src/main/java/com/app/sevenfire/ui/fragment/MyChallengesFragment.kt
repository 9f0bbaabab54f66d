/*
 * Shows the user's challenges on one screen with four tab buttons. Sent and Received fill the
 * RecyclerView from lists loaded by the challenge view model. Request and History navigate a child
 * NavHostFragment inside challengesFrags, and History also attaches a history adapter. initView
 * styles the buttons, sets up the top bar from the MY_CHALLENGE argument and sends three
 * bearer-token requests; observer then reacts to their APIState results and rebuilds both
 * challenge lists on each successful load. The shared flag isSentOrReceived is set by tab switches
 * and by each load, and the row-tap listener reads it to decide whether a tap opens the challenge
 * room.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentMyChallengesBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.model.MyChallengeData
import com.app.sevenfire.model.NotificationCountModel
import com.app.sevenfire.onItemClickListener
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.onUpdateChallengeClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.ChallengeHistoryAdapter
import com.app.sevenfire.ui.adapter.MyChallengesAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChallengeDetailsViewModel
import com.app.sevenfire.viewmodel.ChallengeHistoryListViewModel
import com.app.sevenfire.viewmodel.NotificationListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyChallengesFragment : BaseFragment<FragmentMyChallengesBinding>(), View.OnClickListener {
    private var TAG = "MyChallengesFragment"
    /**
     * Replaced with a new adapter each time Sent or Received is shown and on each successful
     * challenge load. It stays uninitialised until the first of these, which is why onDestroy
     * guards its read.
     */
    private lateinit var mMyChallengesAdapter: MyChallengesAdapter
    /**
     * Row index of the history entry whose deletion was last confirmed in the dialog; it stays -1
     * until the first confirmation.
     */
    private var mHistoryPosition: Int = -1
    private lateinit var mChallengeHistoryAdapter: ChallengeHistoryAdapter
    /**
     * viewModels() scopes each view model to this fragment, so loaded state survives a view
     * rebuild for as long as the fragment lives.
     */
    private val viewModel: ChallengeDetailsViewModel by viewModels()
    private val viewModelChallengeHistory: ChallengeHistoryListViewModel by viewModels()
    /**
     * Backs the history adapter. The row-tap and delete listeners index it by adapter position, so
     * its order must match the rows shown.
     */
    private var mHistoryList: ArrayList<Data> = ArrayList()
    /**
     * Reassigned to a fresh ArrayList on each load, not cleared in place, so an adapter built
     * earlier keeps pointing at the old list instance.
     */
    private var sentList: ArrayList<MyChallengeData> = ArrayList()
    private var receiveList: ArrayList<MyChallengeData> = ArrayList()
    private val notificationCountViewModel: NotificationListViewModel by viewModels()
    /**
     * Holds the MY_CHALLENGE argument as text. "0" gives a back arrow with no plus button; any
     * other value gives the drawer menu and the plus button. A missing argument becomes "null"
     * through the + "" concatenation and so takes the drawer branch.
     */
    var my_challenge = ""
    /**
     * "1" lets a row tap open the challenge room through mClickOpenChallengeDetails, and "0"
     * blocks it. Received, Request and History set "1"; Sent, and each loaded list (shown under
     * Sent), set "0".
     */
    var isSentOrReceived = "0"

    /**
     * Resolved on first use by the Request or History tab. The !! throws if challengesFrags holds
     * no NavHostFragment. This controller only changes content inside that container, unlike
     * navController.
     */
    private val localNavController: NavController by lazy {
        val host = childFragmentManager.findFragmentById(R.id.challengesFrags) as NavHostFragment?
        host!!.navController
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_challenges

    /**
     * initView runs first because it reads the arguments and sends the requests. observer then
     * registers for their results, and LiveData hands the latest value to an observer that
     * registers late.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observer()
    }

    /**
     * Runs when the fragment itself is destroyed, not on each view teardown, so the adapter's
     * player can outlive a view rebuild until then.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Reading the lateinit adapter throws if no challenge list ever loaded, which the
            // catch absorbs. A player is released whether it is playing, paused or finished.
            if (mMyChallengesAdapter.player != null) {
                mMyChallengesAdapter.player!!.release()
                mMyChallengesAdapter.player = null
            }
        } catch (e: Exception) {
        }
    }

    fun initView() {
        my_challenge = requireArguments().getString(Constants.MY_CHALLENGE) + ""
        // All four tab buttons start unselected. The first successful challenge load then
        // highlights Sent.
        binding.btnSent.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
        binding.btnSent.setBackgroundResource(R.drawable.bg_border)
        binding.btnReceived.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
        binding.btnReceived.setBackgroundResource(R.drawable.bg_border)
        binding.btnRequest.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
        binding.btnRequest.setBackgroundResource(R.drawable.bg_border)
        binding.btnHistory.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
        binding.btnHistory.setBackgroundResource(R.drawable.bg_border)

        // Pushed mode: the left icon becomes a back arrow that pops navController, and the plus
        // button is hidden.
        if (my_challenge == "0") {
            binding.topbar.relNotificationView.visibility = View.GONE
            binding.topbar.ivPlus.visibility = View.GONE
            binding.topbar.tvTitle.text = getString(R.string.my_challenges)
            binding.topbar.ivSideMenu.setImageResource(R.drawable.ic_back)
            binding.topbar.ivLeft.setOnClickListener {
                navController.popBackStack()
            }
        } else {
            binding.topbar.relNotificationView.visibility = View.GONE
            binding.topbar.ivPlus.visibility = View.VISIBLE
            binding.topbar.tvTitle.text = getString(R.string.my_challenges)
            // Opens the host activity's drawer. The cast requires the activity to be
            // LandingActivity; any other host throws ClassCastException on tap.
            binding.topbar.ivLeft.setOnClickListener {
                (requireActivity() as LandingActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(
                    GravityCompat.START
                )
            }
            // The plus button opens challengeDetailsFragment with no arguments.
            binding.topbar.ivPlus.setOnClickListener {
                navController.navigate(R.id.challengeDetailsFragment)
            }

            binding.topbar.ivRight.setOnClickListener { navController.navigate(R.id.notificationFragment) }
        }

        binding.btnReceived.setOnClickListener(this)
        binding.btnSent.setOnClickListener(this)
        binding.btnRequest.setOnClickListener(this)
        binding.btnHistory.setOnClickListener(this)
        // These three requests go out each time the view is created. session and authorizedUser
        // are force-unwrapped, so a missing signed-in user throws here before any request is sent.
        viewModel.getMyChallenges("Bearer " + session!!.authorizedUser!!.token)
        notificationCountViewModel.getNotificationCount("Bearer " + session!!.authorizedUser!!.token)
        viewModelChallengeHistory.getHistoryList("Bearer " + session!!.authorizedUser!!.token)

    }

    /**
     * Delete confirmation for a challenge row. The type argument carries the challenge id passed
     * to deleteChallenge, and position is not used. The button lambda acts only on txt_positive.
     */
    val mItemViewClickListener: onItemViewClickListener =
        object : onItemViewClickListener {
            override fun onItemViewClick(
                view: View,
                position: Int,
                type: String
            ) {
                Utils.showDialogMessages(requireActivity(), getString(R.string.alert_delete_challenge),
                    getString(R.string.app_name),
                    getString(R.string.yes), getString(R.string.no),
                    { button ->
                        when (button.id) {
                            R.id.txt_positive -> {
                                viewModel.deleteChallenge("Bearer " + session!!.authorizedUser!!.token, type)
                            }
                        }
                    },
                    showNegative = true,
                    positiveOnly = false,
                    isCancelable = false,
                    isCenter = true
                )
            }
        }


    /**
     * Example: on Received the flag is "1", so tapping challenge id 42 navigates with CHALLENGE_ID
     * "42" and OPEN_TYPE "1". After a reload the flag returns to "0", and the same tap does
     * nothing.
     */
    val mClickOpenChallengeDetails: onItemViewClickListener =
        object : onItemViewClickListener {
            override fun onItemViewClick(
                view: View,
                position: Int,
                challenge_id: String
            ) {

                if (isSentOrReceived == "1") {

                    val bundle = Bundle()
                    bundle.putString(Constants.CHALLENGE_ID, challenge_id)
                    bundle.putString(Constants.OPEN_TYPE, "1")
                    navController.navigate(R.id.fragmentChallengeRoomAccept, bundle)

                }
            }
        }

    /**
     * Copies the tapped row's status-details list, title, both names, both profile images and
     * status image into the bundle for fragmentChallengeDetail. It indexes mHistoryList directly,
     * so position must lie within that list.
     */
    val mItemViewHistoryClickListener: onItemClickListener =
        object : onItemClickListener {
            override fun onItemViewClick(
                view: View,
                position: Int,
                type: String
            ) {

                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    Constants.HISTORY_DETAILS_LIST,
                    mHistoryList[position].prayer_status_details
                )
                bundle.putString(Constants.STATUS_TITLE, mHistoryList[position].status_title)
                bundle.putString(Constants.FROM_NAME, mHistoryList[position].from_name)
                bundle.putString(Constants.FROM_PROFILE, mHistoryList[position].from_profile)
                bundle.putString(Constants.TO_NAME, mHistoryList[position].to_name)
                bundle.putString(Constants.TO_PROFILE, mHistoryList[position].to_profile)
                bundle.putString(Constants.STATUS_IMAGE, mHistoryList[position].status_image)
                navController.navigate(R.id.fragmentChallengeDetail, bundle)


            }
        }

    /**
     * type (sent as MEMBER_ID), info, description, name and the two dates are forwarded. position
     * is not put in the bundle.
     */
    val mItemUpdateChallengeClickListener: onUpdateChallengeClickListener =
        object : onUpdateChallengeClickListener {
            override fun onItemViewClick(
                view: View,
                position: Int,
                type: String,
                info: String,
                description: String,
                name: String,
                startDate: String,
                endDate: String
            ) {
                // All values are forwarded as strings under their Constants keys for
                // editChallengeDetailsFragment.
                val bundle = Bundle()
                bundle.putString(Constants.MEMBER_ID, type)
                bundle.putString(Constants.INFO, info)
                bundle.putString(Constants.DESCRIPTION, description)
                bundle.putString(Constants.NAME, name)
                bundle.putString(Constants.STARTDATE, startDate)
                bundle.putString(Constants.ENDDATE, endDate)
                navController.navigate(R.id.editChallengeDetailsFragment, bundle)

            }
        }

    /**
     * Registers three observers of the same shape: Loading shows progress, and both Success and
     * Error hide it before handling the result.
     */
    fun observer() {
        // The observers use this fragment's view as lifecycle owner, so they go with the view and
        // each new view registers one set. launchWhenStarted only delays the observe call until
        // the fragment is started.
        lifecycleScope.launchWhenStarted {
            notificationCountViewModel.notificationCountObservable.observe(viewLifecycleOwner) { status ->
                when (status) {
                    is APIState.Loading -> {
                        showProgress()

                    }
                    is APIState.Success -> {
                        hideProgress()
                        val model: NotificationCountModel = status.data
                        // A count of 0 hides the badge, and any other count shows it. The number
                        // itself is not written into the badge text here.
                        if (model.data == 0) {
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
        lifecycleScope.launchWhenStarted {
            viewModel.getMyChallengeObservable.observe(viewLifecycleOwner) { status ->
                when (status) {
                    is APIState.Loading -> {
                        showProgress()

                    }
                    is APIState.Success -> {
                        hideProgress()
                        // Each Success replaces both lists and forces the Sent tab back on,
                        // whichever tab was showing, and with it Sent's "0". A reload after a
                        // delete therefore always lands on Sent.
                        isSentOrReceived = "0"
                        sentList = ArrayList()
                        receiveList = ArrayList()
                        // The response nests the two lists one level down, under status.data.data.
                        sentList.addAll(status.data.data.sent)
                        receiveList.addAll(status.data.data.received)
                        binding.btnSent.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        binding.btnSent.setBackgroundResource(R.drawable.btn_bg)
                        binding.btnReceived.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.textcolor
                            )
                        )
                        binding.btnReceived.setBackgroundResource(R.drawable.bg_border)
                        binding.btnRequest.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.textcolor
                            )
                        )
                        binding.btnRequest.setBackgroundResource(R.drawable.bg_border)
                        binding.btnHistory.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.textcolor
                            )
                        )
                        binding.btnHistory.setBackgroundResource(R.drawable.bg_border)
                        // Orders rows newest first by the natural ordering of created_at. Lists of
                        // zero or one entries skip the sort.
                        if (sentList.size > 1)
                            sentList.sortByDescending { it.created_at }
                        // Built over the freshly filled sentList with the "sent" label and all
                        // three listeners, so delete, open and edit taps reach this fragment.
                        mMyChallengesAdapter =
                            MyChallengesAdapter(requireActivity(), sentList, "sent", mItemViewClickListener,mClickOpenChallengeDetails, mItemUpdateChallengeClickListener)
                        binding.rvChallenges.adapter = mMyChallengesAdapter
                        setListVisibility(sentList, getString(R.string.sent_challenges_no_data))
                    }
                    is APIState.Error -> {
                        hideProgress()
                        // The server message is shown first. Logout follows only on an exact match
                        // with one of the listed token or account messages. Only the last
                        // comparison ignores case: "user not found" matches, but "token is
                        // invalid." does not.
                        Utils.showErrorMessage(Toast(requireActivity()), status.exception, requireActivity())
                        if (status.exception.equals("Token is Invalid.") || status.exception.equals("Token has expired") || status.exception.equals("Token is Expired.") || status.exception.equals("Authorization Token not found.") || status.exception.equals("The token has been blacklisted") || status.exception.equals("User not found",true)) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.deleteChallengeObservable.observe(viewLifecycleOwner) { status ->
                when (status) {
                    is APIState.Loading -> {
                        showProgress()

                    }
                    is APIState.Success -> {
                        hideProgress()
                        Utils.showSuccessMessage(
                            Toast(requireActivity()),
                            resources.getString(R.string.challenge_deleted),
                            requireActivity()
                        )
                        // After a delete succeeds, both lists are fetched again. The load's
                        // Success handler then rebuilds them and switches back to Sent.
                        viewModel.getMyChallenges("Bearer " + session!!.authorizedUser!!.token)
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), status.exception, requireActivity())
                        if (status.exception.equals("Token is Invalid.") || status.exception.equals("Token has expired") || status.exception.equals("Token is Expired.") || status.exception.equals("Authorization Token not found.") || status.exception.equals("The token has been blacklisted") || status.exception.equals("User not found",true))  {
                        }
                    }
                }
            }
        }
    }

    /**
     * Each tab sets the tap flag, gives the chosen button white text on btn_bg, resets the other
     * three to textcolor on bg_border, and then swaps either the list or the child container. A
     * null view or an unknown id falls through the when with no effect.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSent -> {
                isSentOrReceived = "0"
                binding.btnSent.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                binding.btnSent.setBackgroundResource(R.drawable.btn_bg)
                binding.btnReceived.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnReceived.setBackgroundResource(R.drawable.bg_border)
                binding.btnRequest.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnRequest.setBackgroundResource(R.drawable.bg_border)
                binding.btnHistory.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnHistory.setBackgroundResource(R.drawable.bg_border)

                // Sent and Received reuse the lists from the last load without a new request.
                // sentList is already sorted newest first.
                mMyChallengesAdapter =
                    MyChallengesAdapter(requireActivity(), sentList, "sent", mItemViewClickListener,mClickOpenChallengeDetails, mItemUpdateChallengeClickListener)
                binding.rvChallenges.adapter = mMyChallengesAdapter
                setListVisibility(sentList, getString(R.string.sent_challenges_no_data))


            }
            R.id.btnReceived -> {
                isSentOrReceived = "1"
                binding.btnReceived.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                binding.btnReceived.setBackgroundResource(R.drawable.btn_bg)
                binding.btnSent.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnSent.setBackgroundResource(R.drawable.bg_border)
                binding.btnRequest.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnRequest.setBackgroundResource(R.drawable.bg_border)
                binding.btnHistory.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnHistory.setBackgroundResource(R.drawable.bg_border)


                // receiveList is never sorted, so received rows keep the order the server sent.
                mMyChallengesAdapter =
                    MyChallengesAdapter(requireActivity(), receiveList, "received", mItemViewClickListener,
                        mClickOpenChallengeDetails,
                        mItemUpdateChallengeClickListener)
                binding.rvChallenges.adapter = mMyChallengesAdapter
                setListVisibility(receiveList, getString(R.string.receive_challenges_no_data))


            }
            R.id.btnRequest -> {
                isSentOrReceived = "1"
                // Shows the child container and hides the list and the empty-state view before
                // navigating it.
                showFragmentContainer()
                binding.btnRequest.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                binding.btnRequest.setBackgroundResource(R.drawable.btn_bg)
                // Loads fragChallengeRoom into the embedded container through localNavController;
                // the outer screen stays in place.
                localNavController.navigate(R.id.fragChallengeRoom)
                binding.btnSent.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnSent.setBackgroundResource(R.drawable.bg_border)
                binding.btnReceived.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnReceived.setBackgroundResource(R.drawable.bg_border)
                binding.btnHistory.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.textcolor
                    )
                )
                binding.btnHistory.setBackgroundResource(R.drawable.bg_border)

            }

            R.id.btnHistory -> {
                // History uses the same embedded container as Request and also attaches its own
                // adapter to rvChallenges below.
                localNavController.navigate(R.id.fragChallengeHistory)
                isSentOrReceived = "1"
                showFragmentContainer()

                binding.btnHistory.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                binding.btnHistory.setBackgroundResource(R.drawable.btn_bg)
                binding.btnSent.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
                binding.btnSent.setBackgroundResource(R.drawable.bg_border)
                binding.btnReceived.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
                binding.btnReceived.setBackgroundResource(R.drawable.bg_border)
                binding.btnRequest.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textcolor))
                binding.btnRequest.setBackgroundResource(R.drawable.bg_border)


                // showFragmentContainer has just set rvChallenges to GONE. This adapter is
                // attached to it while the child container is what is visible.
                mChallengeHistoryAdapter =
                    ChallengeHistoryAdapter(requireActivity(), mHistoryList,
                        mItemViewHistoryClickListener,
                        object : ChallengeHistoryAdapter.OnItemClickCallback {
                            override fun onSelect(view: View?, position: Int, itemId: String) {

                                // The dialog opens only when the history list has rows. position
                                // is captured by the lambda and read when Yes is tapped.
                                if (mHistoryList.size > 0) {
                                    Utils.showDialogMessages(requireActivity(),
                                        getString(R.string.alert_delete_history),
                                        getString(R.string.app_name),
                                        getString(R.string.yes),
                                        getString(R.string.no),
                                        { button ->
                                            when (button.id) {
                                                R.id.txt_positive -> {
                                                    // Delete History
                                                    mHistoryPosition = position
                                                    // The row's id is turned into text through the
                                                    // string template. mHistoryPosition records which
                                                    // row the request concerns.
                                                    viewModelChallengeHistory.deleteSingleHistoryList(
                                                        "Bearer " + session!!.authorizedUser!!.token,
                                                        "${mHistoryList[position].id}"
                                                    )
                                                }
                                            }
                                        },
                                        showNegative = true,
                                        positiveOnly = false,
                                        isCancelable = false,
                                        isCenter = true
                                    )
                                }
                            }

                        })

                binding.rvChallenges.adapter = mChallengeHistoryAdapter


            }
        }


    }


    /**
     * Used by Request and History: the child container becomes visible, and the list and
     * empty-state view become hidden.
     */
    private fun showFragmentContainer() {
        binding.challengesFrags.visibility = View.VISIBLE
        binding.rvChallenges.visibility = View.GONE
        binding.ivNoData.conParentView.visibility = View.GONE


    }

    /**
     * Fills the empty-state texts, then chooses by size. Example: an empty receiveList shows
     * conParentView with the Received title, while one or more rows show rvChallenges. Afterwards
     * the child container is hidden and rvChallenges is set visible.
     */
    fun setListVisibility(list: ArrayList<MyChallengeData>, text: String) {
        binding.ivNoData.tvEmotionTitle.text = text
        binding.ivNoData.tvEmotionClickText.text = "Click on the \"+\" \nto start your challenges."
        if (list.size > 0) {
            binding.rvChallenges.visibility = View.VISIBLE
            binding.ivNoData.conParentView.visibility = View.GONE
        } else {
            binding.rvChallenges.visibility = View.GONE
            binding.ivNoData.conParentView.visibility = View.VISIBLE
        }
        binding.challengesFrags.visibility = View.GONE
        binding.rvChallenges.visibility = View.VISIBLE

    }

    /**
     * Adds nothing beyond the base class. Lists are refreshed in initView, not on resume.
     */
    override fun onResume() {
        super.onResume()
    }

}
