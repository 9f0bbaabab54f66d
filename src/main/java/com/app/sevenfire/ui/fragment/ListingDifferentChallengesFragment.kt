/*
 * Shows a list of challenges. The "type" fragment argument picks which kind of challenge to ask
 * for, and the "id" argument says whose challenges they are. onViewCreated first sets the status
 * bar, then initView sends one request through the view model, then setListener wires the back
 * arrow, and last observeViewModel reacts to the states the view model publishes. A loading state
 * shows progress. An error shows a message and logs out on token or missing-user messages. A
 * success fills the RecyclerView, or shows the empty placeholder when the list is empty.
 */
package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentListingDifferentChallegesBinding
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.adapter.ListingDifferentChallengesAdapter
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.ListingDifferentChallengesViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListingDifferentChallengesFragment : BaseFragment<FragmentListingDifferentChallegesBinding>() {
    override fun getLayoutId() = R.layout.fragment_listing_different_challeges

    val viewModel: ListingDifferentChallengesViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        initView()
        setListener()
        observeViewModel()
    }

    private fun initView() {

        // The title shows the raw "type" argument, the same string that picks the request below;
        // missing arguments leave the title empty.
        binding.toptoolbar.tvTitle.text = arguments?.getString("type")
        // The screen title decides which challenge list is requested
        when (arguments?.getString("type")) {
            "Blessings" -> {
                // "Blessings" asks for the "voice" filter. A missing "id" is sent as an empty
                // string. The token needs a session with an authorized user, otherwise the
                // non-null assertion throws.
                viewModel.challengeType(
                    "Bearer ${getSession()?.authorizedUser!!.token}",
                    RequestBodies.ChallengeBy(
                        arguments?.getString("id") ?: "",
                        "voice"
                    )
                )
            }
            "Assigned Challenges" -> {
                viewModel.challengeType("Bearer ${getSession()?.authorizedUser!!.token}",
                    RequestBodies.ChallengeBy(
                        arguments?.getString("id") ?: "",
                        "assigned"
                    )
                )
            }
            "Missed Challenges" -> {
                viewModel.challengeType("Bearer ${getSession()?.authorizedUser!!.token}",
                    RequestBodies.ChallengeBy(
                        arguments?.getString("id") ?: "",
                        "missed"
                    )
                )
            }
            "Finished Challenges" -> {
                viewModel.challengeType("Bearer ${getSession()?.authorizedUser!!.token}",
                    RequestBodies.ChallengeBy(
                        arguments?.getString("id") ?: "",
                        "completed"
                    )
                )
            }
            else -> {
                // Any other title, including a missing "type" argument, falls back to the
                // "my_challenge" filter.
                viewModel.challengeType("Bearer ${getSession()?.authorizedUser!!.token}",
                    RequestBodies.ChallengeBy(
                        arguments?.getString("id") ?: "",
                        "my_challenge"
                    )
                )
            }
        }
        // This text only shows when a success arrives with an empty list.
        binding.ivNoData.tvEmotionTitle.text = getString(R.string.no_data)
    }


    private fun setListener() {
        binding.toptoolbar.ivLeft.setOnClickListener {
            // Returns to the screen that opened this list by popping the navigation back stack.
            navController.popBackStack()
        }
    }


    private fun observeViewModel() {
        lifecycleScope.launchWhenStarted {
            // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it
            // stops when the view is destroyed.
            viewModel.challengeModelObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        showProgress()
                    }
                    is APIState.Error -> {
                        hideProgress()
                        Utils.showErrorMessage(Toast(requireActivity()), it.exception, requireActivity())
                        // These messages must match exactly and are case-sensitive, except "User
                        // not found", which ignores case. Logging out casts the host to
                        // LandingActivity, so that activity must host this fragment.
                        if (it.exception.equals("Token is Invalid.") || it.exception.equals("Token has expired") ||
                            it.exception.equals("Token is Expired.") || it.exception.equals("Authorization Token not found.") || it.exception.equals("The token has been blacklisted") || it.exception.equals("User not found", true)
                        ) {
                            (activity as LandingActivity).logoutUser()
                        }
                    }
                    is APIState.Success -> {
                        hideProgress()
                        // A size of 0 swaps the list for the no-data placeholder; any other size
                        // does the reverse.
                        if (it.data.data.size == 0) {
                            binding.ivNoData.conParentView.visibility = View.VISIBLE
                            binding.rcyListingDifferntChallenge.visibility = View.GONE
                        } else {
                            binding.ivNoData.conParentView.visibility = View.GONE
                            binding.rcyListingDifferntChallenge.visibility = View.VISIBLE
                            // Each success builds a new layout manager and a new adapter over the
                            // returned list.
                            binding.rcyListingDifferntChallenge.layoutManager =
                                LinearLayoutManager(requireActivity())
                            binding.rcyListingDifferntChallenge.adapter =
                                ListingDifferentChallengesAdapter(it.data.data)
                        }
                    }
                }
            }
        }
    }


}
