package com.belvidex.PointFit.library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LayoutUtilitiesTest {

    @Test
    public void decodesUnicodeSurrogatePairsOctalAndBackslash() {
        assertEquals("Olá", LayoutUtilities.decodeFromNonLossyAscii("Ol\\u00E1"));
        assertEquals("Força \uD83D\uDCAA", LayoutUtilities.decodeFromNonLossyAscii("For\\u00e7a \\ud83d\\udcaa"));
        assertEquals("café", LayoutUtilities.decodeFromNonLossyAscii("caf\\351"));
        // A doubled backslash decodes to one backslash, so the u00e1 after it stays literal text.
        assertEquals("C:\\u00e1", LayoutUtilities.decodeFromNonLossyAscii("C:\\\\u00e1"));
        assertEquals("a\\n \\9 \\u12", LayoutUtilities.decodeFromNonLossyAscii("a\\n \\9 \\u12"));
    }
}
