package com.app.sevenfire.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentDashboardBinding
import com.app.sevenfire.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DashboardFragment: BaseFragment<FragmentDashboardBinding>() , View.OnClickListener {
  var dialog: BottomSheetDialog? = null
  private var TAG = DashboardFragment::class.java.simpleName
  private lateinit var navChildController: NavController

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)

    setup()

  }


  fun setup(){
    // post delays the lookup until the host view is attached, so findNavController can reach the
    // nested controller. That controller outlives this view while the screen is on the back stack,
    // and adding the listener calls it at once with the current destination: it is added once, so
    // coming back from the challenge room does not open it again.
    binding.dashboardNavigationHost.post {
      if (::navChildController.isInitialized) return@post
      navChildController = binding.dashboardNavigationHost.findNavController()
      navChildController.addOnDestinationChangedListener(screenChangeListener)
    }
  }

  /**
   * When the nested graph reaches either of these destinations (its start one as the listener is
   * added), the outer navController opens challengeRoomFragment. All other destinations are ignored.
   */
  private val screenChangeListener = NavController.OnDestinationChangedListener { controller, navDestination, bundle ->
    when(navDestination.id){
      R.id.fragmentCourses -> {
        navController.navigate(R.id.challengeRoomFragment)
      }

      R.id.fragmentMaterialList -> {
        navController.navigate(R.id.challengeRoomFragment)
      }


    }

  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_dashboard
  }

  override fun onClick(v: View?) {}

}
