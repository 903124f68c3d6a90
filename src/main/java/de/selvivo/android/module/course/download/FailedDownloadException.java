/*
 * Checked exception that only passes a message string to its Exception superclass; it adds no
 * fields or behaviour of its own.
 */
package de.selvivo.android.module.course.download;

public class FailedDownloadException extends Exception {
    public FailedDownloadException(String message) {
        super(message);
    }
}
