package de.selvivo.android.module.medicalcourse.service;

/**
 * The user has been granted a free trial.
 */
public class FreeTrialEvent {
}
