package de.selvivo.android.model;

/**
 * The user's relation to a course or lecture. toString gives the code that valueFor reads back.
 */
public enum RelationState {
    OWNED("owned"),
    TRIAL("trial");

    private final String code;

    RelationState(String code) {
        this.code = code;
    }

    /**
     * Matches the code ignoring case; any other state, such as "none", gives null.
     */
    public static RelationState valueFor(String code) {
        for (RelationState state : values()) {
            if (state.code.equalsIgnoreCase(code)) {
                return state;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return code;
    }
}
