/*
 * Signs a user in by email and password, by Google or by Facebook, and on success writes the
 * server's answer to the session and opens LandingActivity. Each path ends in a LoginViewModel
 * call, callLogin or socialLoginAPI, whose state returns through logInObservable: Loading shows a
 * spinner, while Success and Error close it. The flags isSocialLogin and isGoogleLogin are set
 * just before the call and decide which spinner appears and what it says. The Google path runs
 * signIn, the launcher registered in onAttach, handleResult and updateUI, which fetches an OAuth
 * token on a worker thread and posts back through mHandler. The Facebook path waits for a Graph
 * request to return the email, and every path sends the Firebase device token read from the
 * session.
 */
package com.app.sevenfire.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.sevenfire.R
import com.app.sevenfire.databinding.FragmentLoginBinding
import com.app.sevenfire.databinding.LoadingDialogBinding
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.Utils
import com.app.sevenfire.viewmodel.LoginViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt makes this fragment an entry point, so the viewModels() delegate below gets LoginViewModel
 * from Hilt's factory.
 */
@AndroidEntryPoint
class LoginFragment : BaseFragment<FragmentLoginBinding>(), View.OnClickListener {
    private var TAG = "LoginFragment"
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var mGoogleSignInOptions: GoogleSignInOptions
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Stays true for 2000 ms after a back press; a second press inside that window finishes the
     * activity.
     */
    private var doubleBackToExitPressedOnce = false
    private var socialRoleType: String = Constants.ARTIST
    private lateinit var loginManager: LoginManager
    private var callbackManager: CallbackManager? = null
    private var socialProgressDialog: Dialog? = null
    /**
     * The observer reads this to pick the social dialog or the plain progress, and on success it
     * is stored with setSocialLogin.
     */
    var isSocialLogin = false
    var isGoogleLogin = false
    /**
     * Posts run on the looper of the thread that builds the fragment; Looper.myLooper()!! throws
     * if that thread has none. updateUI uses it to return from its worker thread.
     */
    private val mHandler = Handler(Looper.myLooper()!!)
    /**
     * Holds the last Google OAuth token, or null when fetching failed; it is written on the worker
     * thread and read in the block posted back.
     */
    private var accessToken: String? = null
    /**
     * Filled from the Facebook Graph answer just before the social login call.
     */
    var name: String = ""
    var email: String = ""
    private lateinit var startActivityResult: ActivityResultLauncher<Intent>
    // INTENT_GOOGLE_SIGN_IN_REQUEST_CODE marks a pending Google sign-in result
    private var requestCode: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult has to run before the fragment reaches CREATED, so it is done
        // in onAttach rather than on a click.
        startActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (requestCode == Constants.INTENT_GOOGLE_SIGN_IN_REQUEST_CODE) {
                    // resultCode is not checked, so a cancelled picker also gets here;
                    // getSignedInAccountFromIntent then gives a failed task, which handleResult
                    // catches.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    handleResult(task)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setStatusBarColor(requireActivity(), R.color.colorPrimaryDark)
        // With adjust-resize the keyboard shrinks the window instead of covering the input fields.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // initView needs viewLifecycleOwner, which exists from onViewCreated on.
        initView()
        generateFCMToken()
        configureGoogleSignIn()
        observeViewModel()
        // Listeners are attached only after configureGoogleSignIn, so a Google tap never reaches
        // the lateinit client before it is set.
        getBinding().btnLogin.setOnClickListener(this)
        getBinding().tvSignup.setOnClickListener(this)
        getBinding().imgFacebook.setOnClickListener(this)
        getBinding().tvForgotPassword.setOnClickListener(this)
        getBinding().imgGoogle.setOnClickListener(this)

    }

