package app.book.init;

/**
 * The table-booking screens' hooks into the app: the booking summary opens the restaurant's map
 * and menu only once the app has set them (ZomatoApp does at start).
 */
public final class BookModule {
    public static MapCommunicator mapCommunicator;
    public static MenuCommunicator menuCommunicator;

    private BookModule() {
    }

    public static void init(MapCommunicator map, MenuCommunicator menu) {
        mapCommunicator = map;
        menuCommunicator = menu;
    }

    /** The app can show a place on a map. */
    public interface MapCommunicator {
    }

    /** The app can show a restaurant's menu. */
    public interface MenuCommunicator {
    }
}
