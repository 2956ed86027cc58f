package app.image.geometry;

/**
 * The fields are public and mutable.
 */
public class CurvePoint {

	public float x;
	public float y;
	
	public CurvePoint(float x, float y){
		this.x = x;
		this.y = y;
	}
	
}
