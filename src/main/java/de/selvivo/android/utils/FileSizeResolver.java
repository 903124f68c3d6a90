package de.selvivo.android.utils;

import java.text.DecimalFormat;

/**
 * File sizes are given in bytes.
 */
public class FileSizeResolver {

    private static final double SIZE_KB = 1024;
    private static final String[] UNITS = new String[]{"B", "KB", "MB", "GB", "TB"};

    /**
     * The text after the last dot, or "" when the name has none.
     */
    public static String getFileExtension(String name) {
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * For example 1,572,864 gives "1.5 MB". A size of 0 or less gives "0".
     */
    public static String getReadableFileSize(int size) {
        if (size <= 0) {
            return "0";
        }
        int unit = (int) (Math.log10(size) / Math.log10(SIZE_KB));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(SIZE_KB, unit)) + " " + UNITS[unit];
    }

    /**
     * The size in MB.
     */
    public static double getNormalizedFileSize(int size) {
        return size / (SIZE_KB * SIZE_KB);
    }
}
