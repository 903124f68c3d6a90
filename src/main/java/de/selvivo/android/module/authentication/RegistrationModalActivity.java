package de.selvivo.android.module.authentication;

/**
 * Registration opened from the onboarding course selection (extra "courses", request 10005). It
 * registers like RegisterActivity and passes its extras on to the confirmation screen.
 */
public class RegistrationModalActivity extends RegisterActivity {
}
