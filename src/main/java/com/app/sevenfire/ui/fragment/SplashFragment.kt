/*
 * Plays a bundled splash video and, five seconds later, routes the user in one of three ways.
 * Offline users go to the no-internet screen. Users without a session login go to login, unless an
 * auth screen is already current. Logged-in users go into LandingActivity, and the host activity
 * is finished. A single handler holds the one pending redirect, and every initView run clears it
 * before posting a new one. It also logs a Base64 SHA digest of each app signing certificate.
 */
package com.app.sevenfire.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentSplashBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.Utils
import com.google.firebase.FirebaseApp
import java.security.MessageDigest

class SplashFragment : BaseFragment<FragmentSplashBinding>() {
    /**
     * Bound to the looper of the constructing thread; Looper.myLooper() is null on a thread
     * without one, and the !! then throws at construction.
     */
    private val mHandler = Handler(Looper.myLooper()!!)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarTransparent(requireActivity(), binding.root)
        initView()
    }

    /**
     * This runs from both onViewCreated and onResume, so a first show runs it twice. Each run
     * restarts the video and replaces any pending redirect, so one redirect happens.
     */
    private fun initView() {

        FirebaseApp.initializeApp(requireContext())

        // The android.resource URI addresses the raw video by package name and numeric resource
        // id.
        val path =
            "android.resource://" + requireActivity().packageName + "/" + R.raw.splashscreen

        binding.ivLogo.setVideoURI(Uri.parse(path));
        binding.ivLogo.setZOrderOnTop(true);
        binding.ivLogo.animate().alpha(1F)
        // Rewinding before start makes the second run from onResume play from the beginning.
        binding.ivLogo.seekTo(0)
        binding.ivLogo.start()

        logKeyHash(requireContext())
        // Redirect once the splash video has had time to play
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({ setIntent() }, 5000)


    }


    override fun onResume() {
        super.onResume()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The status bar color only shows once translucent status is cleared and system bar
     * backgrounds are drawn; colorName is a color resource id.
     */
    fun setStatusBarColor(activity: Activity, colorName: Int) {
        val window: Window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorName)
    }

    private fun setIntent() {
        // Checks run in order: connectivity, then that the activity is not finishing, then login.
        // Any exception, including one from the !! on session, destination or label, is caught and
        // printed, and no redirect follows.
        try {
            if (!Utils.isOnline(requireActivity())) {
                navController.navigate(R.id.noInternetFragment)
            } else if (!requireActivity().isFinishing) {
                if (!session!!.isLogin!!) {
                    // If a login, sign-up or forgot-password screen is already current, nothing
                    // happens, so a late redirect does not navigate a second time.
                    if (navController.currentDestination!!.label!!.contains("LoginFragment")
                        || navController.currentDestination!!.label!!.contains("SignUpFragment")
                        || navController.currentDestination!!.label!!.contains("ForgotPasswordFragment")
                    ) {

                    } else {
                        navController.navigate(R.id.action_splashFragment_to_loginFragment)
                    }
                } else {
                    startActivity(
                        Intent(
                            requireActivity(),
                            LandingActivity::class.java
                        )
                    )
                    // Finishing the host keeps Back from returning to the splash.
                    requireActivity().finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getLayoutId(): Int =
            R.layout.fragment_splash


    fun logKeyHash(context: Context) {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            // Each signature is hashed with the SHA algorithm and written to stdout and under the
            // AppLog tag; a package lookup failure is logged as an error.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                println("md--$md")
                md.update(signature.toByteArray())
                // Base64.DEFAULT wraps lines and ends the output with a newline.
                val keyHash = String(Base64.encode(md.digest(), Base64.DEFAULT))
                println("---$keyHash")
                Log.i("AppLog", "key:$keyHash=")
            }
        } catch (e: java.lang.Exception) {
            Log.e("AppLog", "error:", e)
        }
    }
}
