/*
 * Empty marker event; its type alone carries the signal.
 */
package de.selvivo.android.module.qbank;

public class CurriculumListErrorEvent {
}
