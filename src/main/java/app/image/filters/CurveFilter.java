/*
 * Applies tone curves to a bitmap. Each of four point arrays (all channels, red, green, blue) is
 * sorted by x, turned into a lookup table by ListUtils.createCurveLut, and then applied by
 * NativeImageProcessor: first as one curve over all channels, then as separate red, green and blue
 * curves. A null point array falls back to the straight line from (0,0) to (255,255). The tables
 * are built on the first apply unless already set, and the bitmap is changed in place and
 * returned.
 */
package app.image.filters;

import android.graphics.Bitmap;

import app.resources3.ListUtils;
import com.zomato.photofilters.imageprocessors.ImageFilter;
import app.image.geometry.CurvePoint;

import com.zomato.photofilters.imageprocessors.NativeImageProcessor;

public class CurveFilter implements ImageFilter{

	public int[] rgbLut;
	public int[] redLut;
	public int[] greenLut;
	public int[] blueLut;
	
	public CurvePoint[] rgbPoints;
	public CurvePoint[] greenPoints;
	public CurvePoint[] redPoints;
	public CurvePoint[] bluePoints;
	
	public CurveFilter(CurvePoint[] rgbPoints, CurvePoint[] redPoints, CurvePoint[] greenPoints, CurvePoint[] bluePoints){
		
		// One array object is shared by every channel passed as null; sorting it later changes
		// nothing because it is already in x order.
		CurvePoint[] defaultPoints = { new CurvePoint(0, 0), new CurvePoint(255 , 255) };
		
		if(rgbPoints == null){
			this.rgbPoints = defaultPoints;
		}else{
			this.rgbPoints = rgbPoints;
		}
		
		if(redPoints == null){
			this.redPoints = defaultPoints;
		}else{
			this.redPoints = redPoints;
		}
		
		if(greenPoints == null){
			this.greenPoints = defaultPoints;
		}else{
			this.greenPoints = greenPoints;
		}
		
		if(bluePoints == null){
			this.bluePoints = defaultPoints;
		}else{
			this.bluePoints = bluePoints;
		}
		
	}
	
	
	@Override
	public Object getTag() {
		return "";
	}

	@Override
	public Bitmap apply(Bitmap bitmap) {
		
		// Sorting works in place on the arrays given to the constructor, so the caller's arrays
		// come back reordered by ascending x.
		rgbPoints = sortPoints(rgbPoints);
		redPoints = sortPoints(redPoints);
		greenPoints = sortPoints(greenPoints);
		bluePoints = sortPoints(bluePoints);
		
		// Once a table exists it is reused, so changing the point arrays after the first apply has
		// no effect unless the table field is set back to null.
		if(rgbLut == null){
			rgbLut = ListUtils.createCurveLut(rgbPoints);
		}
		if(redLut == null){
			redLut = ListUtils.createCurveLut(redPoints);
		}
		if(greenLut == null){
			greenLut = ListUtils.createCurveLut(greenPoints);
		}
		if(blueLut == null){
			blueLut = ListUtils.createCurveLut(bluePoints);
		}
		
		int[] cRgbLut = rgbLut;
		int[] cRedLut = redLut;
		int[] cGreenLut = greenLut;
		int[] cBlueLut = blueLut;
		
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		
		// There is one int per pixel, with rows packed at a stride equal to width, so pixel (x, y)
		// sits at index y * width + x.
		int[] pixels = new int[width * height ];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		
		if(cRgbLut != null){
			pixels = NativeImageProcessor.applyRGBCurve(pixels, cRgbLut, width, height);
		}
		
		if(cRedLut != null || cGreenLut != null || cBlueLut != null){
			pixels = NativeImageProcessor.applyChannelCurves(pixels, cRedLut, cGreenLut, cBlueLut, width, height);
		}
		
		try{
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		}catch(IllegalStateException e){
			// thrown for immutable bitmaps; the bitmap is returned unchanged
		}
		
		return bitmap;
	}

	/**
	 * Bubble sort by x, ascending and in place, making length - 1 passes that each swap adjacent
	 * out-of-order points. Because only a strictly greater x swaps, points with equal x keep their
	 * order; for example, x values 255, 0, 128 become 0, 128, 255 after the first pass. The same
	 * array is returned, or null for null.
	 */
	public CurvePoint[] sortPoints(CurvePoint[] array)
	{
		if(array == null) {
			return null;
		}
		CurvePoint temp;
		for (int k = 1; k < array.length; k++)
		{
			for (int i = 0; i <= array.length - 2; i++)
			{
				if (array[i].x > array[i + 1].x)
				{ // выполnяется обмен значений
					temp = array[i];
					array[i] = array[i + 1];
					array[i + 1] = temp;
				}
			}
		}

		return array;
	}
	

}
