package de.selvivo.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculationUtils {

    /**
     * Rounds half up to the given number of decimal places.
     */
    public Double roundNumber(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
