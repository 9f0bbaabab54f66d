/*
 * Pairs a list of Data entries with an integer status code.
 */
package com.app.sevenfire.model

data class MemberListModel(
    val `data`: List<Data>,
    val status_code: Int
)
