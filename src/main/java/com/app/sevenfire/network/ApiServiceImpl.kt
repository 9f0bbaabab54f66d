/*
 * Wraps APIService for the rest of the app. An injector supplies the Retrofit-backed APIService
 * through the constructor. Each method forwards its arguments to the matching interface call and
 * returns the parsed model unchanged. The multipart methods first turn plain String arguments into
 * form-part bodies, so callers never build RequestBody objects for those fields. Nothing is caught
 * or retried here, so HTTP and network exceptions thrown by APIService reach the caller.
 */
package com.app.sevenfire.network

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

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own beyond the injected service, so every call's outcome depends only on
 * its arguments and the server.
 */
class ApiServiceImpl @Inject constructor(private val apiService: APIService) {
    suspend fun loginAPI(loginAPIBody: RequestBodies.LoginBody): AuthenticationModel {
        return apiService.loginAPI(loginAPIBody)
    }

    suspend fun socialLoginAPI(loginAPIBody: RequestBodies.SocialLoginBody): AuthenticationModel {
        return apiService.socialLoginAPI(loginAPIBody)
    }

    suspend fun signupAPI(signUpBody: RequestBodies.SignUpBody): AuthenticationModel {
        return apiService.signupAPI(signUpBody)
    }

    suspend fun forgotPasswordAPI(forgotPasswordBody: RequestBodies.ForgotPasswordBody): CommonModel {
        return apiService.forgotPasswordAPI(forgotPasswordBody)
    }

    /**
     * accessToken is forwarded unchanged as the Authorization header, so callers must pass it in
     * exactly the form the server expects. The same applies to every token-taking method here.
     */
    suspend fun changePasswordAPI(accessToken: String, changePasswordBody: RequestBodies.ChangePasswordBody): CommonModel {
        return apiService.changePasswordAPI(accessToken, changePasswordBody)
    }

    suspend fun acceptRejectChallenge(accessToken: String, acceptChallengeBody: RequestBodies.AcceptChallengeBody): CommonModel {
        return apiService.acceptRejectChallenge(accessToken, acceptChallengeBody)
    }

    suspend fun reportUser(accessToken: String, reportUser: RequestBodies.ReportUser): CommonModel {
        return apiService.reportUser(accessToken, reportUser)
    }

    suspend fun callLogout(
        accessToken: String): CommonModel {
        return apiService.callLogout(accessToken)
    }

    suspend fun callDeleteAccount(
        accessToken: String
    ): CommonModel {
        return apiService.callDeleteAccount(accessToken)
    }

    suspend fun getOtherUserProfileData(
        accessToken: String
    ): GetProfileModel {
        return apiService.getOtherUserProfileData(accessToken)
    }

    /**
     * Narrows the interface's RequestBody to MultipartBody, so callers must build the full
     * multipart body, boundary included, before calling. Its content type becomes the request's.
     */
    suspend fun updateProfile(
        accessToken: String,
        profileBody: MultipartBody
    ): GetProfileModel {
        return apiService.updateProfile(accessToken, profileBody)
    }

    suspend fun getMemberList(
        accessToken: String,
        search_key: String
    ): MemberListModel {
        return apiService.getMemberList(accessToken, search_key)
    }

    suspend fun challengeType(
        accessToken: String,
        challengeBy: RequestBodies.ChallengeBy
    ): ChallengeByModel {
        return apiService.challengeType(accessToken, challengeBy)
    }

    /**
     * All five values are non-null Strings here, unlike the nullable interface parameters, so
     * every field is always sent. An empty string becomes an empty field rather than a missing
     * one.
     */
    suspend fun applayChallengeAPI(
        accessToken: String,
        member_id: String,
        challenge_name: String,
        start_date: String,
        end_date: String,
        challenge_desc: String
    ): CommonModel {
        // toRequestBody encodes each String as UTF-8 and tags it with the multipart/form-data
        // media type. For example, "Week 1" becomes a 6-byte body under the challenge_name field.
        return apiService.applayChallengeAPI(accessToken,
            member_id.toRequestBody(MultipartBody.FORM),
            challenge_name.toRequestBody(MultipartBody.FORM),
            start_date.toRequestBody(MultipartBody.FORM),
            end_date.toRequestBody(MultipartBody.FORM),
            challenge_desc.toRequestBody(MultipartBody.FORM))
    }

