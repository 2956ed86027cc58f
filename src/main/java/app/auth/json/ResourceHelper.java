/*
 * Static lookups of pixel dimension offsets and strings by resource id, both going through
 * appContext, which must be set before either method is called.
 */
package app.auth.json;

import android.content.Context;

public class ResourceHelper {
	public static Context appContext;
	
	public static int getDimensionOffset(int id){
		return appContext.getResources().getDimensionPixelOffset(id);
	}
	
	public static String getStringResource(int id){
		return appContext.getResources().getString(id);
	}
	
}
