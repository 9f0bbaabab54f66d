/*
 * Runs six network operations against MainRepository, each launched as a coroutine in
 * viewModelScope, and reports its progress through its own LiveData of APIState. Every operation
 * follows one pattern: post Loading, collect the repository's flow and post Success for each
 * emitted value, then turn any failure into Error. For an HTTP error, the error body is parsed
 * into ErrorResponse with Gson and its message is posted; other upstream failures post the
 * exception's own message. Anything thrown while handling those errors or while collecting reaches
 * an outer try-catch, which also posts Error.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sevenfire.model.CommonModel
import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.MyChallengeModel
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Hilt builds this with the injected MainRepository, so screens must obtain it through a
 * Hilt-aware ViewModel provider.
 */
@HiltViewModel
class ChallengeDetailsViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    /**
     * Each operation owns one private mutable holder and exposes it read-only, so only this class
     * posts states. The holder keeps the latest state, so a new observer receives it on attach,
     * and a second call of the same operation overwrites the first call's state.
     */
    private val createChallengeData = MutableLiveData<APIState<CommonModel>>()
    val createChallengeObservable: LiveData<APIState<CommonModel>> get() = createChallengeData

   /**
    * This is the only holder typed with MyChallengeModel; the other five carry CommonModel.
    */
   private val getMyChallengeData = MutableLiveData<APIState<MyChallengeModel>>()
    val getMyChallengeObservable: LiveData<APIState<MyChallengeModel>> get() = getMyChallengeData


    private val deleteChallengeData = MutableLiveData<APIState<CommonModel>>()
    val deleteChallengeObservable: LiveData<APIState<CommonModel>> get() = deleteChallengeData


    private val editChallengeData = MutableLiveData<APIState<CommonModel>>()
    val editChallengeObservable: LiveData<APIState<CommonModel>> get() = editChallengeData

    private val acceptRejectChallengeData = MutableLiveData<APIState<CommonModel>>()
    val acceptRejectChallengeObservable: LiveData<APIState<CommonModel>> get() = acceptRejectChallengeData

    private val reportUserData = MutableLiveData<APIState<CommonModel>>()
    val reportUserObservable: LiveData<APIState<CommonModel>> get() = reportUserData


    /**
     * Returns the launched Job, which callers can cancel. viewModelScope runs on the main
     * dispatcher, which LiveData's value setter requires, and cancels the job when the ViewModel
     * is cleared. The six arguments go to applayChallengeAPI positionally, so their order must
     * match that method's parameters.
     */
    fun createChallenge(token: String, memberid: String, name: String, sdate: String, edate: String, des: String) = viewModelScope.launch {
        // Loading is posted before the request starts, so observers see it until Success or Error
        // replaces it.
        createChallengeData.value = APIState.Loading

        try {
            // Flow.catch intercepts only exceptions from upstream, that is, from the repository
            // flow. An exception thrown in the collect block below skips this handler and reaches
            // the outer catch instead.
            repository.applayChallengeAPI(token, memberid, name, sdate, edate, des).catch { e: Throwable ->
                when (e) {

                    is HttpException -> {
                        // If the error body is not valid JSON, Gson throws JsonSyntaxException,
                        // and the outer catch posts it like the null cases.
                        if (e.code() == 422) {
                            // errorBody().string() reads and closes the body, so it can be read
                            // only once per exception. A missing response, body or message throws
                            // NullPointerException here, which the outer catch posts as an Error.
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            createChallengeData.value = APIState.Error(errorMsg.message!!)
                        } else {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)

                            createChallengeData.value = APIState.Error(errorMsg.message!!)
                        }
                    }
                    else -> {
                        // Non-HTTP failures, such as network exceptions, are printed and posted as
                        // an Error with their message.
                        e.printStackTrace()
                        // Calling toString on a null message yields the text "null", so an
                        // exception without a message posts Error("null").
                        createChallengeData.value = APIState.Error(e.message.toString())
                    }
                }

            }.collect {

                // This runs once for each value the flow emits. A flow that completes without
                // emitting leaves Loading in place.
                createChallengeData.value = APIState.Success(it)
            }

        } catch (e: Exception) {
            // This can also catch the CancellationException raised when the ViewModel is cleared
            // mid-request, and posts it too.
            e.printStackTrace()
            createChallengeData.value = APIState.Error(e.message.toString())
        }


    }

    /**
     * Follows the createChallenge pattern but sends only the token. The Success value is the
     * MyChallengeModel that the repository emits.
     */
    fun getMyChallenges(token: String) = viewModelScope.launch {
        getMyChallengeData.value = APIState.Loading

        try {
            repository.getMyChallenges(token).catch { e: Throwable ->
                when (e) {

                    is HttpException -> {
                        if (e.code() == 422) {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            getMyChallengeData.value = APIState.Error(errorMsg.message!!)
                        } else {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)

                            getMyChallengeData.value = APIState.Error(errorMsg.message!!)
                        }
                    }
                    else -> {
                        e.printStackTrace()
                        // This handles the same non-HTTP failures as in createChallenge, and a
                        // missing message likewise becomes "null".
                        getMyChallengeData.value = APIState.Error(e.message.toString())
                    }
                }

            }.collect {

                getMyChallengeData.value = APIState.Success(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            getMyChallengeData.value = APIState.Error(e.message.toString())
        }


    }
    /**
     * Follows the same pattern, passing id positionally after token to deleteChallenge.
     */
    fun deleteChallenge(token: String,id:String) = viewModelScope.launch {
        deleteChallengeData.value = APIState.Loading

        try {
            repository.deleteChallenge(token,id).catch { e: Throwable ->
                when (e) {

                    is HttpException -> {
                        if (e.code() == 422) {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            deleteChallengeData.value = APIState.Error(errorMsg.message!!)
                        } else {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)

                            deleteChallengeData.value = APIState.Error(errorMsg.message!!)
                        }
                    }
                    else -> {
                        e.printStackTrace()
                        deleteChallengeData.value = APIState.Error(e.message.toString())
                    }
                }

            }.collect {

                deleteChallengeData.value = APIState.Success(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            deleteChallengeData.value = APIState.Error(e.message.toString())
        }


    }
    /**
     * Packs id and the three text fields into UpdateChallengeBody, and reports through
     * editChallengeData, the holder exposed as editChallengeObservable.
     */
    fun updateChallenge(token: String,id:String,challenge_info: String,challenge_desc:String, challenge_name:String) = viewModelScope.launch {
       editChallengeData.value = APIState.Loading

        try {
            // Named arguments, so parameter order here does not matter.
            repository.updateChallenge(token,RequestBodies.UpdateChallengeBody(id = id, challenge_info = challenge_info, challenge_desc = challenge_desc, challenge_name = challenge_name)).catch { e: Throwable ->
                when (e) {

                    is HttpException -> {
                        if (e.code() == 422) {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            editChallengeData.value = APIState.Error(errorMsg.message!!)
                        } else {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)

                            editChallengeData.value = APIState.Error(errorMsg.message!!)
                        }
                    }
                    else -> {
                        e.printStackTrace()
                        editChallengeData.value = APIState.Error(e.message.toString())
                    }
                }

            }.collect {

                editChallengeData.value = APIState.Success(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            editChallengeData.value = APIState.Error(e.message.toString())
        }


    }
    /**
     * Accepting and rejecting report through one holder. The isAccept string is forwarded exactly
     * as given and is not checked here.
     */
    fun acceptRejectChallenge(token: String,challengeId: String, isAccept:String) = viewModelScope.launch {
        acceptRejectChallengeData.value = APIState.Loading

        try {
            // isAccept is passed as the second, positional field.
            repository.acceptRejectChallenge(token,RequestBodies.AcceptChallengeBody(challenge_id = challengeId, isAccept)).catch { e: Throwable ->
                when (e) {

                    is HttpException -> {
                        if (e.code() == 422) {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            acceptRejectChallengeData.value = APIState.Error(errorMsg.message!!)
                        } else {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)

                            acceptRejectChallengeData.value = APIState.Error(errorMsg.message!!)
                        }
                    }
                    else -> {
                        e.printStackTrace()
                        acceptRejectChallengeData.value = APIState.Error(e.message.toString())
                    }
                }

            }.collect {

                acceptRejectChallengeData.value = APIState.Success(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            acceptRejectChallengeData.value = APIState.Error(e.message.toString())
        }


    }

    /**
     * uid and msg go positionally into ReportUser, so swapping them would send each value in the
     * other's field.
     */
    fun reportUser(token: String,uid: String, msg:String) = viewModelScope.launch {
        reportUserData.value = APIState.Loading

        try {
            repository.reportUser(token, RequestBodies.ReportUser(uid,msg)).catch { e: Throwable ->
                when (e) {
                    is HttpException -> {
                        if (e.code() == 422) {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            reportUserData.value = APIState.Error(errorMsg.message!!)
                        } else {
                            val errorMsg = Gson().fromJson(e.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
                            reportUserData.value = APIState.Error(errorMsg.message!!)
                        }
                    }
                    else -> {
                        e.printStackTrace()
                        reportUserData.value = APIState.Error(e.message.toString())
                    }
                }

            }.collect {
                // As in the other operations, a later emission would replace this Success, because
                // LiveData keeps only the latest value.
                reportUserData.value = APIState.Success(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from the handler above, from the collect block, or from the repository
            // call itself all end up here as an Error state.
            reportUserData.value = APIState.Error(e.message.toString())
        }


    }
}
