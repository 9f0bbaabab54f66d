/*
 * Groups request payload types inside one object namespace, one data class per request. Each holds
 * only immutable String values, so Kotlin generates equals, hashCode, copy and toString from the
 * constructor fields, and no validation runs here.
 */
package com.app.sevenfire.model

object RequestBodies {
    data class SignUpBody(
        val name: String,
        val email: String,
        val password: String,
        val device_token: String,
        val device_type: String
    )

    data class ForgotPasswordBody(
        val email: String
    )

    data class UpdateChallengeBody(
        val id: String,
        val challenge_info: String,
        val challenge_desc: String,
        val challenge_name: String
    )

    data class SocialLoginBody(
        val email: String,
        val device_token: String,
        val device_type: String,
        val provider: String,
        val social_token: String,
    )


    data class LoginBody(
        val email: String,
        val password: String,
        val device_token: String,
        val device_type: String
    )

    /**
     * Holds new_password and confirm_password as separate values, and nothing in this class checks
     * that they match.
     */
    data class ChangePasswordBody(
        val old_password: String,
        val new_password: String,
        val confirm_password: String
    )

    /**
     * is_accept is a String rather than a Boolean, so the caller has to supply its text form.
     */
    data class AcceptChallengeBody(
        val challenge_id: String,
        val is_accept: String
    )

    data class ReportUser(
        val user_id: String,
        val message: String
    )

    data class ChallengeStatus(
        val challenge_id: String
    )

    data class ChallengeBy(
        val id: String,
        val type: String
    )

}
