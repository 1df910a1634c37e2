/*
 * Input filter that keeps an edit only when the resulting text is a non-negative decimal with at
 * most the given number of fraction digits. Its value must also lie within minValue..maxValue, or
 * be able to reach that range with more typing. Returning null keeps the edit and returning ""
 * drops the inserted text.
 */
package kr.cyretro.atlantruck.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    Pattern pattern;
    double minValue;
    double maxValue;

    public DecimalInputFilter(double min, double max, int digitsAfterZeroPoint) {
        minValue = min;
        maxValue = max;

        // The pattern also matches an empty string and a lone dot. Both fail in Double.parseDouble
        // below and end in the catch.
        pattern = Pattern.compile("[0-9]+((\\.[0-9]{0,"+ digitsAfterZeroPoint +"})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuilder strBuilder = new StringBuilder(dest.toString());
            // Builds the would-be text by replacing the range dstart..dend with source.
            strBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
            String strSrc = strBuilder.toString();
            Matcher matcher = pattern.matcher(strSrc);

            if(!matcher.matches()){
                return "";
            } else {
                // "0" and "0." pass without a range check, so a fraction can still be typed after
                // them.
                if( strSrc.equals("0") || strSrc.equals("0.") ) {
                    return null;
                }

                double input = Double.parseDouble(strSrc);

                if (input >= minValue) {
                    if (input <= maxValue) {
                        return null;
                    } else {
                        return "";
                    }
                } else {
                    // Below the minimum the edit stays if more digits could reach it: with min 10
                    // and max 50, typing "2" is kept because "20" to "29" fit.
                    return isPrefixOfValid(strSrc) ? null : "";
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    // True when further typing after s could still give a value within minValue..maxValue.
    private boolean isPrefixOfValid(String s) {
        int dot = s.indexOf('.');
        if (dot >= 0) {
            // step is one unit in the last typed decimal place, such as 0.1 for "9.9". With min 10
            // that gives 10.0, which is not above 10, so the edit is dropped.
            double step = Math.pow(10, -(s.length() - dot - 1));
            return Double.parseDouble(s) + step > minValue;
        }
        double lo = Double.parseDouble(s);
        double width = 1;
        while (lo <= maxValue) {
            if (lo + width > minValue) return true;
            // Zero stays zero when scaled by 10, so further digits cannot reach the minimum.
            if (lo == 0) return false;
            lo *= 10;
            width *= 10;
        }
        return false;
    }
}