    private fun generateFCMToken() {
        // The token arrives asynchronously, so a login tapped before it comes back uses whatever
        // the session already holds.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) return@addOnCompleteListener
            // A failed task returns early above, so neither the view model nor the session is
            // touched.
            viewModel.firebaseToken.value = task.result.toString()

            // All login paths send the token stored here; until it is stored they send an empty
            // one.
            session!!.setDeviceToken(task.result.toString())
        }.addOnFailureListener { e: Exception ->
            Log.e(TAG, "Token Failure " + e.message)
        }
    }

    fun observeViewModel() {
        // Registration of the observer waits until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            // The fragment's view is the lifecycle owner, so this observer goes with the view and a
            // recreated view does not add a second one.
            viewModel.logInObservable.observe(viewLifecycleOwner) {
                when (it) {
                    is APIState.Loading -> {
                        // A social login gets its own dialog with provider text, while the email
                        // login uses showProgress.
                        if (isSocialLogin) showSocialProgress() else showProgress()
                    }

                    is APIState.Success -> {
                        // The session is fully written before LandingActivity starts.
                        session!!.saveAuthorizedUser(it.data)
                        session!!.setLogin(true)
                        session!!.setSocialLogin(isSocialLogin)
                        // Finishing the host activity keeps back from returning to the login
                        // screen.
                        startActivity(Intent(requireActivity(), LandingActivity::class.java))
                        requireActivity().finish()
                        if (isSocialLogin) hideSocialProgress() else hideProgress()
                        viewModel.logInData.value = null

                    }

                    is APIState.Error -> {
                        if (isSocialLogin) hideSocialProgress() else hideProgress()
                        Utils.showErrorMessage(
                            Toast(requireActivity()),
                            it.exception,
                            requireActivity()
                        )
                        // After a failed login the role goes back to ARTIST.
                        socialRoleType = Constants.ARTIST
                        viewModel.logInData.value = null
                    }
                    null -> {}
                }
            }
        }
    }

    private fun configureGoogleSignIn() {
        mGoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        // The options ask for an ID token and the email address with the default sign-in scopes.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), mGoogleSignInOptions)
    }

    private fun signIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        // The launcher callback only handles results while this is the Google sign-in request code;
        // it is set before every launch and not reset afterwards.
        requestCode = Constants.INTENT_GOOGLE_SIGN_IN_REQUEST_CODE
        startActivityResult.launch(signInIntent)
    }

    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException::class.java throws that exception when the task failed,
            // for example a cancelled picker; a null account does nothing.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            if (account != null) updateUI(account)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateUI(account: GoogleSignInAccount) {
        // GoogleAuthUtil expects the "oauth2:" prefix followed by space-separated scopes, here
        // email and profile.
        val scope: String = "oauth2:email profile"
        // the OAuth token is fetched off the main thread
        val runnable = Runnable {
            // getToken blocks on a network call and is not allowed on the main thread. It throws
            // when the network fails or consent is needed; then there is no token for this account.
            accessToken = try {
                GoogleAuthUtil.getToken(
                    requireActivity(),
                    account.account!!,
                    scope,
                    Bundle()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The login request is made back on the main thread once this account's token is there;
            // without one the account picker is offered again.
            mHandler.post {
                if (accessToken != null) {
                    isSocialLogin = true
                    isGoogleLogin = true
                    viewModel.socialLoginAPI(
                        account.email.toString(),
                        session!!.deviceToken ?: "",
                        Constants.DEVICE_TYPE,
                        Constants.SOCIAL_PROVIDER_GOOGLE,
                        accessToken.toString()
                    )
                } else {
                    signIn()
                }
            }
        }
        // A new thread is started for each Google result.
        Thread(runnable).start() // run the thread
    }

    override fun onClick(view: View?) {
        // A null view would throw here; every listener in onViewCreated passes its own view.
        when (view!!.id) {
            R.id.imgGoogle -> {
                // Signing out first drops the cached Google account, so the picker is shown
                // instead of the last account being reused.
                mGoogleSignInClient.signOut()
                signIn()
            }

            R.id.btnLogin -> {
                if (checkLoginValidation()) {
                    isSocialLogin = false

                    // Only runs when every field passes checkLoginValidation; isSocialLogin false
                    // makes the observer use the plain progress.
                    viewModel.callLogin(
                        getBinding().edtEmail.text.toString(),
                        getBinding().edtPassword.text.toString(),
                        session!!.deviceToken ?: "",
                        Constants.DEVICE_TYPE
                    )
                }
            }

            R.id.imgFacebook -> {
                // A new CallbackManager is made on each tap, and logOut clears any earlier
                // Facebook session before the new login.
                loginManager = LoginManager.getInstance()
                callbackManager = CallbackManager.Factory.create()
                loginManager.logOut()
                loginManager.logInWithReadPermissions(
                    requireActivity() as ActivityResultRegistryOwner,
                    callbackManager!!,
                    listOf("email", "public_profile")
                )
                // The callback is registered after the login is launched; the outcome reaches it
                // later through callbackManager.
                loginManager.registerCallback(
                    callbackManager,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(result: LoginResult) {
                            val request =
                                GraphRequest.newMeRequest(result.accessToken) { `object`, response ->

                                    name = `object`?.getString("name") ?: ""
                                    email = `object`?.optString("email") ?: ""
                                    // The login request waits for the Graph answer, which carries the email.
                                    isSocialLogin = true
                                    isGoogleLogin = false
                                    viewModel.socialLoginAPI(
                                        email,
                                        session!!.deviceToken ?: "",
                                        Constants.DEVICE_TYPE,
                                        Constants.SOCIAL_PROVIDER_FB,
                                        result.accessToken.token
                                    )
                                }
                            val parameters = Bundle()
                            // The fields parameter limits the Graph answer to id, name and email.
                            parameters.putString("fields", "id,name,email")
                            request.parameters = parameters
                            request.executeAsync()
                        }

                        override fun onCancel() {
                            // A cancelled Facebook login only logs; no spinner was shown, so
                            // nothing needs closing.
                            Log.v("LoginScreen", "---onCancel")
                        }

                        override fun onError(error: FacebookException) {
                            Utils.showErrorMessage(
                                Toast(requireActivity()),
                                "" + error.message,
                                requireActivity()
                            )
                        }
                    })
            }

            R.id.tvForgotPassword -> {
                getNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
            }

            R.id.tvSignup -> {
                getNavController().navigate(R.id.action_loginFragment_to_signUpFragment)
            }
        }
    }

    /**
     * Checks run in order and the first failure wins: with a blank email only error_email is
     * shown, the email field gets focus and false is returned, so the password is not checked.
     */
    private fun checkLoginValidation(): Boolean {
        Utils.hideKeyboard(requireActivity())
        return if (getBinding().edtEmail.text.toString().trim().isEmpty()) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_email),
                requireActivity()
            )
            getBinding().edtEmail.requestFocus()
            false
        } else if (!isValidEmail(getBinding().edtEmail.text.toString().trim())) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_valid_email),
                requireActivity()
            )
            getBinding().edtEmail.requestFocus()
            false
        } else if (getBinding().edtPassword.text.toString().trim().isEmpty()) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_password),
                requireActivity()
            )
            getBinding().edtPassword.requestFocus()
            false
        } else if (!isValidPassword(getBinding().edtPassword.text.toString().trim())) {
            Utils.showErrorMessage(
                Toast(requireActivity()),
                getString(R.string.error_invalid_user),
                requireActivity()
            )
            getBinding().edtPassword.requestFocus()
            false
        } else
            return true
    }


    private fun initView() {
        // The callback is bound to viewLifecycleOwner and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Trace: the first press sets the flag, shows exit_msg and schedules a reset
                    // in 2000 ms; a second press within that time finishes the activity, a later
                    // one just starts the cycle again.
                    if (doubleBackToExitPressedOnce) requireActivity().finish()
                    doubleBackToExitPressedOnce = true
                    Utils.displayToast(requireActivity(), getString(R.string.exit_msg))
                    mHandler.postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
                }

            }
        )
    }

    private fun showSocialProgress() {
        // A new dialog is built on every Loading state, and its text is set from isGoogleLogin.
        socialProgressDialog = Dialog(requireContext())
        val binding = LoadingDialogBinding.inflate(layoutInflater)
        if (isGoogleLogin) binding.tvDes.text = getString(R.string.login_google)
        else binding.tvDes.text = getString(R.string.login_fb)

        // A transparent window background, so only the inflated layout is visible.
        socialProgressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        socialProgressDialog?.setContentView(binding.root)
        // It cannot be cancelled by back or by touching outside, so it closes only through
        // hideSocialProgress.
        socialProgressDialog?.setCancelable(false)
        socialProgressDialog?.setCanceledOnTouchOutside(false)
        hideSocialProgress()
        if (socialProgressDialog != null && !socialProgressDialog!!.isShowing) {
            socialProgressDialog?.show()
        }
    }

    private fun hideSocialProgress() {
        // Dismisses only when the dialog exists and is showing, so calling it with no open dialog
        // does nothing.
        if (socialProgressDialog != null && socialProgressDialog!!.isShowing) {
            socialProgressDialog!!.dismiss()
        }
    }
}
