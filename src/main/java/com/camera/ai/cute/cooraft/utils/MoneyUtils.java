package com.camera.ai.cute.cooraft.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtils {

    private static final int WEEKS_PER_YEAR = 52;
    private static final long MICROS_PER_UNIT = 1000000L;

    /**
     * Turns a yearly price into the price per week, shown in the currency format of formattedPrice
     * (the tv_type label beside it reads "/week"). For example, 49990000 micros with "US$49.99"
     * gives "$0.96", and with "49,99 €" gives "0,96 €". The "US" prefix is dropped as the adapter
     * does for its own prices. The amount is rounded half up to two decimals.
     */
    public static String transformationMoneyey(long priceMicros, String formattedPrice) {
        String weekly = BigDecimal.valueOf(priceMicros)
                .divide(BigDecimal.valueOf(MICROS_PER_UNIT * WEEKS_PER_YEAR), 2, RoundingMode.HALF_UP)
                .toPlainString();
        if (formattedPrice == null) {
            return weekly;
        }
        String price = formattedPrice.replace("US", "");
        // The number in formattedPrice runs from its first to its last digit; what is around it is
        // the currency symbol and spacing.
        int first = -1;
        int last = -1;
        for (int i = 0; i < price.length(); i++) {
            if (Character.isDigit(price.charAt(i))) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        if (first < 0) {
            return weekly;
        }
        String number = price.substring(first, last + 1);
        // A comma before the last two digits is the decimal separator, as in "49,99".
        int comma = number.lastIndexOf(',');
        if (comma >= 0 && comma == number.length() - 3) {
            weekly = weekly.replace('.', ',');
        }
        return price.substring(0, first) + weekly + price.substring(last + 1);
    }
}
