/*
 * Hosts the signed-in part of the app: a navigation drawer over a nav host, a network watcher and
 * the logout flow. onCreate inflates the layout, wires the drawer to the NavController, fills the
 * drawer header from the session and starts observing two view models. A ConnectivityManager
 * callback feeds network state into LaunchViewmodel, and its observer shows or dismisses a
 * blocking no-internet dialog. Logout runs from a header tap through a confirmation dialog to
 * LogoutViewModel; a success, or an error whose message means the token is no longer valid, clears
 * the session and restarts MainActivity as a fresh task.
 */
package com.app.sevenfire.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.app.sevenfire.R
import com.app.sevenfire.databinding.ActivityLandingBinding
import com.app.sevenfire.network.SessionManager
import com.app.sevenfire.ui.fragment.EditProfileFragment
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.CommonUtils
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.utils.isInternetConnected
import com.app.sevenfire.viewmodel.LaunchViewmodel
import com.app.sevenfire.viewmodel.LogoutViewModel
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import androidx.lifecycle.ViewModelProvider
import com.app.sevenfire.di.AppGraph
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class LandingActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener {
    private lateinit var connectivityManager: ConnectivityManager
    var session: SessionManager? = null
    var binding: ActivityLandingBinding? = null
    lateinit var drawerLayout: DrawerLayout
    /**
     * Resolved on first use, which is in setupNavigation, so it must not be read before
     * setContentView has inflated the nav host fragment.
     */
    private val navController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment2) as NavHostFragment

        return@lazy navHostFragment.navController
    }
    private var progressDialog: Dialog? = null

    /**
     * Both viewModels() delegates below build their instances through the factory returned here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.of(application).viewModelFactory
    private val viewModel: LogoutViewModel by viewModels()
    private val launchViewmodel: LaunchViewmodel by viewModels()

    /**
     * ConnectivityManager runs these callbacks off the main thread, so each uses postValue rather
     * than setting the value directly.
     */
    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                launchViewmodel.networkLivedata.postValue(true)
            }

            override fun onLost(network: Network) {
                launchViewmodel.networkLivedata.postValue(false)
            }

            override fun onUnavailable() {
                launchViewmodel.networkLivedata.postValue(false)
            }
        }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of onCreate; without it the callback would stay
        // registered after the activity is gone.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private var TAG = LandingActivity::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Utils.setStatusBarColor(this@LandingActivity, R.color.colorPrimaryDark)
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        session = SessionManager(this)
        // Kept for reuse by showProgress and hideProgress during the logout call.
        progressDialog = CommonUtils.showLoadingDialog(this)
        setupNavigation()
        initView()
        observeViewModel()

        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: java.lang.Exception) {
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        // Seeds the current state on the main thread so the observer gets a value at once, before
        // the first callback arrives.
        launchViewmodel.networkLivedata.value = isInternetConnected()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun observeViewModel() {

        // The observe call runs when the activity first reaches STARTED; from then on LiveData
        // delivers each logout result to the when branches below.
        lifecycleScope.launchWhenStarted {
            viewModel.logoutObservable.observe(this@LandingActivity, { result ->
                when (result) {
                    is APIState.Loading -> showProgress()
                    is APIState.Success -> {
                        hideProgress()
                        logoutUser()
                    }
                    is APIState.Error -> {
                        hideProgress()
                        val toast = Toast(this@LandingActivity)
                        Utils.showErrorMessage(
                            toast,
                            result.exception,
                            this@LandingActivity
                        )
                        // Session is no longer valid on the server side
                        if (result.exception == "Token is Invalid."
                            || result.exception == "Token has expired"
                            || result.exception == "Token is Expired."
                            || result.exception == "Authorization Token not found."
                            || result.exception == "The token has been blacklisted"
                            || result.exception.equals("User not found", true)
                        ) {
                            logoutUser()
                        }
                    }
                }

            })
        }

        // A false value opens the no-internet dialog; true dismisses the one last stored in
        // dialog, if any.
        launchViewmodel.networkLivedata.observe(this) {
            if (!it) {
                noInternetDialog()
            } else {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Holds the most recently shown no-internet dialog so the network observer can close it when
     * the connection comes back.
     */
    var dialog: AlertDialog? = null
    fun noInternetDialog() {
        val alert: AlertDialog.Builder = AlertDialog.Builder(this)
        // Not cancelable, so the only way out while offline is the button, which closes the
        // activity.
        alert.setCancelable(false)
        alert.setTitle("")
        alert.setMessage(getString(R.string.no_internet))
        alert.setPositiveButton(R.string.ok) { dialogInterface, i ->
            finish()
        }
        dialog = alert.show()
    }

    private fun initView() {
        // When started from a notification, opens the notification screen straight away instead of
        // the start destination.
        if (intent.hasExtra(Constants.IS_FROM_NOTIFICATION)) {
            Log.e("receive====", "receive")
            navController.navigate(R.id.notificationFragment)
        }
        val headerview: View = binding!!.navigationView.getHeaderView(0)
        val tvMyProfile: TextView = headerview.findViewById(R.id.tvMyProfile)
        val tvMenuLogout: TextView = headerview.findViewById(R.id.tvMenuLogout)
        val tvSettings: TextView = headerview.findViewById(R.id.tvSettings)
        val tvChallengeRoom: TextView = headerview.findViewById(R.id.tvChallengeRoom)
        val tvMenuDashBoard: TextView = headerview.findViewById(R.id.tvMenuDashBoard)
        val tvChallengeHistory: TextView = headerview.findViewById(R.id.tvChallengeHistory)
        val tvChallengeRequest: TextView = headerview.findViewById(R.id.tvChallengeRequest)

        tvMyProfile.setOnClickListener(this)
        tvMenuLogout.setOnClickListener(this)
        tvSettings.setOnClickListener(this)
        tvChallengeRoom.setOnClickListener(this)
        tvMenuDashBoard.setOnClickListener(this)
        tvChallengeHistory.setOnClickListener(this)
        tvChallengeRequest.setOnClickListener(this)
        // The first child of the NavigationView is its menu list; scroll bars are hidden on it.
        val navMenuView = binding!!.navigationView.getChildAt(0) as NavigationMenuView
        navMenuView.isVerticalScrollBarEnabled = false
        navMenuView.isHorizontalScrollBarEnabled = false
        setheaderData()

        // EditProfileFragment calls this listener after a profile edit, so the header name, email
        // and picture are refreshed from the session.
        EditProfileFragment.setFragmentRefreshListener(object :
            EditProfileFragment.UpdateDrawerDataListener {
            override fun onUpdate() {
                setheaderData()
            }

        })
        binding!!.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
        binding!!.drawerLayout.setScrimColor(ContextCompat.getColor(this, R.color.devider_color))
    }

    /**
     * Reads name, email and picture from the stored authorized user; if there is no user, the !!
     * throws and the catch leaves the header as it was.
     */
    fun setheaderData() {
        try {
            val headerview: View = binding!!.navigationView.getHeaderView(0)
            val tvName: TextView = headerview.findViewById(R.id.tvName)
            val tvEmail: TextView = headerview.findViewById(R.id.tvEmail)
            val ivProfilePic: CircleImageView = headerview.findViewById(R.id.ivMyChallenges)

            val name = session!!.authorizedUser!!.data.name
            val email = session!!.authorizedUser!!.data.email
            tvName.text = name
            tvEmail.text = email
            Utils.setImageUserPlaceHolder(
                this,
                ivProfilePic,
                session!!.authorizedUser!!.data.profile_pic
            )
        } catch (e: Exception) {

        }

    }

    private fun setupNavigation() {

        val navigationView = binding!!.navigationView
        // Lets the drawer menu reflect the current destination; the listener set on the next line
        // replaces the one NavigationUI installs here.
        NavigationUI.setupWithNavController(navigationView, navController)
        // Because of this, a tap on a menu item goes to onNavigationItemSelected, which only
        // checks the item and closes the drawer, with no navigation.
        binding!!.navigationView.setNavigationItemSelectedListener(this)
    }

    override fun onBackPressed() {
        // An open drawer consumes the back press; the normal back behaviour runs only when it is
        // closed.
        if (binding!!.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding!!.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.navHostFragment2)
        // Passing the drawer layout makes Up open the drawer at a top-level destination and pop
        // the back stack elsewhere.
        return NavigationUI.navigateUp(navController, binding!!.drawerLayout)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true
        binding!!.drawerLayout.closeDrawers()

        return true
    }

    override fun onClick(v: View?) {
        // Every header tap closes the drawer first, then the id picks the destination.
        binding!!.drawerLayout.closeDrawers()

        when (v!!.id) {
            R.id.tvMyProfile -> {
                navController.navigate(R.id.myProfileFragment)
            }
            R.id.tvMenuLogout -> {
                showLogoutDialog()
            }
            R.id.tvSettings -> {
                navController.navigate(R.id.settingFragment)
            }
            R.id.tvChallengeRoom -> {
                // The challenge room entry opens myChallengesFragment with MY_CHALLENGE set to "1"
                // as its argument.
                val b = Bundle()
                b.putString(Constants.MY_CHALLENGE, "1")
                navController.navigate(R.id.myChallengesFragment, b)
            }
            R.id.tvMenuDashBoard -> {
                navController.navigate(R.id.homeFragment)
            }
            R.id.tvChallengeHistory -> {
                navController.navigate(R.id.fragmentChallengeHistory)
            }
            R.id.tvChallengeRequest -> {
                // The challenge request entry goes to challengeRoomFragment.
                navController.navigate(R.id.challengeRoomFragment)
            }
            R.id.imgBack -> {
                binding!!.drawerLayout.closeDrawers()
            }
        }

    }


    /**
     * Only the positive button starts the logout call; any other button only closes the dialog.
     */
    private fun showLogoutDialog() {
        Utils.showDialogMessages(
            this,
            getString(R.string.logout_msg),
            getString(R.string.logout),
            getString(R.string.yes),
            getString(R.string.no),
            { view ->
                if (view.id == R.id.txt_positive) {

                    val user = session!!.authorizedUser
                    // The stored token is sent as a Bearer header, so a token value abc goes out
                    // as "Bearer abc".
                    val token: String = java.lang.String.valueOf(user!!.token)
                    viewModel.callLogout("Bearer $token")
                }
            },
            true, positiveOnly = false, isCancelable = false, isCenter = true, cancelOnTouchOutside = false
        )
    }


    /**
     * ViewPump wraps the incoming context before it becomes the activity's base context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
        // Ignore the system font size setting
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        // This must run before the activity's resources are first used, which attachBaseContext is
        // early enough for; a fontScale of 1.0 keeps text sizes fixed.
        applyOverrideConfiguration(configuration)
    }

    fun logoutUser() {
        // Clears the local session first, so MainActivity no longer sees an authorized user.
        session!!.setLogout()
        // The Facebook SDK logout runs only when there is both a current access token and a
        // current profile.
        if (AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut()
        }

        val intent = Intent(
            this@LandingActivity,
            MainActivity::class.java
        )
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so back cannot
        // return into the signed-in screens.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Marks the launch as coming from a logout so MainActivity can tell it apart from a normal
        // start.
        intent.putExtra(Constants.KEY_LOGOUT, true)
        startActivity(intent)
        finish()
    }

    /**
     * Closes any visible loading dialog and then shows the shared progressDialog; nothing happens
     * if it was never created.
     */
    fun showProgress() {
        hideProgress()
        if (progressDialog != null) {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        }
    }

    /**
     * Dismisses the loading dialog only when it exists and is showing, so calling it twice is
     * harmless.
     */
    fun hideProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }


}
