/*
 * Handles both email login and social login and reports either result through the single logInData
 * LiveData. callLogin and socialLoginAPI each only build their request body, get a Flow from the
 * repository and pass it to login. login posts Loading, collects the Flow in viewModelScope, and
 * posts Success with the AuthenticationModel or Error with a message. Because both paths write the
 * same LiveData, an observer of logInObservable sees the state of whichever login ran last.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sevenfire.model.AuthenticationModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LoginViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    val firebaseToken = MutableLiveData<String>()

    /**
     * Public and nullable, so code outside the class can also set this state, null included.
     * logInObservable exposes the same object read-only.
     */
    val logInData = MutableLiveData<APIState<AuthenticationModel>?>()

    val logInObservable: LiveData<APIState<AuthenticationModel>?>
        get() = logInData

    fun callLogin(email: String, password: String, deviceToken: String, deviceType: String) =
        login(repository.loginAPI(RequestBodies.LoginBody(email, password, deviceToken, deviceType)))

    fun socialLoginAPI(
        email: String,
        deviceToken: String,
        deviceType: String,
        provider: String,
        socialToken: String
    ) = login(
        repository.socialLoginAPI(
            RequestBodies.SocialLoginBody(email, deviceToken, deviceType, provider, socialToken)
        )
    )

    /**
     * Shared by both login paths, so Loading, Success and Error are posted the same way whichever
     * request built the Flow.
     */
    private fun login(request: Flow<AuthenticationModel>) = viewModelScope.launch {
        logInData.value = APIState.Loading
        try {
            request
                // HTTP failures carry an ErrorResponse JSON body whose message is posted as the error state;
                // other failures (no connection, a timeout) post their own message
                .catch { e ->
                    if (e is HttpException) {
                        val errors = e.response()!!.errorBody()!!.string()
                        logInData.value = APIState.Error(Gson().fromJson(errors, ErrorResponse::class.java).message!!)
                    } else {
                        e.printStackTrace()
                        logInData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect { logInData.value = APIState.Success(it) }
        } catch (e: Exception) {
            // Covers failures the catch operator does not handle, including an exception thrown
            // while reading or parsing an HTTP error body. A null message becomes the text "null".
            e.printStackTrace()
            logInData.value = APIState.Error(e.message.toString())
        }
    }
}
