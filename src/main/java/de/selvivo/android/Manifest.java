/*
 * Holds the app's custom permission name as a constant that code can reference.
 */
package de.selvivo.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="de.selvivo.android.permission.C2D_MESSAGE";
    }
}
