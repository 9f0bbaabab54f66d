/*
 * Fetches the challenge list through the repository's flow and publishes each outcome as an
 * APIState to LiveData observers. A call to challengeType sets Loading, then sets Success for each
 * emitted model or Error with a message. The UI reads only challengeModelObservable.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.sevenfire.model.ChallengeByModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

import retrofit2.HttpException

@HiltViewModel
class ListingDifferentChallengesViewModel@Inject constructor(private val repository: MainRepository): ViewModel() {

    //challenge list api response
    private val challengeModel = MutableLiveData<APIState<ChallengeByModel>>()
    /**
     * Read-only view of challengeModel, so only this ViewModel sets states.
     */
    val challengeModelObservable: LiveData<APIState<ChallengeByModel>> get() = challengeModel


    /**
     * Each call launches a new coroutine, so overlapping calls can interleave their state updates.
     */
    fun challengeType(token: String, challengeBy: RequestBodies.ChallengeBy) = viewModelScope.launch {
        try {
            // Set before the request so observers show progress first.
            challengeModel.value = APIState.Loading
            // The catch operator handles upstream failures. After it runs, nothing is emitted, so
            // the last state stays Error.
            repository.challengeType(token, challengeBy).catch { e ->
                if (e is HttpException) {
                    // A 422 and any other HTTP code are handled the same way: the JSON error body
                    // is parsed into ErrorResponse and its message is published.
                    when (e.code()) {
                        422 -> {
                            val jObjError =
                                Gson().fromJson(
                                    e.response()!!.errorBody()!!.string(),
                                    ErrorResponse::class.java
                                )
                            challengeModel.value =
                                APIState.Error(jObjError.message!!)
                        }
                        else -> {
                            val jObjError =
                                Gson().fromJson(
                                    e.response()!!.errorBody()!!.string(),
                                    ErrorResponse::class.java
                                )
                            challengeModel.value =
                                APIState.Error(jObjError.message!!)
                        }
                    }
                } else {
                    e.printStackTrace()
                    // A null message becomes the text "null" through toString.
                    challengeModel.value = APIState.Error(e.message.toString())
                }
            }.collect {
                challengeModel.value = APIState.Success(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            challengeModel.value = APIState.Error(e.message.toString())
        }
    }

}
