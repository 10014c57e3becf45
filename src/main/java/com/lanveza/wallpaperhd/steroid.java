/*
 * Splits one comma-separated config string into six long settings, a lower-case provider and an
 * id, and removes every space from each piece. Fewer than eight pieces, or a non-integer among the
 * first six, leaves every field at 0 or empty.
 */
package com.lanveza.wallpaperhd;

public class steroid {

    /**
     * Pieces map in order: 0 impressionLimit, 1 countdown, 2 clickLimit, 3 threshold, 4 every, 5
     * cap, 6 provider, 7 adUnitId.
     */
    long impressionLimit;
    long countdown;
    long clickLimit;
    long threshold;
    long every;
    long cap;
    String provider;
    String adUnitId;

    public steroid(String delimitedStr) {
        // split drops trailing empty pieces, so "1,2,3,4,5,6,a," gives seven pieces and falls
        // back, while "1,2,3,4,5,6,,b" keeps an empty provider.
        String[] values = delimitedStr.split(",");
        // Fields 0–5 must be numeric, so "5,1,3,60,2,0,x,y" gives every = 2, while a letter in
        // field 5 gives the zeros below.
        if ((values.length > 7) && (isNumeric(values[0].replace(" ", ""))
                && (isNumeric(values[1].replace(" ", "")))
                && (isNumeric(values[2].replace(" ", "")))
                && (isNumeric(values[3].replace(" ", "")))
                && (isNumeric(values[4].replace(" ", "")))
                && (isNumeric(values[5].replace(" ", ""))))
        ) {

            impressionLimit = Long.parseLong(values[0].replace(" ", ""));
            countdown = Long.parseLong(values[1].replace(" ", ""));
            clickLimit = Long.parseLong(values[2].replace(" ", ""));
            threshold = Long.parseLong(values[3].replace(" ", ""));
            every = Long.parseLong(values[4].replace(" ", ""));
            // A parsed every is raised to at least 1; the fallback branch leaves it at 0.
            if (every < 1) every = 1;
            cap = Long.parseLong(values[5].replace(" ", ""));
            provider = values[6].replace(" ", "").toLowerCase();
            adUnitId = values[7].replace(" ", "");

        } else {

            impressionLimit = 0;
            countdown = 0;
            clickLimit = 0;
            threshold = 0;
            every = 0;
            cap = 0;
            provider = "";
            adUnitId = "";

        }
    }

    /**
     * True when the text parses as a long; "-3" passes, while "1.5" or a value too large for a
     * long fails.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
