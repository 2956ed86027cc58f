/*
 * Stand-in for Google Play services' map fragment. The real one draws through the map renderer of
 * the Play services app, which is not on this host, and shows only a "needs Google Play services"
 * message. This fragment shows a plain map-coloured area and hands its callers a GoogleMap (the
 * real client class) over a map that keeps its camera: a camera move or animation takes effect at
 * once and is followed by one camera-idle call. Everything else a map does (tiles, markers, styles,
 * gestures, settings) is accepted and draws nothing.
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
        if (map == null) map = new GoogleMap(new MapState().delegate());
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
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
        private Object idleListener;
        private Class<?> idleListenerType;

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
                                if (idleListener != null) {
                                    Object listener = idleListener;
                                    Class<?> type = idleListenerType;
                                    new Handler(Looper.getMainLooper()).post(() -> tell(type, listener));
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
                            default:
                                return nothing(method);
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
