package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The card type an onboarding link's "type" names: exact match, anything else is invalid. */
public class EditionCardTypeTest {

    @Test
    public void linkTypePicksTheCardOrInvalid() {
        assertEquals(EditionCardType.CARD_BASIC, EditionCardType.Companion.fromType("basic"));
        assertEquals(EditionCardType.CARD_PREMIUM, EditionCardType.Companion.fromType("premium"));
        assertEquals(EditionCardType.INVALID, EditionCardType.Companion.fromType("Premium"));
        assertEquals(EditionCardType.INVALID, EditionCardType.Companion.fromType(null));
    }
}
