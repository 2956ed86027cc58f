package com.library.zomato.ordering.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.http.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Menu and cart offers arrive as {"type": T, T: {...}}: the type names both the offer class and
 * the key of its payload. The cart's discount rules then read the typed offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferParsingTest {
    @Test
    public void offerTypePicksTheOfferClassAndItsPayload() {
        Offer absolute = GsonHelper.getGson().fromJson(
                "{\"type\":\"offer_type_absolute\",\"offer_type_absolute\":{\"value\":50,\"max_amount\":60,\"min_order\":200}}",
                Offer.class);
        assertTrue(absolute.getOfferData() instanceof AbsoluteOffer);
        AbsoluteOffer offer = (AbsoluteOffer) absolute.getOfferData();
        assertEquals(50.0, offer.getDiscountValue(), 0.0);
        assertEquals(Integer.valueOf(60), offer.getMaxAmount());
        assertEquals(Integer.valueOf(200), offer.getMinOrder());
        assertEquals("offer_type_absolute", offer.getType());

        // The type is matched without case, but the payload is read from the key as spelled.
        Offer flat = GsonHelper.getGson().fromJson(
                "{\"type\":\"OFFER_TYPE_FLATRATE\",\"OFFER_TYPE_FLATRATE\":{\"value\":30,\"item_limit\":2}}",
                Offer.class);
        assertTrue(flat.getOfferData() instanceof FlatRateOffer);
        assertEquals(Integer.valueOf(2), ((FlatRateOffer) flat.getOfferData()).getItemLimit());
    }

    @Test
    public void unknownOfferTypeKeepsTheTypeWithoutData() {
        Offer unknown = GsonHelper.getGson().fromJson(
                "{\"type\":\"offer_type_mystery\",\"offer_type_mystery\":{\"value\":1}}", Offer.class);
        assertEquals("offer_type_mystery", unknown.getType());
        assertNull(unknown.getOfferData());
    }
}
