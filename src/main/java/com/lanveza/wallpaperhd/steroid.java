package com.lanveza.wallpaperhd;

/**
 * Parses a comma list of at least eight fields. Spaces are stripped, fields 0–5 are read as longs,
 * field 6 is lowercased and field 7 is kept as is.
 */
public class steroid {

    long elem;
    long clearwater;
    long nimai;
    long hem;
    long kylie;
    long jairam;
    String engadget;
    String savage;

    public steroid(String delimitedStr) {
        String[] values = delimitedStr.split(",");
        // Fields 0–5 must be numeric, so "5,1,3,60,2,0,x,y" gives kylie 2, while a letter in
        // field 5 gives the zeros below.
        if ((values.length > 7) && (isNumeric(values[0].replace(" ", ""))
                && (isNumeric(values[1].replace(" ", "")))
                && (isNumeric(values[2].replace(" ", "")))
                && (isNumeric(values[3].replace(" ", "")))
                && (isNumeric(values[4].replace(" ", "")))
                && (isNumeric(values[5].replace(" ", ""))))
        ) {

            elem = Long.parseLong(values[0].replace(" ", ""));
            clearwater = Long.parseLong(values[1].replace(" ", ""));
            nimai = Long.parseLong(values[2].replace(" ", ""));
            hem = Long.parseLong(values[3].replace(" ", ""));
            kylie = Long.parseLong(values[4].replace(" ", ""));
            // A parsed kylie is at least 1, but the fallback branch leaves it at 0.
            if (kylie < 1) kylie = 1;
            jairam = Long.parseLong(values[5].replace(" ", ""));
            engadget = values[6].replace(" ", "").toLowerCase();
            savage = values[7].replace(" ", "");

        } else {

            elem = 0;
            clearwater = 0;
            nimai = 0;
            hem = 0;
            kylie = 0;
            jairam = 0;
            engadget = "";
            savage = "";

        }
    }

    /**
     * Follows Long.parseLong: optional sign, digits only, within the long range.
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
