/*
 * An input filter that replaces each piece of inserted text with only its surrogate characters.
 * The destination span and its range are ignored.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import checks.BillingPreconditions;

public final class CharTypeInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int i, int i2, Spanned spanned, int i3, int i4) {
        BillingPreconditions.checkNotNull(source);
        StringBuilder sb = new StringBuilder();
        // The loop scans the whole source, from 0 to its length, rather than the start and end
        // range that was passed in.
        int length = source.length();
        // Keeps only surrogate characters of the input.
        for (int i5 = 0; i5 < length; i5++) {
            char charAt = source.charAt(i5);
            if (Character.getType(charAt) == Character.SURROGATE) {
                sb.append(charAt);
            }
        }
        // A non-null result replaces the inserted text, so an empty builder drops the insertion.
        return sb;
    }
}
