/*
 * Turns server sections into list rows through EditionGenericListCurator and checks the rows it
 * builds. Sections are parsed with Gson and then passed to curate, addCarouselSnippet or
 * addGridSnippet, and each of these appends UniversalRvData rows. The tests run under Robolectric
 * so that Android classes and R.dimen ids are available. The cases are a checkbox section's
 * default and form margins, progress circles wrapped in one horizontal row, an empty carousel that
 * adds nothing, and a grid that keeps a non-circle item after a circle.
 */
package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator;
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer;
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data;
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1;
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1;
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server sections become list rows with the edition spacing rules applied. */
@RunWith(RobolectricTestRunner.class)
public class EditionGenericListCuratorTest {

    @Test
    public void checkBoxSectionKeepsItsDefaultAndGetsTheFormMargins() {
        // The TypeToken keeps the element type, so Gson builds TypeData objects rather than
        // untyped maps.
        List<EditionGenericListDeserializer.TypeData> sections = new Gson().fromJson(
                "[{\"type\":\"check_box_snippet_type_1\",\"check_box_snippet_type_1\":"
                        + "{\"id\":\"terms\",\"title\":{\"text\":\"I agree\"},\"default_selected\":true}}]",
                new TypeToken<List<EditionGenericListDeserializer.TypeData>>() {}.getType());
        // The last three arguments are null, null and 0, and the checkbox row is still built
        // without them.
        List<UniversalRvData> rows = EditionGenericListCurator.INSTANCE.curate(sections, null, null, 0);
        assertEquals(1, rows.size());
        ZCheckBox2Data box = (ZCheckBox2Data) rows.get(0);
        assertEquals("terms", box.getId());
        // default_selected true becomes the row's checked state.
        assertTrue(box.isChecked());
        // Margins are dimension resource ids, not pixels: sushi_spacing_macro on top and
        // sushi_spacing_base at the start.
        assertEquals(R.dimen.sushi_spacing_macro, box.getLayoutConfigData().getMarginTop());
        assertEquals(R.dimen.sushi_spacing_base, box.getLayoutConfigData().getMarginStart());
    }

    @Test
    public void progressCirclesInACarouselAreWrappedAndEmptyCarouselsAddNothing() {
        SnippetItemListResponse<ProgressCircleDataType1> circles = new Gson().fromJson(
                "{\"items\":[{\"title\":{\"text\":\"Spends\"}},{\"title\":{\"text\":\"Rewards\"}}]}",
                new TypeToken<SnippetItemListResponse<ProgressCircleDataType1>>() {}.getType());
        // The visible_cards value of 1.5 is copied onto each card, as the check on the first card
        // below shows.
        LayoutData layout = new Gson().fromJson("{\"visible_cards\":1.5}", LayoutData.class);
        List<UniversalRvData> rows = new ArrayList<>();
        // Two circles go in and one row comes out: a HorizontalRvData that holds both as cards.
        EditionGenericListCurator.INSTANCE.addCarouselSnippet(rows, circles, layout);
        assertEquals(1, rows.size());
        List<UniversalRvData> cards = ((HorizontalRvData) rows.get(0)).getHorizontalListItems();
        assertEquals(2, cards.size());
        ZProgressCircleDataType1 first = (ZProgressCircleDataType1) cards.get(0);
        assertEquals("Spends", first.getTitleData().getText().toString());
        // The value is compared as a boxed Float of 1.5.
        assertEquals(Float.valueOf(1.5f), first.getVisibleCards());

        List<UniversalRvData> none = new ArrayList<>();
        // A raw SnippetItemListResponse with an empty items array adds no horizontal row at all,
        // not even an empty one.
        EditionGenericListCurator.INSTANCE.addCarouselSnippet(none,
                new Gson().fromJson("{\"items\":[]}", SnippetItemListResponse.class), layout);
        assertTrue(none.isEmpty());
    }

    @Test
    public void gridKeepsTheItemsThatFollowAProgressCircle() throws Exception {
        SnippetItemListResponse<ProgressCircleDataType1> grid = new Gson().fromJson(
                "{\"items\":[{\"title\":{\"text\":\"Spends\"}}]}",
                new TypeToken<SnippetItemListResponse<ProgressCircleDataType1>>() {}.getType());
        // A grid of a progress circle followed by an image-text card.
        List<Object> items = new ArrayList<>(grid.getItemList());
        // Parsing "{}" gives an ImageTextSnippetDataType6 with every field unset, since only its
        // class is checked.
        items.add(new Gson().fromJson("{}", ImageTextSnippetDataType6.class));
        // Setting the field by reflection puts a mixed list into the response. The typed JSON
        // parse could not produce one, because every element would have been read as
        // ProgressCircleDataType1.
        Field itemList = SnippetItemListResponse.class.getDeclaredField("itemList");
        itemList.setAccessible(true);
        itemList.set(grid, items);
        List<UniversalRvData> rows = new ArrayList<>();
        // Each grid item becomes its own row in order: the circle as ZProgressCircleDataType1,
        // then the image-text card as ImageTextSnippetDataType6.
        EditionGenericListCurator.INSTANCE.addGridSnippet(rows, grid, null);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof ZProgressCircleDataType1);
        assertTrue(rows.get(1) instanceof ImageTextSnippetDataType6);
    }
}
