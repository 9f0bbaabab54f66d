/*
 * Holds a list of Data records together with an integer status code.
 */
package com.app.sevenfire.model

data class HistoryListModel(
    val data: List<Data>,
    val status_code: Int
)
