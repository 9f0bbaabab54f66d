/*
 * Holds one user's profile, contact, location and rating details, with equality, hashing and copy
 * generated from every field.
 */
package com.app.sevenfire.model

/**
 * All 23 properties are non-null mutable Strings, so values such as latitude or avg_rating are
 * kept as text and need parsing before any arithmetic.
 */
data class Otheruser(
    var apple_id: String,
    var avg_rating: String,
    var bio: String,
    var country_code: String,
    var created_at: String,
    var email: String,
    var email_verified_at: String,
    var facebook_id: String,
    var google_id: String,
    var id: String,
    var instagram_id: String,
    var is_active: String,
    var latitude: String,
    var longitude: String,
    var name: String,
    var notification_flag: String,
    var phone: String,
    var profile_pic: String,
    var timezone: String,
    var total_review_count: String,
    var total_seat: String,
    var updated_at: String,
    var website: String
)
