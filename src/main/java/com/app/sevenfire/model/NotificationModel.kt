/*
 * Bundles a list of Data items with an integer status code.
 */
package com.app.sevenfire.model

data class NotificationModel(
    val `data`: List<Data>,
    val status_code: Int
)
