package de.selvivo.android.module.qbank;

/**
 * A question bank page started loading.
 */
public class LoadingQbankEvent {
}
