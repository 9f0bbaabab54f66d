/*
 * Pairs a message with a numeric status code; both fields are mutable.
 */
package com.app.sevenfire.model

data class CommonModel(
    var message: String,
    var status_code: Int
)