    /**
     * audio may be null, as the interface accepts; a comment request then carries no file part.
     */
    suspend fun addComment(
        accessToken: String,
        audio: MultipartBody.Part?,
        to_userid: String
    ): AuthenticationModel {
        // to_userid is wrapped the same way as the challenge fields, while the already-built audio
        // part passes through untouched.
        return apiService.addComment(accessToken,
            audio,
            to_userid.toRequestBody(MultipartBody.FORM))
    }

    suspend fun getMyChallenges(
        accessToken: String
    ): MyChallengeModel {
        return apiService.getMyChallenges(accessToken)
    }

    suspend fun getGrpDetails(
        accessToken: String, grp_id: String
    ): ChallengeStatusListModel {
        return apiService.getGrpDetails(accessToken, grp_id)
    }

    suspend fun deleteChallenge(
        accessToken: String, id: String
    ): CommonModel {
        return apiService.deleteChallenge(accessToken, id)
    }

    suspend fun updateChallenge(
        accessToken: String,
        updateChallenge: RequestBodies.UpdateChallengeBody
    ): CommonModel {
        return apiService.updateChallenge(accessToken, updateChallenge)
    }

    suspend fun updateStatus(
        accessToken: String, status: String
    ): AuthenticationModel {
        return apiService.updateStatus(accessToken, status)
    }

    suspend fun deleteStatus(accessToken: String): CommonModel {
        return apiService.deleteStatus(accessToken)
    }

    suspend fun getDashboardData(accessToken: String): DashboardListModel {
        return apiService.getDashboardData(accessToken)
    }

    suspend fun getComments(accessToken: String): DashboardListModel {
        return apiService.getComments(accessToken)
    }

    /**
     * userid is sent as the user_id query parameter of a POST, and the reply is parsed as an
     * AuthenticationModel.
     */
    suspend fun getOtherUserProfile(
        accessToken: String,
        userid: String
    ): AuthenticationModel {
        return apiService.getOtherUserProfile(accessToken, userid)
    }

    /**
     * Forwards to the interface's getNotificationsList, whose name differs from this one; the call
     * is otherwise a direct pass-through.
     */
    suspend fun getNotificationList(accessToken: String): NotificationModel {
        return apiService.getNotificationsList(accessToken)
    }

    suspend fun deleteNotificationList(accessToken: String, id: String): DeleteNotificationModel {
        return apiService.deleteNotificationList(accessToken, id)
    }

    suspend fun deleteAllNotificationList(accessToken: String): DeleteNotificationModel {
        return apiService.deleteAllNotificationList(accessToken)
    }

    /**
     * The second argument, named id here, is sent as the is_on query value.
     */
    suspend fun updateNotification(
        accessToken: String, id: String
    ): CommonModel {
        return apiService.updateNotification(accessToken, id)
    }

    suspend fun getNotificationCount(
        accessToken: String
    ): NotificationCountModel {
        return apiService.getNotificationCount(accessToken)
    }

    suspend fun getChallengeHistory(
        accessToken: String
    ): HistoryListModel {
        return apiService.getChallengeHistory(accessToken)
    }

    /**
     * Calls APIService.addPrayer despite the different name. challenge_id and prayer_text are
     * always sent, while a null prayer_audio leaves the request without an audio part.
     */
    suspend fun addPrayerCount(
        accessToken: String,
        challenge_id: String,
        prayer_text: String,
        prayer_audio: MultipartBody.Part?
    ): AuthenticationModel {
        // Argument order must match the interface: challenge_id, then prayer_text, then the audio
        // part.
        return apiService.addPrayer(accessToken,
            challenge_id.toRequestBody(MultipartBody.FORM),
            prayer_text.toRequestBody(MultipartBody.FORM),
            prayer_audio)
    }

    suspend fun challengeDayStatus(
        accessToken: String,
        challengeStatus: RequestBodies.ChallengeStatus
    ): ChallengeStatusListModel {
        return apiService.challengeDayStatus(accessToken, challengeStatus)
    }

    suspend fun challengeInfo(
        accessToken: String,
        challengeStatus: RequestBodies.ChallengeStatus
    ): ChallengeStatusListModel {
        return apiService.challengeInfo(accessToken, challengeStatus)
    }

    /**
     * Passing "all" as id reaches the same path as deleteAllHistoryList.
     */
    suspend fun deleteHistoryList(accessToken: String, id: String): DeleteNotificationModel {
        return apiService.deleteHistoryList(accessToken, id)
    }

    suspend fun deleteAllHistoryList(accessToken: String): DeleteNotificationModel {
        return apiService.deleteAllHistoryList(accessToken)
    }
}
