/*
 * Maps each supported API level from 3 to 16 to a constant and back. Lookup by number scans every
 * constant, and getLatest picks the highest number, which is V16 for the constants shown.
 */
package de.selvivo.android.service;

public enum ApiVersion {
    V3(3), V4(4), V5(5), V6(6), V7(7), V8(8), V9(9), V10(10),
    V11(11), V12(12), V13(13), V14(14), V15(15), V16(16);

    private int version;

    ApiVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns the constant whose number matches and throws IllegalArgumentException for anything
     * else, so getVersion(2) or getVersion(17) fails.
     */
    public static ApiVersion getVersion(int version) {

        for (ApiVersion apiVersion : ApiVersion.values()) {
            if (apiVersion.getVersion() == version) return apiVersion;
        }
        throw new IllegalArgumentException("Api version not found.");
    }

    public static ApiVersion getLatest() {
        // Starting at 0 works because every constant's number is positive. The final lookup cannot
        // fail, since maxVersion was taken from an existing constant.
        int maxVersion = 0;
        for (ApiVersion val : ApiVersion.values()) {
            if (val.getVersion() > maxVersion) maxVersion = val.getVersion();
        }
        return getVersion(maxVersion);
    }
}
