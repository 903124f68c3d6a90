package de.selvivo.android.model;

/**
 * State of a course's final exam. toString gives the code that valueFor reads back.
 */
public enum ExamState {
    NON_COMPLETED("non_completed"),
    FAILED("failed"),
    COMPLETED("completed");

    private final String code;

    ExamState(String code) {
        this.code = code;
    }

    /**
     * Matches the code ignoring case; an unknown code gives null.
     */
    public static ExamState valueFor(String code) {
        for (ExamState state : values()) {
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
