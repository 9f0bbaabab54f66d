/*
 * Sends a change-password request and reports its progress to a screen through one LiveData.
 * callChangePassword launches a coroutine in viewModelScope, posts Loading, then collects the Flow
 * from the repository. Each emitted CommonModel becomes Success, and each failure becomes Error
 * with a readable message. Observers get only the read-only changePasswordObservable, and the
 * private MutableLiveData behind it is written only by this class.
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

class ChangePasswordViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    private val changePasswordData = MutableLiveData<APIState<CommonModel>>()

    val changePasswordObservable: LiveData<APIState<CommonModel>>
        get() = changePasswordData

    fun callChangePassword(token: String, oldPassword: String, newPassword: String, confirmPassword: String) =
        viewModelScope.launch {
            // Loading goes out before the request starts, so an observer can show progress first.
            // Setting value directly is allowed here because viewModelScope runs on the main
            // thread.
            changePasswordData.value = APIState.Loading
            try {
                repository.changePasswordAPI(
                    token,
                    RequestBodies.ChangePasswordBody(oldPassword, newPassword, confirmPassword)
                )
                    // HTTP failures carry an ErrorResponse JSON body whose message is posted as the error state;
                    // other failures (no connection, a timeout) post their own message
                    .catch { e ->
                        if (e is HttpException) {
                            val errors = e.response()!!.errorBody()!!.string()
                            changePasswordData.value =
                                APIState.Error(Gson().fromJson(errors, ErrorResponse::class.java).message!!)
                        } else {
                            e.printStackTrace()
                            changePasswordData.value = APIState.Error(e.message.toString())
                        }
                    }
                    .collect { changePasswordData.value = APIState.Success(it) }
            } catch (e: Exception) {
                // Reached when the request cannot be built or started, or when the catch block
                // above throws, for example on an error body that is absent or is not
                // ErrorResponse JSON. A null message is posted as the text "null".
                e.printStackTrace()
                changePasswordData.value = APIState.Error(e.message.toString())
            }
        }
}
