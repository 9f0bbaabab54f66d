/*
 * One challenge record mapped by Gson; snake_case names must match the JSON keys, and every value,
 * dates and flags included, is kept as a String.
 */
package com.app.sevenfire.model

data class ChallengeByData(
	val id: String,
	val user_id: String,
	val member_id: String,
	val challenge_name: String,
	val challenge_info: String,
	val challenge_audio: String,
	val start_date: String,
	val end_date: String,
	val challenge_desc: String,
	val is_accepted: String,
	val removed_by: String,
	val group_id: String,
	val created_at: String,
	val updated_at: String,
	val deleted_at: String
)
