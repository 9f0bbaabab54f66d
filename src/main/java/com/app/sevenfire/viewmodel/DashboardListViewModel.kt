/*
 * Loads dashboard data and one group's details from MainRepository and publishes each request's
 * progress to the UI as APIState values through LiveData. Each loader launches a coroutine in
 * viewModelScope, sets Loading, then collects a repository Flow and turns each emitted item into
 * Success. Failures raised by the flow go through its catch operator, which takes an HTTP
 * failure's message from its ErrorResponse JSON body. Anything else thrown ends in a surrounding
 * try/catch. Each loader writes only its own LiveData.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sevenfire.model.ChallengeStatusListModel
import com.app.sevenfire.model.DashboardListModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

class DashboardListViewModel @Inject constructor(
    private val repository: MainRepository
) : ViewModel() {

    /**
     * The private mutable holder is written only on the main-thread coroutine, and the UI sees it
     * only through the read-only getter below.
     */
    private val _dashboardListData = MutableLiveData<APIState<DashboardListModel>>()
    val dashboardListObservable: LiveData<APIState<DashboardListModel>>
        get() = _dashboardListData

    private val _grpListData = MutableLiveData<APIState<ChallengeStatusListModel>>()
    val grpListObservable: LiveData<APIState<ChallengeStatusListModel>>
        get() = _grpListData

    /**
     * Returns the launched Job, so a caller can cancel the load. The token is passed straight to
     * the repository.
     */
    fun getDashboardList(token: String) = viewModelScope.launch {
        _dashboardListData.value = APIState.Loading
        try {
            repository.getDashboardData(token)
                .catch {
                    // For HTTP failures, the server's error body is parsed as ErrorResponse JSON
                    // and its message becomes the Error text.
                    if (it is HttpException) {
                        if (it.code() == 422) {
                            val errorBody = it.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                            _dashboardListData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorBody = it.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                            _dashboardListData.value = APIState.Error(errorResponse.message!!)
                        }
                    } else {
                        // Non-HTTP failures, such as I/O errors, use the throwable's own message.
                        // A null message becomes the text "null" through toString().
                        it.printStackTrace()
                        _dashboardListData.value = APIState.Error(it.message.toString())
                    }
                }.collect {
                    // A flow that emits several times overwrites Success with the latest item.
                    _dashboardListData.value = APIState.Success(it)
                }
        } catch (e: java.lang.Exception) {
            // Reached when the repository call itself throws, or when handling inside the catch
            // operator throws, for example while parsing an error body.
            e.printStackTrace()
            _dashboardListData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Follows the same state sequence as getDashboardList, but for the group named by grp_id.
     */
    fun getGrpList(token: String, grp_id: String) = viewModelScope.launch {
        _grpListData.value = APIState.Loading
        try {
            repository.getGrpDetails(token, grp_id)
                .catch {
                    if (it is HttpException) {
                        if (it.code() == 422) {
                            val errorBody = it.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                            _grpListData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorBody = it.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(errorBody, ErrorResponse::class.java)
                            _grpListData.value = APIState.Error(errorResponse.message!!)
                        }
                    } else {
                        it.printStackTrace()
                        _grpListData.value = APIState.Error(it.message.toString())
                    }
                }.collect {
                    _grpListData.value = APIState.Success(it)
                }
        } catch (e: java.lang.Exception) {
            // Same fallback as the dashboard loader: the exception's message text is published as
            // an Error.
            e.printStackTrace()
            _grpListData.value = APIState.Error(e.message.toString())
        }
    }

}
