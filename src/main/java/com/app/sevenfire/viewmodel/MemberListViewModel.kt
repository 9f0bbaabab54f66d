/*
 * Fetches a member list for a token and a search key through the repository, and publishes the
 * request's progress as APIState values: Loading, then Success with the MemberListModel, or Error
 * with a message. Observers read the state through a read-only LiveData backed by a private
 * mutable one. HTTP error bodies are parsed into ErrorResponse with Gson to get the message shown
 * as the error.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.model.MemberListModel
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import retrofit2.HttpException

class MemberListViewModel @Inject constructor(private val repository: MainRepository) : ViewModel(){
    private val memberListData = MutableLiveData<APIState<MemberListModel>>()

    val memberListObservable: LiveData<APIState<MemberListModel>> get() {
        return memberListData
    }

    /**
     * Each call launches its own coroutine and does not cancel earlier ones, so the request that
     * finishes last sets the final state.
     */
    fun getMemberList(token: String, search_key:String) = viewModelScope.launch {
        memberListData.value= APIState.Loading
        try {
            repository.getMemberList(token,search_key)
                .catch { e ->
                    if (e is HttpException) {
                        // The 422 branch and the other-code branch do the same work, so every HTTP
                        // status ends as an Error with the body's message.
                        if (e.code() == 422) {
                            // A null response, body or message throws inside this handler and is
                            // caught by the outer catch below.
                            val errorBody = e.response()!!.errorBody()!!.string()
                            val errorResponse = Gson().fromJson(
                                errorBody,
                                ErrorResponse::class.java
                            )
                            memberListData.value = APIState.Error(errorResponse.message!!)
                        } else {
                            val errorBody = e.response()!!.errorBody()!!.string()
                            val errorResponse = Gson().fromJson(
                                errorBody,
                                ErrorResponse::class.java
                            )
                            memberListData.value = APIState.Error(errorResponse.message!!)
                        }
                    }else{
                        e.printStackTrace()
                        // A null exception message turns into the text "null" here.
                        memberListData.value = APIState.Error(e.message.toString())
                    }
                }.collect {
                    // Replaces Loading with the list each time the flow emits.
                    memberListData.value = APIState.Success(it)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors thrown while parsing or while collecting end up here as an Error state.
            memberListData.value = APIState.Error(e.message.toString())
        }
    }
}
