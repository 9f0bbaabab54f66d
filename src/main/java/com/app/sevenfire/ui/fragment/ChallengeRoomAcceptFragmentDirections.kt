/*
 * Exposes two navigation actions from the challenge room accept screen as argument-free
 * NavDirections built from resource action ids. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.app.sevenfire.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.sevenfire.R

class ChallengeRoomAcceptFragmentDirections private constructor() {
    companion object {
        fun actionFragmentChallengeRoomAcceptToFragmentOtherUserProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentChallengeRoomAccept_to_fragmentOtherUserProfile)

        fun actionFragmentChallengeDetailToMyProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentChallengeDetail_to_myProfileFragment)
    }
}
