/*
 * Shows the signed-in user's notifications and lets them delete one or all of them. initView
 * builds the adapter over the shared mNotificationList and requests the list, and observeViewModel
 * reacts to three view-model streams: list, single delete and delete all. Each stream shows
 * progress on Loading, reports errors, and logs out on two specific messages. After a successful
 * delete, the list is fetched again, so the list observer is what refills the shared array. Back
 * press and the left top-bar icon both open LandingActivity and finish the current activity
 * instead of popping this fragment.
 */
package com.app.sevenfire.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentNotificationBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.model.NotificationModel
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.NotificationAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.NotificationListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationFragment : BaseFragment<FragmentNotificationBinding>(), View.OnClickListener {
    private var TAG: String = "NotificationFragment"
    private val viewModel: NotificationListViewModel by viewModels()
    private lateinit var mNotificationListAdapter: NotificationAdapter
    /**
     * Stays -1 until the user confirms a single delete, then holds that row's adapter position.
     */
    private var mDeletePosition: Int = -1
    /**
     * The adapter is given this same instance, so observers change it in place with clear/addAll
     * and then notify; assigning a new list would leave the adapter showing the old one.
     */
    private var mNotificationList = ArrayList<Data>()

    override fun getLayoutId(): Int =
            R.layout.fragment_notification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        // initView sends the first request before observers exist; a LiveData observer gets the
        // latest value when it attaches, so an early result is still shown.
        initView()
        observeViewModel()

        val callback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    startActivity(Intent(requireActivity(), LandingActivity::class.java))
                    requireActivity().finish()
                }
            }
        // The callback is tied to this view's lifecycle, so back on a screen opened from here pops
        // as usual and a recreated view adds only its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun initView() {
        binding.topbar.tvTitle.text = getString(R.string.notification)
        binding.topbar.ivRight.visibility = View.VISIBLE
        binding.topbar.ivRight.setImageResource(R.drawable.ic_delete)
        binding.topbar.ivRight.setOnClickListener(this)
        // Same exit as the back callback, so both ways out of this screen land on LandingActivity.
        binding.topbar.ivLeft.setOnClickListener {
            startActivity(Intent(requireActivity(), LandingActivity::class.java))
            requireActivity().finish()
        }

        mNotificationListAdapter = NotificationAdapter(
            requireActivity(), mNotificationList,
            object : NotificationAdapter.OnItemClickCallback {
                override fun onSelect(view: View, position: Int, itemId: String) {
                    // A tap on an empty list opens no dialog.
                    if (mNotificationList.size > 0) {
                        Utils.showDialogMessages(requireActivity(), getString(R.string.alert_delete_notitfication), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no), { button ->
                            if (button.id == R.id.txt_positive) {
                                mDeletePosition = position
                                // The id is read from the list when the user confirms, at the
                                // position reported by the adapter.
                                viewModel.deleteSingleNotificationList("Bearer " + getSession()!!.authorizedUser!!.token,mNotificationList[position].id.toString())
                            }
                        }, showNegative = true, positiveOnly = false, isCancelable = false, isCenter = true, cancelOnTouchOutside = false)
                    }
                }
            }, mItemViewClickListener
        )

        binding.rvNotification.adapter = mNotificationListAdapter
        // If there is no session or authorized user, the !! throws and the catch drops it, so no
        // request is sent and the list stays empty.
        try {
            viewModel.getNotificationList("Bearer " + getSession()!!.authorizedUser!!.token)
        }catch (ex:Exception){}
    }

    override fun onClick(view: View?) {
        // In this class, onClick is only registered on ivRight.
        when (view!!.id) {
            R.id.ivLeft -> {
                navController.popBackStack()
            }
            R.id.ivRight -> {
                Utils.showDialogMessages(requireActivity(), getString(R.string.alert_delete_all_notitfication), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no), { button ->
                    if (button.id == R.id.txt_positive) {
                        viewModel.deleteAllNotificationList("Bearer " + getSession()!!.authorizedUser!!.token)
                    }
                }, showNegative = true, positiveOnly = false, isCancelable = false, isCenter = true, cancelOnTouchOutside = false)
            }
        }
    }


    /**
     * Built when the fragment object is created, so it already exists when initView hands it to
     * the adapter.
     */
    val mItemViewClickListener: onItemViewClickListener = object : onItemViewClickListener {
        override fun onItemViewClick(view: View, position: Int, type: String) {
            Log.e("clicked", "clicked")
            // Only the "Challenge Request" type navigates; it passes a bundle with "via" set to
            // "Notification", and other types only log.
            if (type.equals("Challenge Request")) {
                val bundle = bundleOf()
                bundle.putString("via", "Notification")
                navController.navigate(R.id.challengeRoomFragment, bundle)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. The delete-all icon is hidden on an empty
     * list, so delete-all is only offered when there is something to delete.
     */
    fun setListVisibility(mNotificationList : ArrayList<Data>) {
        if (mNotificationList.isNotEmpty()) {
            binding.rvNotification.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
            binding.topbar.ivRight.visibility =View.VISIBLE
        } else {
            binding.rvNotification.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.topbar.ivRight.visibility =View.GONE
        }
    }

    private fun observeViewModel(){
        // Each observer is attached once the fragment's lifecycle reaches STARTED and is removed
        // with the view's lifecycle.
        lifecycleScope.launchWhenStarted {
            viewModel.notificationListObservable.observe(viewLifecycleOwner) { apiState: APIState<*>? ->
                if (apiState is APIState.Loading) {
                    showProgress()
                } else if (apiState is APIState.Success) {
                    mNotificationList.clear()
                    // Assumes a successful list result always carries a NotificationModel; any
                    // other type would throw here.
                    mNotificationList.addAll((apiState.data as NotificationModel).data)
                    mNotificationListAdapter.notifyDataSetChanged()
                    setListVisibility(mNotificationList)
                    // The spinner stays for one second after the list is drawn. The observer runs
                    // on the main thread, so myLooper is non-null.
                    Handler(Looper.myLooper()!!).postDelayed({
                        hideProgress()
                    }, 1000)
                } else if (apiState is APIState.Error) {
                    hideProgress()
                    Utils.showErrorMessage(Toast(requireActivity()), apiState.exception, requireActivity())

                    // Logout depends on these exact error strings; any other wording only shows
                    // the error.
                    if(apiState.exception == "Token has expired" || apiState.exception.equals("User not found")){
                        (activity as LandingActivity).logoutUser()
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.deleteNotificationListObservable.observe(viewLifecycleOwner) { apiState: APIState<*>? ->
                if (apiState is APIState.Loading) {
                    showProgress()
                } else if (apiState is APIState.Success) {
                    // The local list is emptied at once, so the deleted row vanishes before the
                    // fresh list arrives.
                    mNotificationList.clear()
                    mNotificationListAdapter.notifyDataSetChanged()
                    requireActivity().runOnUiThread {
                        // The result of this refetch comes through the list observer, which shows
                        // progress again, refills the list and sets visibility.
                        viewModel.getNotificationList("Bearer " + getSession()!!.authorizedUser!!.token)
                    }
                    Handler(Looper.myLooper()!!).postDelayed({
                        hideProgress()
                    }, 1000)
                } else if (apiState is APIState.Error) {
                    hideProgress()
                    Utils.showErrorMessage(Toast(requireActivity()), apiState.exception, requireActivity())

                    if(apiState.exception == "Token has expired" || apiState.exception.equals("User not found")){
                        (activity as LandingActivity).logoutUser()
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.deleteAllNotificationListObservable.observe(viewLifecycleOwner) { apiState: APIState<*>? ->
                if (apiState is APIState.Loading) {
                    showProgress()
                } else if (apiState is APIState.Success) {
                    // Nothing is cleared locally here, so old rows stay on screen until the
                    // refetched list replaces them.
                    requireActivity().runOnUiThread {
                        viewModel.getNotificationList("Bearer " + getSession()!!.authorizedUser!!.token)
                    }
                    Handler(Looper.myLooper()!!).postDelayed({
                        hideProgress()
                    }, 1000)
                } else if (apiState is APIState.Error) {
                    hideProgress()
                    Utils.showErrorMessage(Toast(requireActivity()), apiState.exception, requireActivity())

                    // Same logout rule as for the list and single-delete errors.
                    if(apiState.exception == "Token has expired" || apiState.exception.equals("User not found")){
                        (activity as LandingActivity).logoutUser()
                    }
                }
            }
        }

    }

}
