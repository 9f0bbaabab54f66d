/*
 * Wraps each operation of the injected ApiServiceImpl in a Kotlin Flow, so callers can collect
 * results from a coroutine without choosing a thread. Every method builds a cold flow whose only
 * step is one call on apiService. That call gets the method's arguments unchanged, and the flow
 * emits its result once. flowOn moves that work onto Dispatchers.IO. No state is kept between
 * calls, so the methods can be used in any order, and the token argument is passed on without
 * being read or stored.
 */
package com.app.sevenfire.repository

import com.app.sevenfire.model.AuthenticationModel
import com.app.sevenfire.model.ChallengeByModel
import com.app.sevenfire.model.ChallengeStatusListModel
import com.app.sevenfire.model.CommonModel
import com.app.sevenfire.model.DashboardListModel
import com.app.sevenfire.model.DeleteNotificationModel
import com.app.sevenfire.model.GetProfileModel
import com.app.sevenfire.model.HistoryListModel
import com.app.sevenfire.model.MemberListModel
import com.app.sevenfire.model.MyChallengeModel
import com.app.sevenfire.model.NotificationCountModel
import com.app.sevenfire.model.NotificationModel
import com.app.sevenfire.model.RequestBodies
import com.app.sevenfire.network.ApiServiceImpl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody

/**
 * The single dependency arrives through constructor injection, so the injection graph must be able
 * to supply ApiServiceImpl before this repository can be built.
 */
class MainRepository @Inject constructor(private val apiService: ApiServiceImpl) {
    /**
     * The flow is cold: loginAPI returns at once without calling the service. The call runs only
     * when a collector starts, and collecting the same flow twice makes the call twice.
     */
    fun loginAPI(loginBody: RequestBodies.LoginBody): Flow<AuthenticationModel> =
        flow {
            // emit sends exactly one value and the flow then completes. If the service call
            // throws, nothing is emitted and the exception reaches the collector unless an
            // operator such as catch handles it.
            emit(apiService.loginAPI(loginBody))
        }.flowOn(Dispatchers.IO)

    fun socialLoginAPI(loginBody: RequestBodies.SocialLoginBody): Flow<AuthenticationModel> =
        flow {
            emit(apiService.socialLoginAPI(loginBody))
        }.flowOn(Dispatchers.IO)

    fun signupAPI(signUpBody: RequestBodies.SignUpBody): Flow<AuthenticationModel> =
        flow {
            emit(apiService.signupAPI(signUpBody))
        }.flowOn(Dispatchers.IO)

    fun forgotPasswordAPI(forgotPasswordBody: RequestBodies.ForgotPasswordBody): Flow<CommonModel> =
        flow {
            emit(apiService.forgotPasswordAPI(forgotPasswordBody))
        }.flowOn(Dispatchers.IO)

    /**
     * Token-taking methods such as this one pass the token to the service as its own argument,
     * separate from the body.
     */
    fun changePasswordAPI(
        token: String,
        changePasswordBody: RequestBodies.ChangePasswordBody
    ): Flow<CommonModel> =
        flow {
            emit(apiService.changePasswordAPI(token, changePasswordBody))
        }.flowOn(Dispatchers.IO)

    fun acceptRejectChallenge(
        token: String,
        acceptChallengeBody: RequestBodies.AcceptChallengeBody
    ): Flow<CommonModel> =
        flow {
            emit(apiService.acceptRejectChallenge(token, acceptChallengeBody))
        }.flowOn(Dispatchers.IO)

    fun reportUser(
        token: String,
        reportUser: RequestBodies.ReportUser
    ): Flow<CommonModel> =
        flow {
            emit(apiService.reportUser(token, reportUser))
        }.flowOn(Dispatchers.IO)


    /**
     * callLogout and callDeleteAccount take only the token, so what happens depends solely on
     * which service method runs. The emitted CommonModel is the only result the caller sees.
     */
    fun callLogout(token: String): Flow<CommonModel> =
        flow {
            emit(apiService.callLogout(token))
        }.flowOn(Dispatchers.IO)

    fun callDeleteAccount(token: String): Flow<CommonModel> =
        flow {
            emit(apiService.callDeleteAccount(token))
        }.flowOn(Dispatchers.IO)

    fun getOtherUserProfileData(
        token: String
    ): Flow<GetProfileModel> =
        flow {
            emit(apiService.getOtherUserProfileData(token))
        }.flowOn(Dispatchers.IO)


    /**
     * profileBody is an OkHttp MultipartBody built by the caller and forwarded whole, so its parts
     * must already be in the form the service expects.
     */
    fun updateProfile(
        token: String, profileBody: MultipartBody
    ): Flow<GetProfileModel> =
        flow {
            emit(apiService.updateProfile(token, profileBody))
        }.flowOn(Dispatchers.IO)

    /**
     * search_key is forwarded as given, even when empty; this method does no trimming or filtering
     * of its own.
     */
    fun getMemberList(
        token: String, search_key: String
    ): Flow<MemberListModel> =
        flow {
            emit(apiService.getMemberList(token, search_key))
        }.flowOn(Dispatchers.IO)

    fun challengeType(
        token: String, challengeBy: RequestBodies.ChallengeBy
    ): Flow<ChallengeByModel> =
        flow {
            emit(apiService.challengeType(token, challengeBy))
        }.flowOn(Dispatchers.IO)

    /**
     * Takes the challenge fields as six separate strings instead of a request body. Their order
     * must match the service signature, because swapping two same-typed strings would still
     * compile.
     */
    fun applayChallengeAPI(
        token: String,
        memberId: String,
        name: String,
        sdate: String,
        edate: String,
        des: String
    ): Flow<CommonModel> =
        flow {
            emit(apiService.applayChallengeAPI(token, memberId, name, sdate, edate, des))
        }.flowOn(Dispatchers.IO)

