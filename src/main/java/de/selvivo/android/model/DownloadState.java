package de.selvivo.android.model;

/**
 * Download state of a lecture or course, stored as its code. Code 0, the default of a fresh
 * object, is NONE.
 */
public enum DownloadState {
    NONE(0),
    INQUEUE(1),
    PREPARING(2),
    DOWNLOADING(3),
    PAUSED(4),
    COMPLETED(5);

    private final int downloadStateCode;

    DownloadState(int downloadStateCode) {
        this.downloadStateCode = downloadStateCode;
    }

    public int getDownloadStateCode() {
        return downloadStateCode;
    }

    /**
     * An unknown code gives NONE.
     */
    public static DownloadState valueFor(int downloadStateCode) {
        for (DownloadState state : values()) {
            if (state.downloadStateCode == downloadStateCode) {
                return state;
            }
        }
        return NONE;
    }
}
