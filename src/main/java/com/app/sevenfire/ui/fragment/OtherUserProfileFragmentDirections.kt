/*
 * Gives one argument-free navigation action from another user's profile to the challenge listing,
 * through a companion function.
 */
package com.app.sevenfire.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.sevenfire.R

class OtherUserProfileFragmentDirections private constructor() {
  companion object {
    fun otherProfileToDifferentChallenge(): NavDirections =
        ActionOnlyNavDirections(R.id.otherProfileToDifferentChallenge)
  }
}
