/*
 * Runs three network actions on a challenge history (fetch the list, delete one entry, delete all)
 * and exposes each result as a LiveData of APIState for a screen to observe. Each public method
 * launches a coroutine in viewModelScope, posts Loading, collects a Flow from MainRepository, and
 * posts Success for every emitted value. On failure it posts Error with a message: HTTP failures
 * take theirs from the error body parsed by Gson into ErrorResponse, and other failures use the
 * exception's own message. The three streams are separate, so calls may overlap, and repeat calls
 * to one method write to the same LiveData, where the last post wins.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sevenfire.model.DeleteNotificationModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.HistoryListModel
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

class ChallengeHistoryListViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    /**
     * The mutable backing field is private, and the getter below returns it typed as read-only
     * LiveData, so only this class can post states.
     */
    private val _challengeHistoryListData = MutableLiveData<APIState<HistoryListModel>>()
    val challengeHistoryListObservable: LiveData<APIState<HistoryListModel>>
        get() = _challengeHistoryListData

    private val _deleteHistoryListData = MutableLiveData<APIState<DeleteNotificationModel>>()
    val deleteHistoryListObservable: LiveData<APIState<DeleteNotificationModel>>
        get() = _deleteHistoryListData

    private val _deleteAllHistoryListData = MutableLiveData<APIState<DeleteNotificationModel>>()
    val deleteAllHistoryListObservable: LiveData<APIState<DeleteNotificationModel>>
        get() = _deleteAllHistoryListData

    /**
     * Returns the launched Job so a caller may cancel or join it. Setting value is only allowed on
     * the main thread, which holds here because viewModelScope dispatches on Dispatchers.Main.
     */
    fun getHistoryList(token: String) = viewModelScope.launch {
        // Loading is set synchronously before the request starts, so observers see it ahead of any
        // Success or Error.
        _challengeHistoryListData.value = APIState.Loading

        try {

            // The Flow catch operator only intercepts exceptions thrown upstream of it, by the
            // repository flow. Anything thrown inside the collect block skips it and lands in the
            // outer try.
            repository.getChallengeHistory(token)
                .catch { e ->
                    if (e is HttpException) {
                        // Both branches parse the body and post the same way, so a 422 and any
                        // other status code give the same result.
                        if (e.code() == 422) {
                            // string() consumes the error body, so it can be read only once per
                            // response.
                            val errorResponse =
                                Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            _challengeHistoryListData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse =
                                Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            _challengeHistoryListData.value = APIState.Error(errorResponse.message!!)
                        }
                    } else {
                        // Non-HTTP failures are logged and posted as an Error with their message.
                        e.printStackTrace()
                        // toString on a null message yields the text "null", so an exception
                        // without a message posts Error("null").
                        _challengeHistoryListData.value = APIState.Error(e.message.toString())
                    }
                }.collect {
                    // Every emission overwrites the previous value, so observers see only the
                    // latest list.
                    _challengeHistoryListData.value = APIState.Success(it)

                }
        } catch (e: Exception) {
            // Reached by anything thrown from the catch block, such as a null body or message or
            // malformed JSON, and by cancellation when the ViewModel is cleared. That too is
            // posted as an Error.
            e.printStackTrace()
            _challengeHistoryListData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Same flow as getHistoryList, but for removing the single entry identified by id. Its results
     * go to deleteHistoryListObservable.
     */
    fun deleteSingleHistoryList(token: String, id: String) = viewModelScope.launch {
        _deleteHistoryListData.value = APIState.Loading

        try {

            repository.deleteHistoryList(token, id)
                .catch { e ->
                    if (e is HttpException) {
                        if (e.code() == 422) {
                            val errorResponse =
                                Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            _deleteHistoryListData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse =
                                Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            _deleteHistoryListData.value = APIState.Error(errorResponse.message!!)
                        }
                    } else {
                        e.printStackTrace()
                        _deleteHistoryListData.value = APIState.Error(e.message.toString())
                    }
                }.collect {
                    _deleteHistoryListData.value = APIState.Success(it)

                }
        } catch (e: Exception) {
            e.printStackTrace()
            _deleteHistoryListData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Same pattern again with only the token. Its Loading, Success and Error states go to
     * deleteAllHistoryListObservable.
     */
    fun deleteAllHistoryList(token: String) = viewModelScope.launch {
        _deleteAllHistoryListData.value = APIState.Loading

        try {

            repository.deleteAllHistoryList(token)
                .catch { e ->
                    if (e is HttpException) {
                        if (e.code() == 422) {
                            val errorResponse =
                                Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            _deleteAllHistoryListData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse =
                                Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            _deleteAllHistoryListData.value = APIState.Error(errorResponse.message!!)
                        }
                    } else {
                        e.printStackTrace()
                        _deleteAllHistoryListData.value = APIState.Error(e.message.toString())
                    }
                }.collect {
                    _deleteAllHistoryListData.value = APIState.Success(it)

                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Posting here can follow an Error already posted by the catch operator if that
            // operator itself threw partway.
            _deleteAllHistoryListData.value = APIState.Error(e.message.toString())
        }
    }

}
