/*
 * Runs a logout request through the repository on the view model's coroutine scope and publishes
 * its progress as APIState values: Loading first, then Success holding the CommonModel result, or
 * Error holding a message. Observers get only the read-only LiveData, and the mutable one stays
 * private. HTTP failures become messages by parsing the response's error body into ErrorResponse
 * with Gson.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.sevenfire.model.CommonModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import retrofit2.HttpException

class LogoutViewModel @Inject constructor(private val repository: MainRepository) : ViewModel(){
    private val logoutData = MutableLiveData<APIState<CommonModel>>()

    val logoutObservable: LiveData<APIState<CommonModel>> get() {
        return logoutData
    }

    fun callLogout(token: String) = viewModelScope.launch {
        // Set before the request starts, so observers see Loading even if the flow fails at once.
        logoutData.value= APIState.Loading
        try {
            repository.callLogout(token)
                .catch { e ->
                    if (e is HttpException) {
                        // Both branches parse the error body the same way, so a 422 and every
                        // other HTTP code give the same kind of message.
                        if (e.code() == 422) {
                            // A missing response, a missing body or a null message throws here and
                            // ends in the outer catch.
                            val errorBody = e.response()!!.errorBody()!!.string()
                            val errorResponse = Gson().fromJson(
                                errorBody,
                                ErrorResponse::class.java
                            )
                            logoutData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorBody = e.response()!!.errorBody()!!.string()
                            val errorResponse = Gson().fromJson(
                                errorBody,
                                ErrorResponse::class.java
                            )
                            logoutData.value = APIState.Error(errorResponse.message!!)
                        }
                    }else{
                        // Non-HTTP failures use the exception's own message, and a null message
                        // becomes the text "null" through toString().
                        e.printStackTrace()
                        logoutData.value = APIState.Error(e.message.toString())
                    }

                }.collect {
                    // Each emitted value replaces the state, so the last emission is what
                    // observers keep.
                    logoutData.value = APIState.Success(it)
                }
        } catch (e: Exception) {
            // Reached by parse failures, null assertions in the catch block, or errors raised
            // while collecting; posted as the error state.
            e.printStackTrace()
            logoutData.value = APIState.Error(e.message.toString())
        }
    }
}
