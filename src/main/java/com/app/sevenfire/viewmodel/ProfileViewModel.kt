/*
 * Runs the profile screen's network calls and publishes each one's progress to the UI as LiveData.
 * Every public call method launches a coroutine in viewModelScope, posts Loading, collects a Flow
 * from MainRepository, and posts each emitted model as Success or a failure as Error with a
 * message. For an HttpException the message is read from the response's error body, parsed as
 * ErrorResponse; other failures use the exception's own message. Each result goes to its own
 * MutableLiveData, which only its one call method in this class writes and which a matching
 * observable property exposes as plain LiveData. A screen can therefore observe the property
 * before or after starting the call and still receive the latest state.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.sevenfire.model.AuthenticationModel
import com.app.sevenfire.model.CommonModel
import com.app.sevenfire.model.DashboardListModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.GetProfileModel
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import retrofit2.HttpException

// API Calling
class ProfileViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    /**
     * There are eight state holders in all, counting the two declared further down. Each keeps
     * only its latest APIState, and a newly attached observer receives that value at once, so a
     * screen recreated after rotation sees Loading, Success or Error without calling again.
     */
    internal val homeData = MutableLiveData<APIState<GetProfileModel>>()
    internal val updateStatusData = MutableLiveData<APIState<AuthenticationModel>>()
    internal val deleteStatusData = MutableLiveData<APIState<CommonModel>>()
    internal val commentsData = MutableLiveData<APIState<DashboardListModel>>()
    internal val addCommentData = MutableLiveData<APIState<AuthenticationModel>>()
    internal val otherUserProfileData = MutableLiveData<APIState<AuthenticationModel>>()

    /**
     * Each getter returns the same backing instance every time, typed as LiveData so observers
     * cannot set values through it. Writes still go through the internal field.
     */
    val homeObservable: LiveData<APIState<GetProfileModel>> get() {
        return homeData
    }

    val updateStatusObservable: LiveData<APIState<AuthenticationModel>> get() {
        return updateStatusData
    }

    val deleteStatusObservable: LiveData<APIState<CommonModel>> get() {
        return deleteStatusData
    }

    val commentsDataObservable: LiveData<APIState<DashboardListModel>> get() {
        return commentsData
    }

    val addCommentObservable: LiveData<APIState<AuthenticationModel>> get() {
        return addCommentData
    }

    val otherUserProfileObservable: LiveData<APIState<AuthenticationModel>> get() {
        return otherUserProfileData
    }

    /**
     * Posts a comment for userid; file may be null and is passed unchanged to the repository. Like
     * every call method here, it returns the launched Job, so a caller can cancel it or check
     * whether it is still active.
     */
    fun addComment(token: String, file: MultipartBody.Part?, userid: String) =
        viewModelScope.launch {
            // Set before the request starts. viewModelScope runs on the main dispatcher, so
            // assigning value directly rather than through postValue is allowed, and observers see
            // Loading before any result.
            addCommentData.value = APIState.Loading
            try {
                // The catch operator only intercepts exceptions thrown by the upstream repository
                // flow. Whatever it assigns is the final state for this call, because it emits
                // nothing and the flow then completes.
                repository.addComment(token, file, userid).catch { error ->
                    when (error) {
                        is HttpException -> {
                            // A 422 (unprocessable entity) response and every other HTTP status
                            // take the same path: the error body is read once as a string, parsed
                            // by Gson into ErrorResponse, and its message posted. Example: a 500
                            // whose body is {"message":"Server busy"} ends as Error("Server
                            // busy").
                            if (error.code() == 422) {
                                val errorResponse: ErrorResponse = Gson().fromJson(
                                    error.response()!!.errorBody()!!.string(),
                                    ErrorResponse::class.java
                                )
                                // If the response or its body is missing, the body cannot be
                                // parsed, or it has no message field, one of the !! checks or Gson
                                // throws here. That exception escapes the catch operator and
                                // reaches the outer try, which posts its message instead.
                                addCommentData.value = APIState.Error(errorResponse.message!!)
                            } else {
                                val errorResponse: ErrorResponse = Gson().fromJson(
                                    error.response()!!.errorBody()!!.string(),
                                    ErrorResponse::class.java
                                )
                                addCommentData.value = APIState.Error(errorResponse.message!!)
                            }
                        }
                        else -> {
                            error.printStackTrace()
                            // Non-HTTP failures, such as a socket timeout, carry no error body.
                            // Calling toString on a null message yields the text null, so an
                            // exception without a message is posted as Error("null").
                            addCommentData.value = APIState.Error(error.message.toString())
                        }
                    }
                }.collect {
                    // Runs once per value the repository emits. A flow that emits twice posts
                    // Success twice, and a flow that emits and then fails posts Success followed
                    // by Error.
                    addCommentData.value = APIState.Success(it)
                }
            } catch (e: Exception) {
                // This catches failures raised while turning an HTTP error into a message, as well
                // as exceptions thrown from the collect block. These are printed and posted as an
                // Error, like a failure without an HTTP response (no network, a timeout).
                e.printStackTrace()
                addCommentData.value = APIState.Error(e.message.toString())
            }
        }

    /**
     * Loads the comment list into commentsData using the same Loading, Success and Error sequence
     * as addComment; only the token is sent.
     */
    fun getCommentsData(token: String) = viewModelScope.launch {
        commentsData.value = APIState.Loading
        try {
            // Calling this again while an earlier load is still running starts a second coroutine.
            // Both write commentsData, so whichever finishes last decides the final state.
            repository.getComments(token).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            commentsData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            commentsData.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        commentsData.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                commentsData.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            commentsData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Fetches another user's profile by userid. The reply has the AuthenticationModel shape, the
     * same type that addComment and updateStatusCall publish.
     */
    fun getOtherUserProfile(token: String, userid: String) = viewModelScope.launch {
        otherUserProfileData.value = APIState.Loading
        try {
            repository.getOtherUserProfile(token, userid).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            otherUserProfileData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            otherUserProfileData.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        otherUserProfileData.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                otherUserProfileData.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            otherUserProfileData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Fills homeData, the only GetProfileModel holder, from repository.getOtherUserProfileData;
     * screens read it through homeObservable.
     */
    fun getUserProfileList(token: String) = viewModelScope.launch {
        homeData.value = APIState.Loading
        try {
            repository.getOtherUserProfileData(token).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            homeData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            homeData.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        homeData.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                homeData.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            homeData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Sends the new status string with the token and publishes the returned AuthenticationModel on
     * updateStatusData.
     */
    fun updateStatusCall(token: String, status: String) = viewModelScope.launch {
        updateStatusData.value = APIState.Loading
        try {
            repository.updateStatus(token, status).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            updateStatusData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            updateStatusData.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        updateStatusData.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                updateStatusData.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            updateStatusData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Removes the status using only the token and posts the CommonModel reply on deleteStatusData.
     */
    fun deleteStatusCall(token: String) = viewModelScope.launch {
        deleteStatusData.value = APIState.Loading
        try {
            repository.deleteStatus(token).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            deleteStatusData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            deleteStatusData.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        deleteStatusData.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                deleteStatusData.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deleteStatusData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Declared below the status calls but used like the fields at the top. Only
     * callUpdateNotification writes it.
     */
    internal val updateProfileData = MutableLiveData<APIState<CommonModel>>()

    val updateProfileObservable: LiveData<APIState<CommonModel>> get() {
        return updateProfileData
    }

    /**
     * Sends the notification setting string with the token and posts the CommonModel reply on
     * updateProfileData, following the same state sequence as the other calls.
     */
    fun callUpdateNotification(token: String, notification: String) = viewModelScope.launch {
        updateProfileData.value = APIState.Loading
        try {
            repository.updateNotification(token, notification).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            updateProfileData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            updateProfileData.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        updateProfileData.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                updateProfileData.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            updateProfileData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Holds the account-deletion state. Unlike the other pairs, its read-only view is named
     * deleteAccountObserver rather than ending in Observable.
     */
    internal val deleteAccount = MutableLiveData<APIState<CommonModel>>()
    val deleteAccountObserver: LiveData<APIState<CommonModel>> get() {
        return deleteAccount
    }

    /**
     * Requests account deletion with the token. Error handling matches the other calls, so a
     * failure ends as an Error message in this holder only and never reaches the others.
     */
    fun callDeleteAccount(token: String) = viewModelScope.launch {
        deleteAccount.value = APIState.Loading
        try {
            repository.callDeleteAccount(token).catch { error ->
                when (error) {
                    is HttpException -> {
                        if (error.code() == 422) {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            deleteAccount.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorResponse: ErrorResponse = Gson().fromJson(
                                error.response()!!.errorBody()!!.string(),
                                ErrorResponse::class.java
                            )
                            deleteAccount.value = APIState.Error(errorResponse.message!!)
                        }
                    }
                    else -> {
                        error.printStackTrace()
                        deleteAccount.value = APIState.Error(error.message.toString())
                    }
                }
            }.collect {
                // Success here only means the repository emitted a CommonModel reply. Any
                // follow-up, such as leaving the screen, is up to the observer.
                deleteAccount.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deleteAccount.value = APIState.Error(e.message.toString())
        }
    }
}
