package com.belvidex.PointFit.library;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LayoutUtilities {

    private static final Pattern NON_LOSSY_ESCAPE = Pattern.compile("\\\\(?:u([0-9a-fA-F]{4})|([0-3][0-7]{2})|(\\\\))");

    /**
     * Gives back the text the server sent in non-lossy ASCII: a backslash, 'u' and four hex digits
     * is one UTF-16 unit (so an emoji arrives as two), a backslash and three octal digits is that
     * Latin-1 character, and two backslashes are one. Everything else passes unchanged.
     */
    public static String decodeFromNonLossyAscii(String text) {
        Matcher escape = NON_LOSSY_ESCAPE.matcher(text);
        StringBuilder decoded = new StringBuilder(text.length());
        while (escape.find()) {
            String character;
            if (escape.group(1) != null) {
                character = String.valueOf((char) Integer.parseInt(escape.group(1), 16));
            } else if (escape.group(2) != null) {
                // For example \343 is 0343 = 227, which is 'ã', so "Amanh\343" becomes "Amanhã".
                character = String.valueOf((char) Integer.parseInt(escape.group(2), 8));
            } else {
                character = "\\";
            }
            // Quoted because a backslash or '$' would otherwise be read as a replacement
            // directive.
            escape.appendReplacement(decoded, Matcher.quoteReplacement(character));
        }
        escape.appendTail(decoded);
        return decoded.toString();
    }
}
