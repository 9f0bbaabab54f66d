/*
 * Navigation directions from the home screen: each factory returns an argument-free NavDirections
 * wrapping one action id, ready to pass to NavController.navigate.
 */
package com.app.sevenfire.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.app.sevenfire.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToFragmentChallengeRoomAccept(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_fragmentChallengeRoomAccept)

    fun actionHomeFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_changePasswordFragment)
  }
}
