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
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

class SignupViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    private val signUpData = MutableLiveData<APIState<AuthenticationModel>>()

    val signUpObservable: LiveData<APIState<AuthenticationModel>>
        get() = signUpData

    fun signUp(
        name: String,
        email: String,
        password: String,
        device_token: String,
        device_type: String
    ) = viewModelScope.launch {
        // Loading is posted before the request starts, so observers always see it before any
        // result or error from this call.
        signUpData.value = APIState.Loading
        try {
            repository.signupAPI(
                RequestBodies.SignUpBody(
                    name = name,
                    email = email,
                    password = password,
                    device_token = device_token,
                    device_type = device_type
                )
            )
                // HTTP failures carry an ErrorResponse JSON body whose message is posted as the error state
                .catch { e ->
                    if (e is HttpException) {
                        if (e.code() == 422) {
                            val errors = e.response()!!.errorBody()!!.string()
                            val errObj: ErrorResponse = Gson().fromJson(errors, ErrorResponse::class.java)
                            signUpData.value = APIState.Error(errObj.message!!)
                        } else {
                            val errors = e.response()!!.errorBody()!!.string()
                            val errObj: ErrorResponse = Gson().fromJson(errors, ErrorResponse::class.java)
                            signUpData.value = APIState.Error(errObj.message!!)
                        }
                    } else {
                        // Non-HTTP failures (no connection, timeout) post their message as the
                        // error state.
                        e.printStackTrace()
                        signUpData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect {
                    // Each emitted value replaces the state, so after several emissions the last
                    // one is what observers see.
                    signUpData.value = APIState.Success(it)
                }
        } catch (e: Exception) {
            // Failures thrown inside the catch handler (an error body that is not an ErrorResponse
            // with a message) or while collecting land here and are posted as the error state.
            e.printStackTrace()
            signUpData.value = APIState.Error(e.message.toString())
        }
    }
}
