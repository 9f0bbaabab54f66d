/*
 * Gives argument-free navigation actions from the profile screen to the challenge listing and to
 * another user's profile, through companion functions only.
 */
package com.app.sevenfire.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.sevenfire.R

class MyProfileFragmentDirections private constructor() {
  companion object {
    fun myProfileToListingDifferent(): NavDirections =
        ActionOnlyNavDirections(R.id.myProfileToListingDifferent)

    fun profileToOtherUser(): NavDirections =
        ActionOnlyNavDirections(R.id.profileToOtherUser)
  }
}
