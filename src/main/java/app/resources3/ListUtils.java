package app.resources3;

import java.util.List;

public class ListUtils {
    /**
     * Treats null and an empty list the same: both return true.
     */
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
