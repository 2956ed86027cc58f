/*
 * Builds a subtitle from the first name in a list and a noun, joined by " - " when both are
 * present. Names [Patio, Bar] with the noun Seating give "Patio - Seating", no names give
 * "Seating", and neither gives "".
 */
package app.restaurant.gallery;

import android.text.TextUtils;

import app.resources3.ListUtils;

import java.util.List;

public class SubtitleFormatter {

    public static String formatSubtitle(String noun, List<String> names) {
        StringBuilder elements = new StringBuilder();
        StringBuilder extraElements = new StringBuilder();

        if (!ListUtils.isNullOrEmpty(names) && names.size() > 0) {
            String nearest = names.get(0);
            extraElements.append(nearest);
        }
        elements.append(extraElements.toString());

        if (!TextUtils.isEmpty(noun)) {
            if (elements.length() > 0) {
                elements.append(" - ");
            }
            elements.append(noun);
        }
        return elements.toString();
    }
}
