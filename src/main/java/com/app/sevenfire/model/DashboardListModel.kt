/*
 * Holds a list of Data entries plus a numeric status code.
 */
package com.app.sevenfire.model

data class DashboardListModel(
    val data: List<Data>,
    val status_code: Int
)
