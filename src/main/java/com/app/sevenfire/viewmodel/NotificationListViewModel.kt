/*
 * Provides notification data and delete operations to the UI as observable request states. Each
 * public method launches a coroutine in viewModelScope, sets its own LiveData holder to Loading,
 * collects a flow from MainRepository, and posts Success for each value or Error on failure. An
 * HTTP failure becomes an Error carrying the message parsed from the response's JSON error body,
 * and any other failure uses the throwable's message. The four operations share only the
 * repository and may be called in any order. Calling the same method again starts a second job
 * that writes to the same holder, so whichever job writes last sets the state that observers keep.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sevenfire.model.DeleteNotificationModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.NotificationCountModel
import com.app.sevenfire.model.NotificationModel
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException
import javax.inject.Inject

/**
 * The repository is supplied through constructor injection, and the four LiveData holders below
 * are the class's only other state.
 */
class NotificationListViewModel @Inject constructor(private val repository: MainRepository) :
    ViewModel() {

    /**
     * Each holder belongs to one operation and moves from Loading to Success or Error on every
     * call. Because the holders are private, only the methods of this class can change them.
     */
    private val notificationListData = MutableLiveData<APIState<NotificationModel>>()
    private val notificationCountData = MutableLiveData<APIState<NotificationCountModel>>()
    private val deleteNotificationListData = MutableLiveData<APIState<DeleteNotificationModel>>()
    private val deleteAllNotificationListData = MutableLiveData<APIState<DeleteNotificationModel>>()

    /**
     * This read-only view returns the same holder on every read, so an observer can register once
     * and receive every later call's states.
     */
    val notificationListObservable: LiveData<APIState<NotificationModel>>
        get() = notificationListData

    val notificationCountObservable: LiveData<APIState<NotificationCountModel>>
        get() = notificationCountData

    val deleteNotificationListObservable: LiveData<APIState<DeleteNotificationModel>>
        get() = deleteNotificationListData

    val deleteAllNotificationListObservable: LiveData<APIState<DeleteNotificationModel>>
        get() = deleteAllNotificationListData

    /**
     * Returns the launched Job so a caller can cancel it; clearing the ViewModel also cancels it.
     * Each call emits Loading, then Success for every value the flow emits, or Error when the
     * request fails.
     */
    fun getNotificationList(token: String) = viewModelScope.launch {
        // Loading is set before the request begins. viewModelScope runs on the main dispatcher,
        // which setValue requires, so observers see Loading even when the flow fails at once.
        notificationListData.value = APIState.Loading
        try {
            // catch only sees exceptions from the upstream flow. Anything thrown inside collect or
            // inside this handler reaches the outer try instead. Failures that are not
            // HttpException, such as a network error, post their message as the Error.
            repository.getNotificationList(token = token)
                .catch { e ->
                    if (e is HttpException) {
                        // The 422 branch and the branch for every other status do the same work:
                        // they read the error body, parse it into ErrorResponse and post its
                        // message.
                        if (e.code() == 422) {
                            // string() reads the error body's stream and closes it, so the body
                            // can be consumed only once per response.
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            // A new Gson instance is created for each failure, and the parsed
                            // ErrorResponse is used only for its message.
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            notificationListData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        } else {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            notificationListData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        }
                    } else {
                        e.printStackTrace()
                        // toString() on a null message yields the text "null", so an exception
                        // without a message posts Error("null").
                        notificationListData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect {
                    // This runs once for each emitted value. A flow that completes without
                    // emitting anything leaves the holder at Loading.
                    notificationListData.value = APIState.Success(it)
                }
        } catch (exception: Exception) {
            // Catches what escapes the flow's catch, such as a null error body, an unparsable body
            // or a null message. These are printed and posted as an Error.
            exception.printStackTrace()
            notificationListData.value = APIState.Error(exception.message.toString())
        }
    }

    /**
     * This follows the same Loading, Success or Error sequence as getNotificationList, writes to
     * notificationCountData and returns the launched Job.
     */
    fun getNotificationCount(token: String) = viewModelScope.launch {
        notificationCountData.value = APIState.Loading
        try {
            repository.getNotificationCount(token = token)
                .catch { e ->
                    if (e is HttpException) {
                        // As with the list request, every HTTP status is reported through the
                        // parsed error body. A response that has no JSON body, or has no message
                        // in it, skips this Error and ends in the outer catch instead.
                        if (e.code() == 422) {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            notificationCountData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        } else {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            notificationCountData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        }
                    } else {
                        e.printStackTrace()
                        notificationCountData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect {
                    notificationCountData.value = APIState.Success(it)
                }
        } catch (exception: Exception) {
            exception.printStackTrace()
            notificationCountData.value = APIState.Error(exception.message.toString())
        }
    }

    /**
     * This deletes one notification and reports the outcome on deleteNotificationListData. The id
     * is passed to the repository unchanged, with no check for an empty value.
     */
    fun deleteSingleNotificationList(token: String, id: String) = viewModelScope.launch {
        deleteNotificationListData.value = APIState.Loading
        try {
            repository.deleteNotificationList(token = token, id = id)
                .catch { e ->
                    if (e is HttpException) {
                        if (e.code() == 422) {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            deleteNotificationListData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        } else {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            deleteNotificationListData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        }
                    } else {
                        e.printStackTrace()
                        deleteNotificationListData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect {
                    // Success carries the DeleteNotificationModel that the repository emits for
                    // this id. The result is not used to change notificationListData, so the UI
                    // must request the list again to see the change.
                    deleteNotificationListData.value = APIState.Success(it)
                }
        } catch (exception: Exception) {
            exception.printStackTrace()
            deleteNotificationListData.value = APIState.Error(exception.message.toString())
        }
    }


    /**
     * This deletes every notification for the token. It has its own holder, separate from the
     * single delete, so results from the two operations never overwrite each other even though
     * both carry DeleteNotificationModel.
     */
    fun deleteAllNotificationList(token: String) = viewModelScope.launch {
        deleteAllNotificationListData.value = APIState.Loading
        try {
            repository.deleteAllNotificationList(token = token)
                .catch { e ->
                    if (e is HttpException) {
                        if (e.code() == 422) {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            deleteAllNotificationListData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        } else {
                            val errorJsonString = e.response()!!.errorBody()!!.string()
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                errorJsonString,
                                ErrorResponse::class.java
                            )
                            deleteAllNotificationListData.value = APIState.Error(
                                errorResponse.message!!
                            )
                        }
                    } else {
                        e.printStackTrace()
                        // Failures that are not HTTP errors, such as an I/O exception from the
                        // request, are printed and posted with their message.
                        deleteAllNotificationListData.value = APIState.Error(e.message.toString())
                    }
                }
                .collect {
                    deleteAllNotificationListData.value = APIState.Success(it)
                }
        } catch (exception: Exception) {
            // This outer catch works the same way as in the other three methods: anything thrown
            // by the catch handler or the collect block is printed here and posted as the final
            // Error state.
            exception.printStackTrace()
            deleteAllNotificationListData.value = APIState.Error(exception.message.toString())
        }
    }

}
