/*
 * Challenge list response: a status code plus the data array of records.
 */
package com.app.sevenfire.model

data class ChallengeByModel(
	val status_code: Int,
	val data: ArrayList<ChallengeByData>
)
