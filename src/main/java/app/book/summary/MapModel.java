package app.book.summary;

/**
 * The booking summary's map section: the restaurant's address and map picture; a tap on it opens
 * the map through its listener. hasPhone says whether the restaurant has numbers to call.
 */
public class MapModel {
    public final String address;
    public final String mapImageUrl;
    public final MapListener listener;
    public final boolean hasPhone;

    public MapModel(String address, String mapImageUrl, MapListener listener, boolean hasPhone) {
        this.address = address;
        this.mapImageUrl = mapImageUrl;
        this.listener = listener;
        this.hasPhone = hasPhone;
    }

    public interface MapListener {
        void onOpenMap();
    }
}
