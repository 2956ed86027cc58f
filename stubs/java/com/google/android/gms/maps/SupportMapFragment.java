/*
 * Stand-in for Google Play services' map fragment. The real one draws through the map renderer of
 * the Play services app, which is not on this host, and shows only a "needs Google Play services"
 * message. This fragment shows a plain map-coloured area and hands its callers a GoogleMap (the
 * real client class) over a map that keeps its camera: a camera move or animation takes effect at
 * once, and the moves made together are followed by one camera-idle call to the listener the map
 * has by then. Markers are kept (position, visibility, tag, title) until the map is cleared, and
 * points are projected onto the area around the camera's target, but nothing is drawn. Everything
 * else a map does (tiles, shapes, styles, gestures, settings) is accepted and draws nothing.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SupportMapFragment extends Fragment {
    private static final int MAP_COLOUR = 0xFFE4E0D4;

    static {
        // Camera updates are built by the client's factory, which asks the renderer for them.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(
                SupportMapFragment.class.getClassLoader(), new Class<?>[] {ICameraUpdateFactoryDelegate.class},
                (proxy, method, args) -> ObjectWrapper.wrap(new CameraChange(method.getName(), args))));
        // Marker icons are built by the client's factory too; the stand-in keeps what it was given.
        com.google.android.gms.maps.model.BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zzi) Proxy.newProxyInstance(
                SupportMapFragment.class.getClassLoader(), new Class<?>[] {com.google.android.gms.internal.maps.zzi.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? null
                        : ObjectWrapper.wrap(args == null || args.length == 0 ? "default" : args[0])));
    }

    private GoogleMap map;

    public SupportMapFragment() {}

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View area = new View(inflater.getContext());
        area.setBackgroundColor(MAP_COLOUR);
        return area;
    }

    /** The map is handed over on the main thread once the caller's current work is done. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap(new MapState(this).delegate());
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** One camera update as the factory was asked for it, applied to the camera it changes. */
    static final class CameraChange {
        final String kind;
        final Object[] args;

        CameraChange(String kind, Object[] args) {
            this.kind = kind;
            this.args = args == null ? new Object[0] : args;
        }

        CameraPosition apply(CameraPosition camera) {
            CameraPosition.Builder next = CameraPosition.builder(camera);
            switch (kind) {
                case "newCameraPosition":
                    return (CameraPosition) args[0];
                case "newLatLng":
                    return next.target((LatLng) args[0]).build();
                case "newLatLngZoom":
                    return next.target((LatLng) args[0]).zoom((Float) args[1]).build();
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    return next.target(((LatLngBounds) args[0]).getCenter()).build();
                case "zoomTo":
                    return next.zoom((Float) args[0]).build();
                case "zoomIn":
                    return next.zoom(camera.zoom + 1).build();
                case "zoomOut":
                    return next.zoom(camera.zoom - 1).build();
                case "zoomBy":
                case "zoomByWithFocus":
                    return next.zoom(camera.zoom + (Float) args[0]).build();
                default:
                    return camera;
            }
        }
    }

    /** The map behind the GoogleMap: its camera and the listener told when the camera stops. */
    static final class MapState {
        private final Fragment owner;
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        private Object idleListener;
        private Class<?> idleListenerType;
        private boolean idlePending;
        private int markerCount;

        MapState(Fragment owner) {
            this.owner = owner;
        }

        IGoogleMapDelegate delegate() {
            return (IGoogleMapDelegate) Proxy.newProxyInstance(SupportMapFragment.class.getClassLoader(),
                    new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getCameraPosition":
                                return camera;
                            case "moveCamera":
                            case "animateCamera":
                            case "animateCameraWithCallback":
                            case "animateCameraWithDurationAndCallback":
                                camera = ((CameraChange) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                                // As on a device, the camera stops once after the moves made together, and the
                                // listener the map has by then is told.
                                if (!idlePending) {
                                    idlePending = true;
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        idlePending = false;
                                        if (idleListener != null) tell(idleListenerType, idleListener);
                                    });
                                }
                                return null;
                            case "setOnCameraIdleListener":
                                idleListener = args[0];
                                idleListenerType = method.getParameterTypes()[0];
                                return null;
                            case "getUiSettings":
                                return Proxy.newProxyInstance(SupportMapFragment.class.getClassLoader(),
                                        new Class<?>[] {IUiSettingsDelegate.class}, (p, m, a) -> nothing(m));
                            case "setMapStyle":
                                return true;
                            case "addMarker":
                                return marker((com.google.android.gms.maps.model.MarkerOptions) args[0], "m" + markerCount++);
                            case "addPolygon":
                                return Proxy.newProxyInstance(SupportMapFragment.class.getClassLoader(),
                                        new Class<?>[] {com.google.android.gms.internal.maps.zzaa.class}, (p, m, a) -> nothing(m));
                            case "getProjection":
                                return projection();
                            default:
                                return nothing(method);
                        }
                    });
        }

        /** A marker keeping what it was added with and later given (the client's Marker calls zz* names). */
        private static Object marker(com.google.android.gms.maps.model.MarkerOptions options, String id) {
            Object[] state = {options.getPosition(), options.isVisible(), null, options.getTitle(), options.getSnippet()};
            return Proxy.newProxyInstance(SupportMapFragment.class.getClassLoader(),
                    new Class<?>[] {com.google.android.gms.internal.maps.zzx.class}, (p, m, a) -> {
                        switch (m.getName()) {
                            case "zzi": return state[0];
                            case "zzu": state[0] = a[0]; return null;
                            case "zzG": return state[1];
                            case "zzz": state[1] = a[0]; return null;
                            case "zzh": return state[2];
                            case "zzx": state[2] = a[0]; return null;
                            case "zzl": return state[3];
                            case "zzy": state[3] = a[0]; return null;
                            case "zzk": return state[4];
                            case "zzw": state[4] = a[0]; return null;
                            case "zzj": return id;
                            case "zzC": return p == a[0];
                            case "zzg": return id.hashCode();
                            default: return nothing(m);
                        }
                    });
        }

        /** Points around the camera's target, 256 pixels per world width at zoom 0, the target at the map's centre. */
        private Object projection() {
            return Proxy.newProxyInstance(SupportMapFragment.class.getClassLoader(),
                    new Class<?>[] {com.google.android.gms.maps.internal.IProjectionDelegate.class}, (p, m, a) -> {
                        View view = owner.getView();
                        int cx = view == null ? 0 : view.getWidth() / 2;
                        int cy = view == null ? 0 : view.getHeight() / 2;
                        double scale = 256 * Math.pow(2, camera.zoom) / 360;
                        switch (m.getName()) {
                            case "toScreenLocation": {
                                LatLng at = (LatLng) a[0];
                                return ObjectWrapper.wrap(new android.graphics.Point(
                                        cx + (int) Math.round((at.longitude - camera.target.longitude) * scale),
                                        cy + (int) Math.round((camera.target.latitude - at.latitude) * scale)));
                            }
                            case "fromScreenLocation": {
                                android.graphics.Point at = (android.graphics.Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                                return new LatLng(camera.target.latitude - (at.y - cy) / scale,
                                        camera.target.longitude + (at.x - cx) / scale);
                            }
                            default:
                                return nothing(m);
                        }
                    });
        }

        /** Calls the one method of the client's camera-idle listener ([type] is its interface). */
        private static void tell(Class<?> type, Object listener) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getParameterCount() == 0) {
                    try {
                        method.invoke(listener);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }

    /** What a map call that draws nothing answers: false, zero or nothing. */
    static Object nothing(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == float.class) return 0f;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (method.getName().equals("toString")) return "stand-in map";
        return null;
    }
}
