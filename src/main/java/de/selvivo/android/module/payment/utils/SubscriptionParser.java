/*
 * Turns a localized price string such as "4,99 €" or "$1,234.56" into a numeric value, a trimmed
 * currency symbol, a format pattern recording whether the symbol comes before or after the amount,
 * and a DecimalFormat using the string's grouping and decimal marks. parsePrice does the splitting
 * and delegates the mark detection to currencyToDecimalFormat, which fills the parser's
 * decimalFormat. toString recombines these into a string in the original layout. The public
 * constructor sets only currency and value, leaving pattern null, so toString on such an instance
 * returns "".
 */
package de.selvivo.android.module.payment.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscriptionParser {

    private double value;
    private String currency, pattern, header, pointer;
    private DecimalFormat decimalFormat;

    private SubscriptionParser() {
    }

    /**
     * The amount is in millionths, so 4990000 gives 4.99.
     */
    public SubscriptionParser(final String currency, final long priceAmount) {
        this.currency = currency;
        this.value = priceAmount / 1E6;
    }

    /**
     * A comma in the second- or third-last place is taken as the decimal mark: it is swapped to
     * '.', and dot becomes ',' so the output format keeps the comma. Trace "1 234,56": it becomes
     * "1 234.56", the space is removed as grouping, giving "1234.56" with pattern "###,###.00",
     * grouping ' ' and decimal ','. Trace "1,234": no comma at those positions, so the comma is
     * treated as grouping and "1234" is returned, formatting as "1,234.00".
     */
    private static String currencyToDecimalFormat(final String text, final SubscriptionParser parser) {
        char dot = '.', comma = ',';
        String csvText = text;
        final int textLength = csvText.length();

        if (textLength >= 3) {
            final char[] mChar = csvText.toCharArray();
            if (mChar[mChar.length - 2] == comma) {
                mChar[mChar.length - 2] = dot;
                dot = ',';
            } else if (mChar[mChar.length - 3] == comma) {
                mChar[mChar.length - 3] = dot;
                dot = ',';
            }

            csvText = new String(mChar);
        }

        int delimiter = 0;

        // Only the first kind of separator found is removed and recorded; the branches are
        // exclusive.
        if (csvText.contains(",")) {
            csvText = csvText.replaceAll(",", "");
            delimiter = ',';
        } else if (csvText.contains(" ")) {
            csvText = csvText.replaceAll(" ", "");
            delimiter = ' ';
        } else if (csvText.contains("\u00A0")) {
            csvText = csvText.replaceAll("\u00A0", "");
            delimiter = '\u00A0';
        }

        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();

        if (delimiter != 0) {
            symbols.setGroupingSeparator((char) delimiter);
            parser.decimalFormat = new DecimalFormat("###,###.00");
        } else {
            parser.decimalFormat = new DecimalFormat("######.00");
        }

        symbols.setDecimalSeparator((char) dot);
        parser.decimalFormat.setDecimalFormatSymbols(symbols);

        return csvText.replaceAll(",", "");
    }

    /**
     * The regex needs one to three digits followed by at least one more digit, mark or space. The
     * result of find() is not checked, so a string with no such match, such as "€5", makes group()
     * throw IllegalStateException.
     */
    public static SubscriptionParser parsePrice(final String price) {
        SubscriptionParser parser = new SubscriptionParser();

        final StringBuilder pattern = new StringBuilder();
        String value;
        String tmp = price;

        // When both marks appear, the earlier one is taken as grouping and dropped, so "1,234.56"
        // becomes "1234.56" and "1.234,56" becomes "1234,56".
        if (price.contains(".") && price.contains(",")) {
            tmp = price.lastIndexOf(',') > price.lastIndexOf('.') ? price.replace(".", "") : price.replace(",", "");
        }

        final String regex = "(?:[0-9]{1,3})(?:[0-9,.\\s\u00A0]+)";
        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(tmp);
        mat.find();
        value = mat.group();

        // If the amount starts the string, everything after it is the currency; otherwise
        // everything before it is. For "4,99 €" the match is "4,99 " and the currency is "€".
        if (tmp.indexOf(value) == 0) {
            if (tmp.length() != value.length())
                parser.currency = tmp.substring(value.length());
            else
                parser.currency = "";
        } else {
            parser.currency = tmp.substring(0, tmp.indexOf(value));
        }

        parser.currency = parser.currency.trim();

        // "%1s" takes the first ordinary argument, the currency, while "%2$s" takes the formatted
        // amount by explicit index; a space or no-break space between them in the input is copied
        // into the pattern. "4,99 €" gives "%2$s %1s".
        if (tmp.startsWith(parser.currency)) {
            pattern.append("%1s");
            char mChar = tmp.charAt(parser.currency.length());

            if (mChar == ' ' || mChar == '\u00A0') pattern.append(' ');

            pattern.append("%2$s");
        } else {
            pattern.append("%2$s");

            // The character just before the currency decides whether a space separates it from the
            // amount.
            char mChar = tmp.charAt(tmp.indexOf(parser.currency) - 1);
            if (mChar == ' ' || mChar == '\u00A0')
                pattern.append(' ');

            pattern.append("%1s");
        }

        parser.pattern = pattern.toString();
        // Trailing whitespace is removed first so that the last-two and last-three position checks
        // look at digits.
        value = currencyToDecimalFormat(value.trim().replaceAll("[\\s\u00A0]+$", ""), parser);
        parser.value = Double.valueOf(value);

        return parser;
    }

    @Override
    public String toString() {

        if (pattern != null) {
            return String.format(Locale.US, pattern, currency, decimalFormat.format(value));
        } else {
            return "";
        }

    }

    public double getValue() {
        return this.value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPattern() {
        return pattern;
    }


    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getPointer() {
        return pointer;
    }

    public void setPointer(String pointer) {
        this.pointer = pointer;
    }
}
