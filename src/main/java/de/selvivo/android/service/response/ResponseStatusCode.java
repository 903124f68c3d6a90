/*
 * Maps each server request outcome to the string resource its message uses, fixed per constant.
 * Several outcomes share one text: NO_CONTENT_ACCESSIBLE, NO_SERVER_RESPONSE and
 * SERVER_INTERNAL_ERROR all show message_server_not_accessible.
 */
package de.selvivo.android.service.response;

import de.selvivo.android.R;

/**
 * Outcome of a server request. getMessage is the string resource the user is shown for it, or 0
 * when the outcome shows no message.
 */
public enum ResponseStatusCode {
    SUCCESSFUL_AUTHENTICATION(0),
    AUTO_LOGIN_SUCCESS(0),
    AUTHENTICATION_FAILED(R.string.message_login_serer_error),
    AUTHENTICATION_EMAIL_INVALID(R.string.dialog_login_failed_content),
    AUTHENTICATION_FAILED_EMAIL_IN_USE(R.string.dialog_login_failed_content),
    AUTHENTICATION_FAILED_FB_EMAIL_CHANGED(R.string.message_error_fb_email_changed),
    LOGIN_FAILED(R.string.dialog_login_failed_content),
    LOGIN_FAILED_TOO_MANY_ATTEMPTS(R.string.login_failed_too_many_attempts_content),
    USER_NOT_SUBSCRIBED(R.string.title_error_user_not_subscribed),
    CONTENT_ACCESSIBLE(0),
    CONTENT_UPDATED(0),
    NO_CONTENT_ACCESSIBLE(R.string.message_server_not_accessible),
    NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED(R.string.message_app_server_blocker),
    NO_SERVER_RESPONSE(R.string.message_server_not_accessible),
    SERVER_INTERNAL_ERROR(R.string.message_server_not_accessible);

    private final int message;

    ResponseStatusCode(int message) {
        this.message = message;
    }

    /**
     * Check for 0 before resolving the value, since 0 is not a valid resource id and
     * Resources.getString would throw for it.
     */
    public int getMessage() {
        return message;
    }
}
