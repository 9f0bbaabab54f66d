/*
 * Holds an optional message that defaults to null when none is given.
 */
package com.app.sevenfire.model

data class ErrorResponse(val message:String? = null)
