/*
 * Checks email and password strings against PatternValidator's patterns; `matches` returns true
 * only when the whole string fits.
 */
package com.app.sevenfire.UnitTest

class TestValidator
{
    fun ValidateEmail(email: String):Boolean
    {
        return email.matches(PatternValidator.EMAIL_PATTERN.toRegex())
    }

    fun ValidatePassword(password:String):Boolean
    {
        return password.matches(PatternValidator.PASSWORD_PATTERN.toRegex())
    }
}