    /**
     * file is nullable and is passed through as null when absent. Whether a call without a file is
     * accepted is left to apiService.
     */
    fun addComment(
        token: String,
        file: MultipartBody.Part?,
        userid: String
    ): Flow<AuthenticationModel> =
        flow {
            emit(apiService.addComment(token, file, userid))
        }.flowOn(Dispatchers.IO)


    fun getMyChallenges(
        token: String
    ): Flow<MyChallengeModel> =
        flow {
            emit(apiService.getMyChallenges(token))
        }.flowOn(Dispatchers.IO)

    fun getGrpDetails(
        token: String, grp_id: String
    ): Flow<ChallengeStatusListModel> =
        flow {
            emit(apiService.getGrpDetails(token, grp_id))
        }.flowOn(Dispatchers.IO)

    fun deleteChallenge(
        token: String, id: String
    ): Flow<CommonModel> =
        flow {
            emit(apiService.deleteChallenge(token, id))
        }.flowOn(Dispatchers.IO)

    fun updateChallenge(
        token: String, updateChallenge: RequestBodies.UpdateChallengeBody
    ): Flow<CommonModel> =
        flow {
            emit(apiService.updateChallenge(token, updateChallenge))
        }.flowOn(Dispatchers.IO)

    fun updateStatus(
        token: String, status: String
    ): Flow<AuthenticationModel> =
        flow {
            emit(apiService.updateStatus(token, status))
        }.flowOn(Dispatchers.IO)

    fun deleteStatus(
        token: String
    ): Flow<CommonModel> =
        flow {
            emit(apiService.deleteStatus(token))
        }.flowOn(Dispatchers.IO)

    fun getDashboardData(
        token: String
    ): Flow<DashboardListModel> =
        flow {
            emit(apiService.getDashboardData(token))
        }.flowOn(Dispatchers.IO)

    /**
     * Emits the same DashboardListModel type as getDashboardData but calls a different service
     * method, so the two results share a type, not necessarily content.
     */
    fun getComments(
        token: String
    ): Flow<DashboardListModel> =
        flow {
            emit(apiService.getComments(token))
        }.flowOn(Dispatchers.IO)

    fun getOtherUserProfile(
        token: String, userid: String
    ): Flow<AuthenticationModel> =
        flow {
            emit(apiService.getOtherUserProfile(token, userid))
        }.flowOn(Dispatchers.IO)

    fun getNotificationList(
        token: String
    ): Flow<NotificationModel> =
        flow {
            emit(apiService.getNotificationList(token))
        }.flowOn(Dispatchers.IO)

    /**
     * Single and bulk deletes, of notifications here and of history at the end, all emit
     * DeleteNotificationModel. The single forms forward their id string unchanged.
     */
    fun deleteNotificationList(
        token: String, id: String
    ): Flow<DeleteNotificationModel> =
        flow {
            emit(apiService.deleteNotificationList(token, id))
        }.flowOn(Dispatchers.IO)

    fun deleteAllNotificationList(
        token: String
    ): Flow<DeleteNotificationModel> =
        flow {
            emit(apiService.deleteAllNotificationList(token))
        }.flowOn(Dispatchers.IO)

    fun updateNotification(
        token: String, notification: String
    ): Flow<CommonModel> =
        flow {
            emit(apiService.updateNotification(token, notification))
        }.flowOn(Dispatchers.IO)

    fun getNotificationCount(
        token: String
    ): Flow<NotificationCountModel> =
        flow {
            emit(apiService.getNotificationCount(token))
        }.flowOn(Dispatchers.IO)

    fun getChallengeHistory(
        token: String
    ): Flow<HistoryListModel> =
        flow {
            emit(apiService.getChallengeHistory(token))
        }.flowOn(Dispatchers.IO)

    /**
     * The flow builder sits on the signature line, but the method behaves like the others: one
     * emission of the service result on Dispatchers.IO. prayer_audio may be null, as file may in
     * addComment.
     */
    fun addPrayerCount(
        token: String, challenge_id: String, prayer_text: String, prayer_audio: MultipartBody.Part?
    ): Flow<AuthenticationModel> = flow {
        emit(apiService.addPrayerCount(token, challenge_id, prayer_text, prayer_audio))
    }.flowOn(Dispatchers.IO)

    /**
     * challengeDayStatus and challengeInfo take the same ChallengeStatus body and emit the same
     * ChallengeStatusListModel type as getGrpDetails. Only the service method they call tells them
     * apart.
     */
    fun challengeDayStatus(
        token: String, challengeStatus: RequestBodies.ChallengeStatus
    ): Flow<ChallengeStatusListModel> =
        flow {
            emit(apiService.challengeDayStatus(token, challengeStatus))
        }.flowOn(Dispatchers.IO)

    fun challengeInfo(
        token: String, challengeStatus: RequestBodies.ChallengeStatus
    ): Flow<ChallengeStatusListModel> =
        flow {
            emit(apiService.challengeInfo(token, challengeStatus))
        }.flowOn(Dispatchers.IO)

    fun deleteHistoryList(
        token: String, id: String
    ): Flow<DeleteNotificationModel> =
        flow {
            emit(apiService.deleteHistoryList(token, id))
        }.flowOn(Dispatchers.IO)

    /**
     * Differs from deleteHistoryList only in taking no id and calling a separate service method.
     */
    fun deleteAllHistoryList(
        token: String
    ): Flow<DeleteNotificationModel> =
        flow {
            emit(apiService.deleteAllHistoryList(token))
        }.flowOn(Dispatchers.IO)
}
