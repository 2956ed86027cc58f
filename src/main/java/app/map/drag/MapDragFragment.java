/*
 * Map fragment whose view is wrapped in a DragAwareLayout so that touches on the map can be
 * observed; getView returns the inner map view, not the wrapper that goes into the hierarchy.
 */
package app.map.drag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class MapDragFragment extends SupportMapFragment
{
    public View mapView;
    public DragAwareLayout touchLayout;
	public DragAwareLayout.OnDragListener dragListener;
	public static final int MAP_TOUCH_FLAG;

	static {
		MAP_TOUCH_FLAG = 0;
	}
	
    @Override
    public View getView()
    {
        return mapView;
    }
	
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle)
    {
	  mapView = super.onCreateView(layoutInflater, viewGroup, bundle);
      touchLayout = new DragAwareLayout(getActivity());
      // The map view is the wrapper's only child, and the wrapper is what the fragment returns as
      // its view.
      touchLayout.addView(mapView);
      return touchLayout;
    }
}
