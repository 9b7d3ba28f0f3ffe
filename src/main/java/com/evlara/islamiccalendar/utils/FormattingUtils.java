/*
 * Formats coordinates to six decimal places through a lazily created shared instance.
 */
package com.evlara.islamiccalendar.utils;

import java.text.DecimalFormat;

public class FormattingUtils {

    private static FormattingUtils instance;

    public FormattingUtils getInstance() {
        if (instance == null) {
            instance = new FormattingUtils();
        }
        return instance;
    }

    public String coordinatesFormat(double input) {
        // The # integer part drops a lone zero, so 0.5 becomes .500000. The decimal separator
        // follows the default locale.
        DecimalFormat format = new DecimalFormat("#.000000");
        return format.format(input);
    }
}
