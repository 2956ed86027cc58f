package app.image.geometry;

/**
 * The fields are public and mutable, and CurveFilter.sortPoints rewrites x values in place.
 */
public class CurvePoint {

	public float x;
	public float y;
	
	public CurvePoint(float x, float y){
		this.x = x;
		this.y = y;
	}
	
}
