/*
 * Hosts the app's navigation graph and routes each launch by its intent extras. A launch from a
 * notification is forwarded to LandingActivity and this activity closes. A launch carrying the
 * logout extra navigates to the login screen. The base context is wrapped with ViewPump in
 * attachBaseContext, before onCreate runs.
 */
package com.app.sevenfire.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.sevenfire.R
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    /**
     * Lazy, so the fragment lookup runs only after setContentView has created the host fragment;
     * the !! throws if the layout has no navHostFragment.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?)!!.navController
    }

    /**
     * Extras of the launching intent, or null when the intent carried none.
     */
    var push: Bundle? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Utils.setStatusBarColor(this, R.color.white)
        setContentView(R.layout.activity_main)
        // This call overrides the white colour that was set before the layout was inflated.
        Utils.setStatusBarColor(this, R.color.colorPrimaryDark)
        push = intent.extras
        initView()
    }


    fun initView() {
        // Any exception raised while routing is caught and ignored.
        try {
            // The notification extra is checked first, so an intent carrying both extras goes to
            // LandingActivity and the logout extra is ignored.
            if (intent.hasExtra(Constants.IS_FROM_NOTIFICATION)) {
                Log.e("receive====", "receive")
                startActivity(
                    Intent(this, LandingActivity::class.java).putExtra(
                        Constants.IS_FROM_NOTIFICATION, true
                    )
                )
                // Finishing removes this activity, so going back from LandingActivity does not
                // return here.
                finish()

            } else if (intent.hasExtra(Constants.KEY_LOGOUT)) {
                navController.navigate(R.id.loginFragment)
            }


        } catch (e: Exception) {
        }



    }
}
