/*
 * Holds one challenge record: dates and text fields are Strings, while id, user_id and is_accepted
 * are Int and group_id is a String.
 */
package com.app.sevenfire.model

data class MyChallengeData(
    val challenge_audio: String,
    val challenge_desc: String,
    val challenge_info: String,
    val challenge_name: String,
    val created_at: String,
    val deleted_at: String,
    val email: String,
    val end_date: String,
    val id: Int,
    val is_accepted: Int,
    val name: String,
    val profile_pic: String,
    val start_date: String,
    val updated_at: String,
    val user_id: Int,
    val group_id: String
)
