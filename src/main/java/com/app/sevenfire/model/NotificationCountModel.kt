/*
 * Carries a single Int in data alongside an integer status code.
 */
package com.app.sevenfire.model

data class NotificationCountModel(
    val `data`: Int,
    val status_code: Int
)
