/*
 * Shows the signed-in user's dashboard list and a notification badge, each loaded through its own
 * view model using the session token. initView sends both requests, and observeViewModel attaches
 * the observers that fill the list, switch between the list and the no-data image, and log the
 * user out on a fixed set of token errors. Tapping a dashboard row with a count above 1 requests
 * that group's members and attaches a group observer. On Success, that observer rebuilds mGrpList
 * and opens a bottom sheet, and choosing a member opens the challenge room. The three top-bar
 * icons open the drawer, the challengeDetailsFragment destination or the notification screen.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.DialogMembersBinding
import com.app.sevenfire.databinding.FragmentHomeBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onGrpClick
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.DashboardItemAdapter
import com.app.sevenfire.ui.adapter.MembersAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.DashboardListViewModel
import com.app.sevenfire.viewmodel.NotificationListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {
    /**
     * A new adapter is built on each dashboard Success over mDashboardList, with
     * mItemViewClickListener handling row taps.
     */
    private lateinit var mDashboardItemAdapter: DashboardItemAdapter
    override fun getLayoutId(): Int = R.layout.fragment_home
    /**
     * The current member sheet is kept here so that a later tap or a later group Success can
     * dismiss it before another one is built.
     */
    var dialog: BottomSheetDialog? = null
    private var TAG: String = "HomeFragment"
    var bindingDialog: DialogMembersBinding? = null

    /**
     * The backing list for the dashboard adapter is cleared and refilled in place on each Success.
     * On Error, setListVisibility still reads it, so rows from an earlier load decide whether the
     * no-data image shows.
     */
    private var mDashboardList: ArrayList<Data> = ArrayList()
    /**
     * The members of the tapped group are replaced on each group Success and sorted by name before
     * the sheet is shown.
     */
    private var mGrpList: ArrayList<Data> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        observeViewModel()
    }

    fun initView() {
        binding.topbar.ivRight.visibility = View.VISIBLE
        binding.topbar.ivPlus.visibility = View.VISIBLE
        binding.ivNoData.visibility = View.GONE
        binding.topbar.tvTitle.text = getString(R.string.dashboard)
        binding.topbar.ivLeft.setOnClickListener(this)
        binding.topbar.ivPlus.setOnClickListener(this)
        binding.topbar.ivRight.setOnClickListener(this)

        // When session or authorizedUser is null, the !! throws and the empty catch swallows it,
        // so neither request is sent and nothing tells the user.
        try {
            // The token gets a "Bearer " prefix, so token abc is sent as "Bearer abc".
            viewModel.getDashboardList("Bearer " + session!!.authorizedUser!!.token)
            notificationCountViewModel.getNotificationCount("Bearer " + session!!.authorizedUser!!.token)
        } catch (e: Exception) {
        }
    }

    private val viewModel: DashboardListViewModel by viewModels()
    private val notificationCountViewModel: NotificationListViewModel by viewModels()

    /**
     * Passed to each DashboardItemAdapter; grpid is only used when count is above 1.
     */
    val mItemViewClickListener = object : onGrpClick {
        override fun onItemViewClick(view: View, position: Int, type: String, count: Int, grpid: String) {
            //   type=challenge_id
            // count 0 or 1 opens the challenge directly, otherwise the group members are loaded
            if (count == 0) {
                // Both direct branches build the same bundle: the challenge id plus OPEN_TYPE "0".
                val bundle = Bundle()
                bundle.putString(Constants.CHALLENGE_ID, type)
                bundle.putString(Constants.OPEN_TYPE, "0")
                navController.navigate(
                    com.app.sevenfire.R.id.action_homeFragment_to_fragmentChallengeRoomAccept,
                    bundle
                )
            } else if (count == 1) {
                val bundle = Bundle()
                bundle.putString(Constants.CHALLENGE_ID, type)
                bundle.putString(Constants.OPEN_TYPE, "0")
                navController.navigate(
                    com.app.sevenfire.R.id.action_homeFragment_to_fragmentChallengeRoomAccept,
                    bundle
                )
            } else {
                // An open sheet is closed before the group request, so it is not left on screen
                // while the new members load.
                if (dialog != null) {
                    dialog?.dismiss()

                }

                // Unlike in initView, this call has no try block, so a missing session throws
                // here.
                viewModel.getGrpList("Bearer " + session!!.authorizedUser!!.token, grpid)

                // The group observer is registered after the request has set Loading, so that only
                // this request's Success state opens the member sheet.
                addGroupDetailsObserver()
            }
        }

    }

    /**
     * Each call builds a fresh sheet and binding and replaces both fields.
     */
    private fun showMemberDialog() {
        dialog = BottomSheetDialog(
            requireActivity(),
            R.style.Transparent
        )
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // With the sheet expanded and skipCollapsed set, it opens at full height, and dragging it
        // down hides it instead of stopping at a peek height.
        dialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog!!.behavior.skipCollapsed = true

        bindingDialog = DialogMembersBinding.inflate(layoutInflater)

        dialog!!.setContentView(bindingDialog!!.root)

        bindingDialog!!.ivClose.setOnClickListener {
            dialog!!.dismiss()
            println("close")
        }
        // Lists of zero or one entry skip the sort. Otherwise the members are ordered by name, so
        // "Zoe", "Amy" becomes "Amy", "Zoe".
        if (mGrpList.size > 1) {
            mGrpList.sortBy { it.name }
        }
        bindingDialog!!.rvList.adapter =
            MembersAdapter(requireContext(), mGrpList, object : onItemViewClickListener {
                // The item string from a member row is used as the challenge id. Navigation goes
                // to the destination id directly rather than through a home action.
                override fun onItemViewClick(view: View, position: Int, item: String) {

                    // The sheet is dismissed before navigating, so it does not stay over the
                    // challenge room.
                    dialog!!.dismiss()
                    val bundle = Bundle()
                    bundle.putString(Constants.CHALLENGE_ID, item)
                    bundle.putString(Constants.OPEN_TYPE, "0")
                    navController.navigate(
                        com.app.sevenfire.R.id.fragmentChallengeRoomAccept,
                        bundle
                    )
                }

            })
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog!!.window!!.attributes)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM

        dialog!!.show()
        dialog!!.window!!.setBackgroundDrawableResource(com.app.sevenfire.R.color.transparent_dialog)
    }

    /**
     * Called on every tap with a count above 1. Each block suspends until the fragment is at least
     * STARTED and then checks for an existing observer.
     */
    private fun addGroupDetailsObserver() {
        lifecycleScope.launchWhenStarted {
            // The observer lives with the fragment's view. One added by an earlier tap is kept, so
            // each answer is handled once.
            if (viewModel.grpListObservable.hasObservers()) return@launchWhenStarted
            viewModel.grpListObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        mGrpList.clear()
                        mGrpList.addAll(it.data.data)

                        // A sheet from an earlier Success is dismissed so that only one member
                        // sheet is open at a time.
                        if (dialog != null) {
                            dialog?.dismiss()
                        }
                        showMemberDialog()
                    }
                    is APIState.Error -> {
                        // A failed group request re-applies list visibility from the dashboard
                        // data already held.
                        setListVisibility(mDashboardList)
                        hideProgress()
                        // These messages must match exactly, except "User not found", which
                        // ignores case. A match logs out through the host, and the cast assumes
                        // the host is LandingActivity.
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired." || it.exception == "Authorization Token not found." || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }

        // This uses the same badge handling as in observeViewModel. It is added only if the
        // notification observable has no observer when the block runs.
        lifecycleScope.launchWhenStarted {
            if (notificationCountViewModel.notificationCountObservable.hasObservers()) return@launchWhenStarted
            notificationCountViewModel.notificationCountObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // A count of 0 hides the badge and any other value shows it; the badge
                        // text is not changed here.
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
     * The observers are tied to viewLifecycleOwner, so they are removed when the fragment's view
     * is destroyed.
     */
    private fun observeViewModel() {

        lifecycleScope.launchWhenStarted {
            viewModel.dashboardListObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
                        mDashboardList.clear()
                        mDashboardList.addAll(it.data.data)
                        // A new adapter is built on each Success instead of notifying the existing
                        // one, so a reload rebinds the whole list.
                        mDashboardItemAdapter = DashboardItemAdapter(
                            requireActivity(),
                            mDashboardList,
                            mItemViewClickListener
                        )
                        binding.rvList.adapter = mDashboardItemAdapter

                        setListVisibility(mDashboardList)
                    }
                    is APIState.Error -> {
                        // On failure, the list or no-data image follows whatever mDashboardList
                        // still holds, which stays empty if no load has succeeded.
                        setListVisibility(mDashboardList)
                        hideProgress()
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired." || it.exception == "Authorization Token not found." || it.exception == "The token has been blacklisted"
                            || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }

        // The notification badge observer is attached in the same pass as the dashboard observer.
        lifecycleScope.launchWhenStarted {
            notificationCountViewModel.notificationCountObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        hideProgress()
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
     * A size above 0 shows the list and hides the no-data image; an empty list does the reverse.
     * The parameter shadows the field of the same name.
     */
    fun setListVisibility(mDashboardList: ArrayList<Data>) {
        if (mDashboardList.size > 0) {
            binding.rvList.visibility = View.VISIBLE
            binding.ivNoData.visibility = View.GONE
        } else {
            binding.rvList.visibility = View.GONE
            binding.ivNoData.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        // A null view throws on the !!, and clicks on ids other than these three are ignored.
        when (v!!.id) {
            R.id.ivLeft -> {
                (requireActivity() as LandingActivity).findViewById<DrawerLayout>(R.id.drawer_layout)
                    .openDrawer(Gravity.START)
            }
            R.id.ivPlus -> {
                navController.navigate(
                    com.app.sevenfire.R.id.challengeDetailsFragment
                )
            }
            R.id.ivRight -> {
                navController.navigate(
                    com.app.sevenfire.R.id.notificationFragment
                )
            }
        }
    }

}
