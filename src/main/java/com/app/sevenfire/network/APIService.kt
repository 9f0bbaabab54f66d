/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each suspend method becomes one
 * request to a path relative to the base URL set wherever the Retrofit instance is built. The
 * method's declared return type is what the response body is converted into. Every method fixes an
 * Accept: application/json header. All but the login, social-login, signup and forgot-password
 * calls also need an Authorization value from the caller. Inputs travel per endpoint as @Body
 * objects serialized by the configured converter, URL query parameters, path segments, or
 * multipart form parts.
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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {
    /**
     * Because these are suspend functions returning the body type directly, a non-2xx response is
     * thrown as an HttpException rather than returned as a model. Network failures are thrown too.
     */
    @Headers("Accept: application/json")
    @POST("api/login")
    suspend fun loginAPI(@Body loginAPIBody: RequestBodies.LoginBody): AuthenticationModel

    @Headers("Accept: application/json")
    @POST("api/social-login")
    suspend fun socialLoginAPI(@Body loginAPIBody: RequestBodies.SocialLoginBody): AuthenticationModel

    @Headers("Accept: application/json")
    @POST("api/signup")
    suspend fun signupAPI(@Body signUpBody: RequestBodies.SignUpBody): AuthenticationModel

    @Headers("Accept: application/json")
    @POST("api/forgot-password")
    suspend fun forgotPasswordAPI(@Body forgotPasswordBody: RequestBodies.ForgotPasswordBody): CommonModel

    /**
     * The Authorization string is copied into the header unchanged, so any scheme prefix the
     * server expects must already be part of accessToken. The same holds for every method below
     * that takes it.
     */
    @Headers("Accept: application/json")
    @POST("api/change-password")
    suspend fun changePasswordAPI(
        @Header("Authorization") accessToken: String,
        @Body changePasswordBody: RequestBodies.ChangePasswordBody
    ): CommonModel

    @Headers("Accept: application/json")
    @POST("api/accept-reject-challenge")
    suspend fun acceptRejectChallenge(
        @Header("Authorization") accessToken: String,
        @Body acceptChallengeBody: RequestBodies.AcceptChallengeBody
    ): CommonModel

    @Headers("Accept: application/json")
    @POST("api/report-user")
    suspend fun reportUser(
        @Header("Authorization") accessToken: String,
        @Body reportUser: RequestBodies.ReportUser
    ): CommonModel

    @Headers("Accept: application/json")
    @POST("api/logout")
    suspend fun callLogout(
        @Header("Authorization") accessToken: String): CommonModel

    @Headers("Accept: application/json")
    @POST("api/delete-user")
    suspend fun callDeleteAccount(
        @Header("Authorization") accessToken: String
    ): CommonModel

    /**
     * Takes no user id, so the request carries only the token. getOtherUserProfile, by contrast,
     * posts a user_id.
     */
    @Headers("Accept: application/json")
    @GET("api/profile")
    suspend fun getOtherUserProfileData(
        @Header("Authorization") accessToken: String
    ): GetProfileModel

    @Headers("Accept: application/json")
    @POST("api/update-profile")
    suspend fun updateProfile(
        @Header("Authorization") accessToken: String,
        @Body profileBody: RequestBody
    ): GetProfileModel

    /**
     * Although this is a POST, search_key goes into the URL query string and not the body, and
     * Retrofit URL-encodes the value.
     */
    @Headers("Accept: application/json")
    @POST("api/search-member")
    suspend fun getMemberList(
        @Header("Authorization") accessToken: String,
        @Query("search_key") search_key: String
    ): MemberListModel

    @Headers("Accept: application/json")
    @POST("api/get-challenge-by-type")
    suspend fun challengeType(
        @Header("Authorization") accessToken: String,
        @Body challengeBy: RequestBodies.ChallengeBy
    ): ChallengeByModel

    @Headers("Accept: application/json")
    @Multipart
    @POST("api/create-challenge")
    suspend fun applayChallengeAPI(
        @Header("Authorization") accessToken: String,
        @Part("member_id") member_id: RequestBody?,
        @Part("challenge_name") challenge_name: RequestBody?,
        @Part("start_date") start_date: RequestBody?,
        @Part("end_date") end_date: RequestBody?,
        @Part("challenge_desc") challenge_desc: RequestBody?
    ): CommonModel

    /**
     * The audio annotation has no name because a MultipartBody.Part carries its own field name and
     * headers. to_userid is a named field built from a plain RequestBody.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("api/add-comment")
    suspend fun addComment(
        @Header("Authorization") accessToken: String,
        @Part audio: MultipartBody.Part?,
        @Part("to_userid") to_userid: RequestBody?
    ): AuthenticationModel

    @Headers("Accept: application/json")
    @GET("api/challenge-req-list")
    suspend fun getMyChallenges(
        @Header("Authorization") accessToken: String
    ): MyChallengeModel

    @Headers("Accept: application/json")
    @GET("api/group-details")
    suspend fun getGrpDetails(
        @Header("Authorization") accessToken: String,
        @Query("group_id") id: String
    ): ChallengeStatusListModel

    @DELETE("api/delete-challenge/{id}")
    @Headers("Accept: application/json")
    suspend fun deleteChallenge(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): CommonModel

    @Headers("Accept: application/json")
    @POST("api/update-challenge")
    suspend fun updateChallenge(
        @Header("Authorization") accessToken: String,
        @Body updateChallenge: RequestBodies.UpdateChallengeBody
    ): CommonModel

    /**
     * A POST whose only data, status, travels as a query parameter. The response is parsed as an
     * AuthenticationModel, not a CommonModel.
     */
    @Headers("Accept: application/json")
    @POST("api/update-status")
    suspend fun updateStatus(
        @Header("Authorization") accessToken: String,
        @Query("status") status: String
    ): AuthenticationModel

    @Headers("Accept: application/json")
    @DELETE("api/delete-status")
    suspend fun deleteStatus(
        @Header("Authorization") accessToken: String
    ): CommonModel

    @Headers("Accept: application/json")
    @GET("api/get-dashboard")
    suspend fun getDashboardData(
        @Header("Authorization") accessToken: String
    ): DashboardListModel

    /**
     * Shares DashboardListModel with getDashboardData, so both responses must fit the same model.
     */
    @Headers("Accept: application/json")
    @GET("api/get-comments")
    suspend fun getComments(
        @Header("Authorization") accessToken: String
    ): DashboardListModel

    @Headers("Accept: application/json")
    @POST("api/user/get-anotheruser-profile")
    suspend fun getOtherUserProfile(
        @Header("Authorization") accessToken: String,
        @Query("user_id") id: String
    ): AuthenticationModel

    @Headers("Accept: application/json")
    @GET("api/notifications")
    suspend fun getNotificationsList(
        @Header("Authorization") accessToken: String
    ): NotificationModel

    /**
     * An id of "all" produces the same URL as deleteAllNotificationList below, so the server
     * cannot tell the two calls apart.
     */
    @Headers("Accept: application/json")
    @DELETE("api/notification/{id}")
    suspend fun deleteNotificationList(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): DeleteNotificationModel

    @Headers("Accept: application/json")
    @DELETE("api/notification/all")
    suspend fun deleteAllNotificationList(
        @Header("Authorization") accessToken: String
    ): DeleteNotificationModel

    /**
     * is_on is a string query value, not a boolean, and whatever text the caller passes is sent
     * after URL encoding.
     */
    @Headers("Accept: application/json")
    @POST("api/settings-notification")
    suspend fun updateNotification(
        @Header("Authorization") accessToken: String,
        @Query("is_on") isOn: String
    ): CommonModel

    @Headers("Accept: application/json")
    @GET("api/notification-count")
    suspend fun getNotificationCount(
        @Header("Authorization") accessToken: String
    ): NotificationCountModel

    @Headers("Accept: application/json")
    @GET("api/challenge-history")
    suspend fun getChallengeHistory(
        @Header("Authorization") accessToken: String
    ): HistoryListModel

    /**
     * Follows the same multipart rules as applayChallengeAPI. prayer_audio is unnamed in its
     * annotation for the same reason as addComment's audio, and a null value drops that part.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("api/add-prayer")
    suspend fun addPrayer(
        @Header("Authorization") accessToken: String,
        @Part("challenge_id") challenge_id: RequestBody?,
        @Part("prayer_text") prayer_text: RequestBody?,
        @Part prayer_audio: MultipartBody.Part?
    ): AuthenticationModel

    /**
     * challengeDayStatus and challengeInfo post the same body type and parse the same response
     * model. They differ only in endpoint path.
     */
    @Headers("Accept: application/json")
    @POST("api/prayer-days-status")
    suspend fun challengeDayStatus(
        @Header("Authorization") accessToken: String,
        @Body challengeStatus: RequestBodies.ChallengeStatus
    ): ChallengeStatusListModel

    @Headers("Accept: application/json")
    @POST("api/challenge_info")
    suspend fun challengeInfo(
        @Header("Authorization") accessToken: String,
        @Body challengeStatus: RequestBodies.ChallengeStatus
    ): ChallengeStatusListModel

    @Headers("Accept: application/json")
    @DELETE("api/delete-history/{id}")
    suspend fun deleteHistoryList(
        @Header("Authorization") accessToken: String,
        @Path("id") id: String
    ): DeleteNotificationModel

    /**
     * As with notifications, deleteHistoryList called with id "all" maps to this same path.
     */
    @Headers("Accept: application/json")
    @DELETE("api/delete-history/all")
    suspend fun deleteAllHistoryList(
        @Header("Authorization") accessToken: String
    ): DeleteNotificationModel
}
