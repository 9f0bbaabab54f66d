/*
 * Holds app-wide keys and fixed values in a companion object, so callers read them as
 * Constants.NAME without creating an instance.
 */
package com.app.sevenfire.utils

class Constants {
    companion object {
        const val INTENT_GOOGLE_SIGN_IN_REQUEST_CODE=1001
        const val RECEIVED="received"
        const val SENT="sent"

        /**
         * Unlike the const vals above, these are mutable vars, so any code can reassign one at
         * runtime and every later reader sees the new value.
         */
        var ARTIST="3"
        var PREF_DEVICE_TOKEN = "device_token"
        var DEVICE_TYPE="android"
        var KEY_LOGOUT = "logout"
        var TNC_URL="https://www.legal-pages.example/privacy-policy-service-terms/"
        var OFF="0"
        var ON="1"
        var ACCEPT="1"
        var REJECT="2"
        var SOCIAL_PROVIDER_FB="facebook"
        var SOCIAL_PROVIDER_GOOGLE="google"
        var MEMBER_ID="member_id"
        var  HISTORY_DETAILS_LIST="history_list"
        var  STATUS_TITLE="status_title"
        var  FROM_NAME="from_name"
        var  FROM_PROFILE="from_profile"
        var  TO_NAME="to_name"
        var  TO_PROFILE="to_profile"
        var  CHALLENGE_ID="challenge_id"
        var  OPEN_TYPE="open_type"
        var  MY_CHALLENGE="my_challenge"
        var  RECORD_PATH="record_path"
        var  STATUS_IMAGE="status_image"
        var  INFO="info"
        var  DESCRIPTION="description"
        var  NAME="name"
        var  STARTDATE="startDate"
        var  ENDDATE="endDate"
        /**
         * Key of the boolean extra that the messaging service sets to true on both its local
         * broadcast and its notification's MainActivity intent.
         */
        var IS_FROM_NOTIFICATION="is_from_notification"


    }
}
