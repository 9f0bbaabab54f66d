/*
 * Shows one challenge in detail: a status title and image, two users' names and pictures, and a
 * list of days. onViewCreated calls initView once the binding exists. initView reads every value
 * from the fragment arguments, sets the top bar's title and back action, and attaches the day
 * adapter. Last, setProperty copies the stored strings into the views, so it depends on initView
 * having filled the fields first.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.view.View
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentChallengeDetailBinding
import com.app.sevenfire.model.ChallengeHistoryData
import com.app.sevenfire.onItemViewClickListener
import com.app.sevenfire.ui.adapter.ChallengeDeatilsStatusDayAdapter
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChallengeDetailFragment : BaseFragment<FragmentChallengeDetailBinding>() {

    private var TAG = "ChallengeDetailFragment"
    private lateinit var mChallengeStatusDayAdapter: ChallengeDeatilsStatusDayAdapter
    var status_title : String = ""
    var from_name : String = ""
    var from_profile : String = ""
    var to_name : String = ""
    var to_profile : String = ""
    var status_image : String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_challenge_detail
    }


    fun initView() {

        // requireArguments throws if the fragment has no arguments bundle; the list may be null
        // here, but it is forced non-null when the adapter is built, so a missing
        // HISTORY_DETAILS_LIST entry throws at that point.
        val mChallengesDayArray : ArrayList<ChallengeHistoryData>? = requireArguments().getParcelableArrayList<ChallengeHistoryData>(Constants.HISTORY_DETAILS_LIST)
        // Calling toString on a nullable String turns a missing key into the text "null", so these
        // fields are never null.
        status_title = requireArguments().getString(Constants.STATUS_TITLE).toString()
        from_name = requireArguments().getString(Constants.FROM_NAME).toString()
        from_profile = requireArguments().getString(Constants.FROM_PROFILE).toString()
        to_name = requireArguments().getString(Constants.TO_NAME).toString()
        to_profile = requireArguments().getString(Constants.TO_PROFILE).toString()
        status_image = requireArguments().getString(Constants.STATUS_IMAGE).toString()

        getBinding().topbar.tvTitle.text = getString(R.string.challenge_detail)
        getBinding().topbar.ivLeft.setOnClickListener{
            // Back removes this destination from the navigation stack and returns to the previous
            // screen.
            navController.popBackStack()
        }

        // mItemViewClickListener is declared further down, but property initialisers run when the
        // fragment is constructed, long before onViewCreated, so it is already set here.
        mChallengeStatusDayAdapter = ChallengeDeatilsStatusDayAdapter(requireActivity(),mChallengesDayArray!!,mItemViewClickListener)
        getBinding().rvDays.adapter = mChallengeStatusDayAdapter

        setProperty()
    }

    /**
     * The to_ values fill the ivUser and tvUserName views, and the from_ values fill the
     * other-user views.
     */
    private fun setProperty() {
        getBinding().tvStatusTitle.text = status_title
        getBinding().tvUserName.text = to_name
        getBinding().tvOtherUserName.text = from_name
        Utils.setImageUserPlaceHolder(requireActivity(),getBinding().ivUser,to_profile)
        Utils.setImageUserPlaceHolder(requireActivity(), getBinding().ivOtherUser,from_profile)
        Utils.setImageUserPlaceHolder(requireActivity(), getBinding().ivDisplayStatus,status_image)
    }

    val mItemViewClickListener =
        object : onItemViewClickListener {
            override fun onItemViewClick(view: View, position: Int, type: String) {

            }
        }

}
