/*
 * Gson-mapped login response carrying a status code, token and Data payload.
 */
package com.app.sevenfire.model

data class AuthenticationModel(
	var data: Data,
	var status_code: Int,
	var token: String
)
