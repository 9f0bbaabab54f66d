/*
 * Shows the signed-in user's challenge history as a list. From it the user can open an entry's
 * detail screen, delete one entry, or delete all entries. initView builds the adapter over
 * mHistoryList and requests the list. Three view-model streams then drive the progress indicator,
 * the list contents, error messages and logout. Every request carries "Bearer " plus the session
 * token. Each successful deletion re-requests the list, and the refreshed data arrives through the
 * list observer.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentChallengeHistoryBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.onItemClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.ChallengeHistoryAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChallengeHistoryListViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChallengeHistoryFragment : BaseFragment<FragmentChallengeHistoryBinding>(),
    View.OnClickListener {
    /**
     * Assigned only in initView. The observers call notifyDataSetChanged on it, so initView must
     * run before any Success state reaches them.
     */
    private lateinit var mChallengeHistoryAdapter: ChallengeHistoryAdapter
    private var TAG = "ChallengeHistoryFragment"
    /**
     * Handed to the adapter in initView. The code never reassigns it: it clears and refills this
     * same instance, then notifies the adapter.
     */
    private var mHistoryList: ArrayList<Data> = ArrayList()
    private val viewModel: ChallengeHistoryListViewModel by viewModels()
    /**
     * Records the position the user confirmed for single deletion; it stays -1 until a deletion is
     * confirmed.
     */
    private var mHistoryPosition: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_challenge_history
    }

    /**
     * View Created Event
     *
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark);
        // initView runs before observeViewModel so the lateinit adapter exists before any observer
        // can touch it.
        initView()

        observeViewModel()
    }

    /**
     *  Initialize view
     */
    fun initView() {
        //set title
        binding.topbar.tvTitle.text = getString(R.string.challenge_history)
        // The delete-all icon starts visible; setListVisibility hides it again once a load returns
        // an empty list.
        binding.topbar.ivEdit.visibility = View.VISIBLE
        //listeners
        binding.topbar.ivEdit.setOnClickListener(this)
        binding.topbar.ivEdit.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white));
        binding.topbar.ivEdit.setImageResource(R.drawable.ic_delete)
        //listeners
        binding.topbar.ivLeft.setOnClickListener {
            (requireActivity() as LandingActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(
                GravityCompat.START)
        }
        //set data in adapter
        mChallengeHistoryAdapter =
            ChallengeHistoryAdapter(requireActivity(),
                mHistoryList,
                mItemViewClickListener,
                object : ChallengeHistoryAdapter.OnItemClickCallback {
                    override fun onSelect(view: View?, position: Int, itemId: String) {
                        // Skips the dialog when the list is empty. The position is read again from
                        // mHistoryList only when the user confirms.
                        if (mHistoryList.size > 0) {
                            Utils.showDialogMessages(
                                requireActivity(),
                                getString(R.string.alert_delete_history),
                                getString(R.string.app_name),
                                getString(R.string.yes),
                                getString(R.string.no),
                                { v ->
                                    if (v.id == R.id.txt_positive) {
                                        // For example, confirming on position 2 sends the id of
                                        // the third entry, converted to a string, to the
                                        // single-delete request.
                                        mHistoryPosition = position
                                        viewModel.deleteSingleHistoryList(
                                            "Bearer " + session!!.authorizedUser!!.token,
                                            mHistoryList[position].id.toString()
                                        )
                                    }
                                },
                                showNegative = true, positiveOnly = false,
                                isCancelable = false, isCenter = false
                            )
                        }
                    }
                })
        // The adapter is attached before the first request, so the empty list is shown until a
        // Success fills it.
        binding.rvChallengeHistory.adapter = mChallengeHistoryAdapter

        //api call
        viewModel.getHistoryList(
            "Bearer " + session!!.authorizedUser!!.token
        )
    }

    /**
     * User Click  function
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivLeft -> {
                navController.popBackStack()
            }
            // Nothing is deleted until the user taps the positive button; any other button just
            // closes the dialog.
            R.id.ivEdit -> {
                Utils.showDialogMessages(
                    requireActivity(),
                    getString(R.string.alert_delete_all_history),
                    getString(R.string.app_name),
                    getString(R.string.yes),
                    getString(R.string.no),
                    { button ->
                        if (button.id == R.id.txt_positive) {
                            viewModel.deleteAllHistoryList(
                                "Bearer " + session!!.authorizedUser!!.token
                            )
                        }
                    },
                    showNegative = true, positiveOnly = false,
                    isCancelable = false, isCenter = false
                )
            }
        }
    }

    /**
     * set listener on items
     */
    val mItemViewClickListener = object : onItemClickListener {
        // Copies the detail fields of the tapped entry into a bundle under Constants keys and
        // opens the detail destination with it. The position must still be valid in mHistoryList.
        override fun onItemViewClick(view: View, position: Int, type: String) {
            val msgBundle = Bundle()
            msgBundle.putParcelableArrayList(Constants.HISTORY_DETAILS_LIST, mHistoryList[position].prayer_status_details)
            msgBundle.putString(Constants.STATUS_TITLE, mHistoryList[position].status_title)
            msgBundle.putString(Constants.FROM_NAME, mHistoryList[position].from_name)
            msgBundle.putString(Constants.FROM_PROFILE, mHistoryList[position].from_profile)
            msgBundle.putString(Constants.TO_NAME, mHistoryList[position].to_name)
            msgBundle.putString(Constants.TO_PROFILE, mHistoryList[position].to_profile)
            msgBundle.putString(Constants.STATUS_IMAGE, mHistoryList[position].status_image)
            navController.navigate(R.id.fragmentChallengeDetail, msgBundle)
        }
    }

    /**
     *observe data changes at viewmodel
     */
    private fun observeViewModel() {
        // Each observer is registered only once the fragment reaches STARTED, and it observes with
        // the fragment's view as lifecycle owner, so it goes with the view.
        lifecycleScope.launchWhenStarted {
            // Loading shows progress. Success swaps in the server list and updates visibility.
            // Error shows the message.
            viewModel.challengeHistoryListObservable.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        // Clears before adding so a repeated load replaces the entries instead of
                        // appending duplicates.
                        mHistoryList.clear()
                        mHistoryList.addAll(response.data.data)
                        mChallengeHistoryAdapter.notifyDataSetChanged()
                        setListVisibility(mHistoryList)
                        // The progress indicator is hidden one second after the data is shown, on
                        // the looper of the thread running this observer.
                        Handler(Looper.myLooper()!!).postDelayed({ hideProgress() }, 1000)
                    }
                    is APIState.Error -> {
                        hideProgress()
                        // The error text is shown first. Only the exact messages "Token has
                        // expired" or "User not found" then make the hosting LandingActivity log
                        // the user out.
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            response.exception,
                            requireActivity()
                        )
                        //logout user
                        if (response.exception == "Token has expired" || response.exception == "User not found"){
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Reacts to single-entry deletion with the same Loading, Success and Error pattern as
            // the list observer.
            viewModel.deleteHistoryListObservable.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        // Empties the list at once and then reloads it. The refreshed entries come
                        // back through challengeHistoryListObservable, which refills the list and
                        // sets visibility.
                        mHistoryList.clear()
                        mChallengeHistoryAdapter.notifyDataSetChanged()
                        //api call
                        requireActivity().runOnUiThread {
                            viewModel.getHistoryList(
                                "Bearer " + session!!.authorizedUser!!.token
                            )
                        }
                        // As with loading, the progress indicator is hidden one second later,
                        // independent of when the reload finishes.
                        Handler(Looper.myLooper()!!).postDelayed({ hideProgress() }, 1000)
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            response.exception,
                            requireActivity()
                        )
                        //logout user
                        if (response.exception == "Token has expired" || response.exception == "User not found"){
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Reacts to delete-all. Unlike single deletion, it leaves the current entries in place
            // until the reload replaces them.
            viewModel.deleteAllHistoryListObservable.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success -> {
                        //api call
                        requireActivity().runOnUiThread {
                            // The reload's Success clears and refills mHistoryList, so an emptied
                            // history hides the list and the delete-all icon.
                            viewModel.getHistoryList(
                                "Bearer " + session!!.authorizedUser!!.token
                            )
                        }
                        // The progress indicator is hidden after a fixed one-second delay.
                        Handler(Looper.myLooper()!!).postDelayed({ hideProgress() }, 1000)
                    }
                    is APIState.Error -> {
                        // Errors here follow the same rule as the other observers: show the
                        // message, then log out only on the two exact token or user messages.
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            response.exception,
                            requireActivity()
                        )
                        //logout user
                        if (response.exception == "Token has expired" || response.exception == "User not found"){
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                }
            }
        }
    }

    /*** Hide/show list on basis of data size
     *
     */
    fun setListVisibility(list: ArrayList<Data>) {
        // The empty-state texts are set on every call, whether or not the list is empty.
        binding.ivNoData.tvEmotionTitle.text = getString(R.string.history_challenges_no_data)
        binding.ivNoData.tvEmotionClickText.text = "Click on the \"+\" \nto start your challenges."
        // A non-empty list shows the list and the delete-all icon. An empty list shows the
        // empty-state view and hides both, so delete-all cannot be offered with nothing to delete.
        if (list.size > 0) {
            binding.rvChallengeHistory.visibility = View.VISIBLE
            binding.ivNoData.conParentView.visibility = View.GONE
            binding.topbar.ivEdit.visibility = View.VISIBLE
        } else {
            binding.rvChallengeHistory.visibility = View.GONE
            binding.ivNoData.conParentView.visibility = View.VISIBLE
            binding.topbar.ivEdit.visibility = View.GONE
        }
    }
}
