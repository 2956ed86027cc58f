/*
 * Checks that EditionDashboardCurator turns the typed sections of a dashboard response into list
 * rows in order. curate parses a JSON array with Gson into TypeData sections and passes them to
 * buildDashboardItems. The tests then inspect the row's class, its text and its start margin.
 */
package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zomato.library.edition.dashboard.EditionDashboardCurator;
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard list is built, in order, from the typed sections of the dashboard response. */
@RunWith(RobolectricTestRunner.class)
public class EditionDashboardCuratorTest {

    private static List<UniversalRvData> curate(String json) {
        List<EditionGenericListDeserializer.TypeData> sections = new Gson().fromJson(json,
                new TypeToken<List<EditionGenericListDeserializer.TypeData>>() {}.getType());
        return EditionDashboardCurator.buildDashboardItems(sections);
    }

    @Test
    public void textSectionBecomesATitleRowAndUnknownSectionsAddNothing() {
        List<UniversalRvData> items = curate("["
                + "{\"type\":\"retired_snippet\"},"
                + "{\"type\":\"text_snippet_type_1\",\"text_snippet_type_1\":{\"title\":{\"text\":\"Your card dues\"}}}"
                + "]");
        // The unknown "retired_snippet" section adds no row, so the single row comes from the text
        // section.
        assertEquals(1, items.size());
        assertTrue(items.get(0) instanceof ZTextViewItemRendererData);
        ZTextViewItemRendererData row = (ZTextViewItemRendererData) items.get(0);
        assertEquals("Your card dues", row.getTextViewItemData().getTextData().getText().toString());
        // The start margin holds the dimension resource id, not a pixel size.
        assertEquals(R.dimen.sushi_spacing_extra, row.getTextViewItemData().getLayoutConfigData().getMarginStart());
    }

    @Test
    public void noSectionsGiveAnEmptyList() {
        // A null section list gives an empty list rather than an exception.
        assertTrue(EditionDashboardCurator.buildDashboardItems(null).isEmpty());
    }
}
