/*
 * Lets the user pick members for a new challenge and then creates it. The member list comes from
 * MemberListViewModel into userList, the full set, and filterList, the rows on screen; a name
 * search rebuilds filterList. Tapping a row toggles its isSelected flag and adds or removes its id
 * in membersArray. Next joins those ids and sends them, with the name, description and dates taken
 * from the arguments, to ChallengeDetailsViewModel. On success a bottom dialog restarts
 * LandingActivity; token errors from either request log the user out.
 */
package com.app.sevenfire.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentSelectMemberBinding
import com.app.sevenfire.model.Data
import com.app.sevenfire.model.MemberListModel
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.MemberListAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ChallengeDetailsViewModel
import com.app.sevenfire.viewmodel.MemberListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class SelectMemberFragment : BaseFragment<FragmentSelectMemberBinding>() {
    private lateinit var mMemberListAdapter: MemberListAdapter
    private var TAG: String = "SelectMemberFragment"
    override fun getLayoutId(): Int = R.layout.fragment_select_member
    private val viewModel: MemberListViewModel by viewModels()
    private var userList: ArrayList<Data> = ArrayList()
    private var filterList: ArrayList<Data> = ArrayList()
    /**
     * Stays empty in this class, as do info and the loop-free fields below it; only name, des,
     * start_date and end_date are filled from the arguments.
     */
    var memberId: String = ""
    var name: String = ""
    var info: String = ""
    var des: String = ""
    var start_date: String = ""
    var end_date: String = ""
    /**
     * Ids of the selected members as strings, kept in tap order; it is the only source for the
     * comma list sent on Next.
     */
    private var membersArray = ArrayList<String>()
    private var dialog: Dialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        // The flag is set before setup, so listeners, the first fetch and the list observer run
        // once per fragment instance even if the view is created again after coming back from a
        // profile screen.
        if (!hasInitializedRootView) {
            hasInitializedRootView = true
            initView()
            observer()
        }
    }


    fun initView() {
        name = requireArguments().getString(Constants.NAME).toString()
        des = requireArguments().getString(Constants.DESCRIPTION).toString()
        start_date = requireArguments().getString(Constants.STARTDATE).toString()
        end_date = requireArguments().getString(Constants.ENDDATE).toString()
        binding.topbar.tvTitle.text = getString(R.string.select_member)
        binding.topbar.ivLeft.setOnClickListener { navController.popBackStack() }
        binding.btnNext.setOnClickListener {

            // Effective rule: 0 selected shows the empty error, 1 to 4 and exactly 5 both create
            // the challenge, more than 5 shows the size error.
            if (membersArray.size == 0) {
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.err_select_member),
                    requireActivity()
                )
            } else if (membersArray.size < 5) {
                // Ids are joined in selection order, e.g. taps on 12, 7 and 30 give "12,7,30".
                val members = TextUtils.join(",", membersArray)
                Log.e("Members=========", members)
                createChallengeViewModel.createChallenge(
                    "Bearer " + session!!.authorizedUser!!.token,
                    members,
                    name,
                    start_date,
                    end_date,
                    des
                )
                // Called only after createChallenge, so the observer sees this request's Loading
                // state first.
                createChallengeObserver()
            } else if (membersArray.size > 5) {
                Utils.showErrorMessage(
                    Toast(requireActivity()),
                    getString(R.string.err_select_member_size),
                    requireActivity()
                )
            } else {
                // Only exactly five selected members reach this branch, and it sends the same
                // request as the one above.
                val members = TextUtils.join(",", membersArray)
                Log.e("Members=========", members)
                createChallengeViewModel.createChallenge(
                    "Bearer " + session!!.authorizedUser!!.token,
                    members,
                    name,
                    start_date,
                    end_date,
                    des
                )
                createChallengeObserver()
            }
        }
        // The empty second argument is passed as is; the result reaches the UI only through the
        // observer registered in observer().
        viewModel.getMemberList("Bearer " + session!!.authorizedUser!!.token, "")
    }

    private val createChallengeViewModel: ChallengeDetailsViewModel by viewModels()

    private fun createChallengeObserver() {
        lifecycleScope.launchWhenStarted {
            // One observer lives with this screen's view: a later tap reuses it, so each answer is
            // shown once. It is added after the request has started, so it starts from this tap's
            // state, not an earlier tap's answer.
            if (createChallengeViewModel.createChallengeObservable.hasObservers()) return@launchWhenStarted
            createChallengeViewModel.createChallengeObservable.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        // Any of these server messages means the session can no longer be used, so
                        // the activity logs the user out after showing the message.
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired." ||
                            it.exception == "Authorization Token not found." || it.exception == "The token has been blacklisted" || it.exception.equals(
                                "User not found", ignoreCase = true
                            )
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Success<*> -> {
                        hideProgress()
                        challengeAddSuccessDialog()
                    }
                    // A null state from the observable is ignored.
                    null -> {}
                }
            })
        }
    }

    private fun challengeAddSuccessDialog() {
        // The dialog is built again on each success, and the field keeps the latest one for the OK
        // listener.
        dialog = Dialog(requireContext(), R.style.DialogSlideAnim)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Reuses the dialog_usertype layout, and only its title text is replaced with the success
        // message.
        dialog!!.setContentView(R.layout.dialog_usertype)
        val tvOk = dialog!!.findViewById(R.id.tvOk) as TextView
        val tvTitle = dialog!!.findViewById(R.id.tvSocialTitle) as TextView
        tvTitle.text = getString(R.string.challenge_add_success_msg)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The window is full width and content height, pinned to the bottom over a transparent
        // background.
        dialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        tvOk.setOnClickListener {
            dialog!!.dismiss()
            // A fresh LandingActivity is started and this activity is finished, so Back does not
            // return to member selection.
            startActivity(Intent(requireActivity(), LandingActivity::class.java))
            requireActivity().finish()
        }
        dialog!!.show()

    }

    fun observer() {
        lifecycleScope.launchWhenStarted {
            // The owner is the activity, not the view, so the observer stays registered as long as
            // the activity even while this fragment's view is gone.
            viewModel.memberListObservable.observe(requireActivity(), Observer {
                when (it) {
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception, requireActivity())
                        if (it.exception == "Token is Invalid." || it.exception == "Token has expired" || it.exception == "Token is Expired." ||
                            it.exception == "Authorization Token not found." || it.exception == "The token has been blacklisted" || it.exception.equals( "User not found", ignoreCase = true)) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                    is APIState.Loading -> {
                        showProgress()
                        // Clearing the search on each load means a new list is never shown through
                        // an old filter.
                        binding.edtUserName.setText("")
                    }
                    is APIState.Success<*> -> {
                        hideProgress()
                        userList.clear()
                        // Both lists get the same Data objects because addAll copies references,
                        // so isSelected set on a filtered row also holds in userList.
                        userList.addAll((it.data as MemberListModel).data!!)
                        filterList.clear()
                        filterList.addAll((it.data as MemberListModel).data!!)
                        setAdapter(userList)
                        setListVisibility(userList)
                        // The watcher and touch listener are attached only once data has arrived,
                        // so searching always has a list to filter.
                        setSearchEvents()
                    }
                    null -> {}
                }
            })
        }
    }

    /**
     * Rebuilds filterList from userList: a non-blank query keeps members whose name contains it,
     * ignoring case in the default locale; a blank one keeps everyone. Either way the result is
     * sorted by name and shown.
     */
    private fun filterList(searchText: String) {
        // Only whitespace counts as no search, so "  " shows the full list, while the match itself
        // uses the untrimmed text.
        val isSearch = searchText.trim().isNotEmpty()
        val list = ArrayList<Data>()
        if (isSearch) {
            for (d in userList) {
                var memberName = ""
                // A null or empty name is treated as "", so that member never matches a non-blank
                // query.
                if (!TextUtils.isEmpty(d.name)) {
                    memberName = d.name!!
                }
                // Example: query "an" keeps "Ann" and "DANIEL" but not "Bob".
                if (memberName.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                    list.add(d)
                }
            }
            filterList.clear()
            filterList.addAll(list)
            if (filterList.size > 1) {
                filterList.sortBy { it.name }
            }
            setAdapter(filterList)
            // A query with no matches hides the list and the Next button and shows the no-data
            // text.
            setListVisibility(filterList)
        } else {
            list.addAll(userList)
            filterList.clear()
            filterList.addAll(list)
            if (filterList.size > 1) {
                filterList.sortBy { it.name }
            }
            setAdapter(filterList)
            setListVisibility(filterList)
        }
    }

    private fun setSearchEvents() {
        binding.edtUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs on each edit, so typing "ann" filters three times.
                filterList(s.toString())
                if (s.toString().isNotEmpty()) {
                    // The close icon appears only while there is text; the touch listener below
                    // uses it as the clear button.
                    binding.edtUserName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_close,
                        0
                    )
                } else {
                    binding.edtUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        })
        // A tap on the right-hand drawable clears the search
        binding.edtUserName.setOnTouchListener { view, event ->
            val edt = binding.edtUserName
            if (event.action == MotionEvent.ACTION_UP) {
                try {
                    // Index 2 of compoundDrawables is the right-hand drawable; with no icon set it
                    // is null, the width call throws, and the catch returns false so the touch is
                    // handled normally.
                    if (event.rawX >= edt.right - edt.compoundDrawables[2].bounds.width()) {
                        val s = edt.toString()
                        if (s.isEmpty()) {
                            // No text in search bar
                            edt.requestFocus()
                            true
                        } else {
                            // You have text in search bar, clear all and display back all elements
                            edt.setText("")
                            edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            edt.clearFocus()
                            filterList("")
                            Utils.hideKeyboard(requireActivity())
                            // Returning true consumes the tap so the field does not also handle it
                            // as a normal touch.
                            true
                        }
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
        }
    }


    /**
     * A new adapter is made on each change instead of notifying the old one; it is given the live
     * list together with the select and profile listeners below.
     */
    fun setAdapter(list: ArrayList<Data>) {
        mMemberListAdapter = MemberListAdapter(
            requireActivity(),
            list,
            mItemViewClickListener,
            mItemViewProfileClickListener
        )
        binding.rvMember.adapter = mMemberListAdapter
    }

    fun setListVisibility(list: ArrayList<Data>) {
        // Next is shown only when at least one row is visible.
        if (list.size > 0) {
            binding.btnNext.visibility = View.VISIBLE
            binding.rvMember.visibility = View.VISIBLE
            binding.tvNoData.visibility = View.GONE
        } else {
            binding.btnNext.visibility = View.GONE
            binding.rvMember.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter passes the member id as text in type; it is parsed with toInt, which throws for
     * text that is not a number.
     */
    val mItemViewClickListener: onItemViewClickListener = object : onItemViewClickListener {
        override fun onItemViewClick(view: View, position: Int, type: String) {


            for (i in 0 until filterList.size) {
                // Rows are matched by id rather than by position, because position refers to the
                // filtered list that is currently shown.
                if (filterList[i].id == type.toInt()) {
                    if (filterList[i].isSelected == true) {
                        filterList[i].isSelected = false
                        // Example: a first tap on id 12 sets isSelected and appends "12"; a second
                        // tap clears it and removes "12".
                        membersArray.remove(filterList[i].id.toString())
                    } else {
                        filterList[i].isSelected = true
                        membersArray.add(filterList[i].id.toString())
                    }

                }
            }
            // Rebuilding the adapter is how the changed selection state is redrawn.
            setAdapter(filterList)
        }
    }

    val mItemViewProfileClickListener: onItemViewClickListener = object : onItemViewClickListener {
        override fun onItemViewClick(view: View, position: Int, type: String) {
            val bundle = Bundle()
            bundle.apply {
                // The tapped member's id is passed to the other-user profile screen under
                // Constants.MEMBER_ID.
                putString(Constants.MEMBER_ID, type)
            }
            navController.navigate(R.id.fragmentOtherUserProfile, bundle)
        }
    }

}
