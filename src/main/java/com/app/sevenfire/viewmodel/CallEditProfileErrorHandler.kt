/*
 * Turns a failure from the profile-update flow into an APIState.Error on EditProfileViewModel's
 * LiveData. HTTP errors have their error body parsed with Gson into ErrorResponse and its message
 * posted, while any other throwable is logged and its own message posted.
 */
package com.app.sevenfire.viewmodel

import com.app.sevenfire.model.ErrorResponse
import com.app.sevenfire.utils.APIState
import com.google.gson.Gson

import retrofit2.HttpException

internal class CallEditProfileErrorHandler(private val viewModel: EditProfileViewModel) {
     fun handle(e: Throwable) {
        when (e) {
            is HttpException -> {
                // A 422 and every other status take the same parsing path; the !! assertions throw
                // if the response, error body or parsed message is null.
                if (e.code() == 422) {
                    // 422 VALIDATION ERROR
                    val errorResponse =
                        Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                    viewModel.updateProfileData.value = APIState.Error(errorResponse.message!!)
                } else {
                    val errorResponse =
                        Gson().fromJson(
                            e.response()!!.errorBody()!!.string(),
                            ErrorResponse::class.java
                        )
                    viewModel.updateProfileData.value = APIState.Error(errorResponse.message!!)

                }
            }
            else -> {
                e.printStackTrace()
                // A null message becomes the text "null" through toString().
                viewModel.updateProfileData.value = APIState.Error(e.message.toString())
            }
        }

    }
}
