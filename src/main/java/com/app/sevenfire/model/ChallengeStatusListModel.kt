/*
 * Wraps a list of Data items together with a numeric status code.
 */
package com.app.sevenfire.model

data class ChallengeStatusListModel (
    val data: List<Data>,
    val status_code: Int
)
