/*
 * Runs three server calls for a challenge (adding a prayer with an optional audio part, loading
 * day status and loading challenge info) and publishes each one's progress into its own LiveData.
 * Each method launches a coroutine in viewModelScope, sets Loading, then collects the repository
 * flow and writes Success for each emitted item or Error with a message. Each private mutable
 * field is written only by its matching method and is exposed read-only through a getter. The
 * three calls do not depend on each other, but repeated calls to one method share its LiveData, so
 * observers see whichever value was written last.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.sevenfire.model.AuthenticationModel
import com.app.sevenfire.model.ChallengeStatusListModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import retrofit2.HttpException

class AddPrayerViewModel @Inject constructor(private val repository: MainRepository): ViewModel() {

    /**
     * Kept private and mutable so only this class writes it; screens read it through
     * addPrayerObservable.
     */
    private val addPrayerData = MutableLiveData<APIState<AuthenticationModel>>()
    private val challengeDayStatusData = MutableLiveData<APIState<ChallengeStatusListModel>>()
    private val challengeInfoStatusData = MutableLiveData<APIState<ChallengeStatusListModel>>()

    fun addPrayer(
        token:String,
        challenge_id: String,
        prayer_text: String,
        prayer_audio: MultipartBody.Part?
    ): Job = viewModelScope.launch {
        // Set before the request so observers can show progress; viewModelScope runs on the main
        // thread, so assigning value directly is allowed.
        addPrayerData.value = APIState.Loading
        try {
            repository.addPrayerCount(token,
                challenge_id,prayer_text,prayer_audio)
                .catch { e -> if (e is HttpException) {
                    // Both status 422 and every other HTTP code are handled the same way: the
                    // error body is parsed as ErrorResponse and its message is published.
                    if (e.code() == 422){
                        // If the response, error body or message is null, the !! throws here and
                        // the exception leaves the flow, ending up in the outer catch below.
                        val error = Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                        addPrayerData.value = APIState.Error(error.message!!)
                    }
                    else {
                        val error = Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                        addPrayerData.value = APIState.Error(error.message!!)
                    }
                } else {
                    // Covers non-HTTP failures such as I/O errors, and a null message is published
                    // as the text "null".
                    e.printStackTrace()
                    addPrayerData.value = APIState.Error(e.message.toString())
                }
                }
                .collect {
                    // Each emitted item overwrites the value, so if the flow emitted twice,
                    // observers would end on the second Success.
                    addPrayerData.value = APIState.Success(it)
                }

        } catch (e: Exception) {
            // Catches exceptions thrown inside the catch block above, such as the !! failure or a
            // Gson parse error on a non-JSON body, and publishes their message.
            e.printStackTrace()
            addPrayerData.value = APIState.Error(e.message.toString())
        }
    }

    val addPrayerObservable: LiveData<APIState<AuthenticationModel>>
        get() = addPrayerData

    /**
     * Wraps challenge_id in RequestBodies.ChallengeStatus and otherwise follows the same Loading,
     * then Success or Error pattern as addPrayer.
     */
    fun challengeDayStatus(token:String,
                           challenge_id: String): Job = viewModelScope.launch {
        challengeDayStatusData.value = APIState.Loading
        try {
            repository.challengeDayStatus(token,
                RequestBodies.ChallengeStatus(challenge_id))
                .catch { e -> if (e is HttpException) {
                    if (e.code() == 422){
                        val error = Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                        challengeDayStatusData.value = APIState.Error(error.message!!)
                    }
                    else {
                        val error = Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                        challengeDayStatusData.value = APIState.Error(error.message!!)
                    }
                } else {
                    e.printStackTrace()
                    challengeDayStatusData.value = APIState.Error(e.message.toString())
                }
                }
                .collect {
                    challengeDayStatusData.value = APIState.Success(it)
                }

        } catch (e: Exception) {
            e.printStackTrace()
            challengeDayStatusData.value = APIState.Error(e.message.toString())
        }
    }
    /**
     * Sends the same request body type as challengeDayStatus, but calls a different repository
     * method and writes challengeInfoStatusData.
     */
    public fun challengeInfo(token: String,
                             challenge_id: String): Job = viewModelScope.launch {
        challengeInfoStatusData.value = APIState.Loading
        try {
            repository.challengeInfo(token,
                RequestBodies.ChallengeStatus(challenge_id))
                .catch { e -> if (e is HttpException) {
                    if (e.code() == 422){
                        val error = Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                        challengeInfoStatusData.value = APIState.Error(error.message!!)
                    }
                    else {
                        val error = Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                        challengeInfoStatusData.value = APIState.Error(error.message!!)
                    }
                } else {
                    e.printStackTrace()
                    challengeInfoStatusData.value = APIState.Error(e.message.toString())
                }
                }
                .collect {
                    challengeInfoStatusData.value = APIState.Success(it)
                }

        } catch (e: Exception) {
            e.printStackTrace()
            challengeInfoStatusData.value = APIState.Error(e.message.toString())
        }
    }

    /**
     * Both observables carry ChallengeStatusListModel, so observers must pick the right one to
     * tell day status from challenge info.
     */
    val challengeDayStatusObservable: LiveData<APIState<ChallengeStatusListModel>>
        get() = challengeDayStatusData

    val challengeInfoStatusObservable: LiveData<APIState<ChallengeStatusListModel>>
        get() = challengeInfoStatusData

}
