package com.app.sevenfire.UnitTest

/** The e-mail and password rules that TestValidator and the screens' checks share. */
object PatternValidator {
    const val EMAIL_PATTERN = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"

    /** At least 8 characters with a letter and a digit. */
    const val PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d).{8,}$"
}
