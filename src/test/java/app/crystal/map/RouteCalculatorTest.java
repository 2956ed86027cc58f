package app.crystal.map;

import static org.junit.Assert.assertEquals;

import com.zomato.commons.ZLatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tracking map snaps the rider onto the delivery route and splits the route there: the part
 * already driven and the part still ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteCalculatorTest {
    // An L-shaped route: east along the equator, then north.
    private final ZLatLng p0 = new ZLatLng(0.0, 0.0);
    private final ZLatLng p1 = new ZLatLng(0.0, 0.01);
    private final ZLatLng p2 = new ZLatLng(0.01, 0.01);
    private final List<ZLatLng> route = new ArrayList<>(Arrays.asList(p0, p1, p2));

    @Test
    public void riderIsSnappedOntoTheClosestLegAndClampedAtTheRouteStart() {
        ZLatLng snapped = RouteCalculator.INSTANCE.nearestPoint(new ZLatLng(0.008, 0.0105), route);
        assertPoint(0.008, 0.01, snapped);

        // Before the start of the first leg the projection stops at the first point.
        ZLatLng beforeStart = RouteCalculator.INSTANCE.nearestPoint(new ZLatLng(-0.001, -0.001), route);
        assertPoint(0.0, 0.0, beforeStart);

        // Without a route the rider stays where the ping put him.
        ZLatLng ping = new ZLatLng(1.0, 2.0);
        assertEquals(ping, RouteCalculator.INSTANCE.nearestPoint(ping, null));
    }

    @Test
    public void routeIsSplitAtTheRidersPositionIntoDrivenAndRemainingParts() {
        ZLatLng rider = new ZLatLng(0.008, 0.0105);
        List<ZLatLng> driven = RouteCalculator.INSTANCE.insertIntoRoute(rider, route, false);
        assertEquals(3, driven.size());
        assertPoint(0.0, 0.0, driven.get(0));
        assertPoint(0.0, 0.01, driven.get(1));
        assertPoint(0.008, 0.01, driven.get(2));

        List<ZLatLng> remaining = RouteCalculator.INSTANCE.insertIntoRoute(rider, route, true);
        assertEquals(2, remaining.size());
        assertPoint(0.008, 0.01, remaining.get(0));
        assertPoint(0.01, 0.01, remaining.get(1));
    }

    private static void assertPoint(double lat, double lng, ZLatLng actual) {
        assertEquals(lat, actual.getLatitude(), 1e-9);
        assertEquals(lng, actual.getLongitude(), 1e-9);
    }
}
