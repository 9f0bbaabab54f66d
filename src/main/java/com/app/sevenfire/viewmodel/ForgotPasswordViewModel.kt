/*
 * Sends a forgot-password request for an email address and tells the screen how it went through
 * one LiveData. callForgotPassword posts Loading, then collects the repository's Flow inside
 * viewModelScope. An emitted CommonModel is posted as Success, and any failure is posted as Error
 * with a message. The screen observes forgotPasswordObservable, the read-only view of the private
 * forgotPasswordData.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sevenfire.model.CommonModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ForgotPasswordViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    private val forgotPasswordData = MutableLiveData<APIState<CommonModel>>()

    val forgotPasswordObservable: LiveData<APIState<CommonModel>>
        get() = forgotPasswordData

    fun callForgotPassword(email: String) = viewModelScope.launch {
        // The Loading state is set before the call, so an observer always sees it ahead of Success
        // or Error for the same call.
        forgotPasswordData.value = APIState.Loading
        try {
            repository.forgotPasswordAPI(RequestBodies.ForgotPasswordBody(email))
                // HTTP failures carry an ErrorResponse JSON body whose message is posted as the error state;
                // other failures (no connection, a timeout) post their own message
                .catch { e ->
                    if (e is HttpException) {
                        val errors = e.response()!!.errorBody()!!.string()
                        forgotPasswordData.value =
                            APIState.Error(Gson().fromJson(errors, ErrorResponse::class.java).message!!)
                    } else {
                        e.printStackTrace()
                        forgotPasswordData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect { forgotPasswordData.value = APIState.Success(it) }
        } catch (e: Exception) {
            // Catches what escapes the flow's catch operator, such as an error body that is
            // missing or cannot be parsed. e.message.toString() turns a null message into "null".
            e.printStackTrace()
            forgotPasswordData.value = APIState.Error(e.message.toString())
        }
    }
}
