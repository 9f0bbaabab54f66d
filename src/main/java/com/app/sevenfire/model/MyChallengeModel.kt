/*
 * Wraps a single Data object, not a list, with an integer status code.
 */
package com.app.sevenfire.model

data class MyChallengeModel(
    val `data`: Data,
    val status_code: Int
)
