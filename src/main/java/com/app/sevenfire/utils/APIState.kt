/*
 * Models a request's state as loading, a typed success, or an error message.
 */
package com.app.sevenfire.utils

sealed class APIState<out E> {
    object Loading : APIState<Nothing>()
    data class Success<out T>(val data: T) : APIState<T>()
    data class Error(val exception: String) : APIState<Nothing>()
}
