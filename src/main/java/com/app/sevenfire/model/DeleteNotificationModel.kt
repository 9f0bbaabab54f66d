/*
 * Carries a message and a numeric status code in mutable fields.
 */
package com.app.sevenfire.model

data class DeleteNotificationModel(
    var message: String,
    var status_code: Int
)
