/*
 * Wraps a single Data object together with a numeric status code.
 */
package com.app.sevenfire.model

data class GetProfileModel(
    val data: Data,
    val status_code: Int
)
