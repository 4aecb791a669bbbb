/*
 * Wraps a numeric server error code in a typed exception. The ErrorCode enum pairs each code with
 * a fixed message. fromCode turns a raw integer into an entry by a linear scan, and the
 * ServerError constructor hands that entry's message to the exception. Callers should branch on
 * errorCode, since the raw number stays private to the enum and has no public reader.
 */
package com.bririnix.android.model

/**
 * The exception message is the code's message. ErrFirstnameInvalid and ErrLastnameInvalid share
 * the same text, so tell them apart by errorCode, not by message.
 */
class ServerError(val errorCode: ErrorCode) : BaseServerError(errorCode.message) {

    /**
     * Entries are not in numeric order (ErrActionNotFound 470 follows ErrEmailInvalid 480), and
     * lookup does not depend on order. All 44 codes are distinct, so at most one entry matches any
     * integer.
     */
    enum class ErrorCode(private val code: Int, val message: String) {
        ErrUnauthorized(401, "Failed to authenticate user"),
        ErrNotFound(404, "Endpoint not found"),
        ErrMethodNotAllowed(405, "Method not allowed for this endpoint"),
        ErrRequestTimeout(408, "The server timed out waiting for the request"),
        ErrUpdatesStateInvalid(409, "Client's update state is invalid"),
        ErrPeerInvalid(412, "Unknown or invalid peer"),
        ErrRandomIDUsed(413, "Event random ID has been already used"),
        ErrEventInvalid(414, "Unknown or invalid ID of the event"),
        ErrTextInvalid(415, "Event text is invalid"),
        ErrQueryInvalid(416, "Search query is invalid"),
        ErrFileNotFound(420, "File not found"),
        ErrFileIdInvalid(421, "File ID is invalid"),
        ErrFileUnsupported(422, "File type is not supported"),
        ErrFileTooLarge(423, "The file is too large"),
        ErrUpgradeRequired(426, "Upgrade required"),
        ErrTooManyRequests(429, "Too many requests"),
        ErrUsernameTaken(430, "The username is already taken"),
        ErrUsernameInvalid(431, "The username is invalid"),
        ErrAPIKeyInvalid(435, "The API key is invalid"),
        ErrAPIKeyExpired(436, "API key expired"),
        ErrTitleInvalid(440, "Title is invalid"),
        ErrGroupNotFound(441, "Group not found"),
        ErrUserNotFound(442, "User not found"),
        ErrPermissionDenied(443, "Permission denied"),
        ErrUserAlreadyAdded(444, "User already added"),
        ErrUserLimitExceeded(445, "User limit is exceeded"),
        ErrInviteHashInvalid(446, "Invite link hash is invalid"),
        ErrTagInvalid(450, "Unknown or invalid ID of the tag"),
        ErrTagnameInvalid(451, "Team name is invalid"),
        ErrTagnameUsed(452, "Tag name is already used"),
        ErrDeviceNotFound(460, "Device not found"),
        ErrDeviceTypeInvalid(461, "Unknown device type"),
        ErrEmailInvalid(480, "Invalid email"),
        ErrActionNotFound(470, "Action not found"),
        ErrPhoneInvalid(481, "Invalid phone number"),
        ErrCodeInvalid(482, "Verification code is incorrect"),
        ErrCodeHashInvalid(483, "The confirmation code hash is invalid"),
        ErrCodeExpired(484, "Verification code has expired"),
        ErrFirstnameInvalid(485, "Your name is invalid"),
        ErrLastnameInvalid(486, "Your name is invalid"),
        ErrTokenInvalid(487, "Token is invalid"),
        ErrNotRegistered(488, "User is not registered"),
        ErrEmailUsed(489, "Email is already used"),
        ErrMalformedData(490, "Malformed data");

        /**
         * For example, fromCode(429) scans values() until ErrTooManyRequests matches and returns
         * it, while fromCode(200) finds no match and falls back. values() builds a fresh array on
         * every call, so each lookup copies and scans up to 44 entries.
         */
        companion object {
            // Unknown codes map to ErrMalformedData
            fun fromCode(code: Int) = ErrorCode.values().find { it.code == code } ?: ErrorCode.ErrMalformedData
        }
    }
}
