/*
 * Each constructor ends by registering the page bridge, so every instance has it however it is
 * built or inflated. Scroll events reach the callback only after the base view has handled them.
 */
package payments.zomato.ui.android.wrapper;

import sdk.ui.kit.core.javascript.JavascriptBridge;
import sdk.ui.kit.core.listeners.ScrollChangedCallback;
import sdk.ui.kit.core.views.BaseWebView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

/**
 * WebView that reports scroll changes to a callback and exposes a JavaScript interface named "Android".
 */
public class ObservableWebView extends BaseWebView {
	public boolean fadingEdgeEnabled = true;
	/**
	 * Null until setOnScrollChangedCallback is called; while null, scrolls are not reported.
	 */
	public ScrollChangedCallback scrollCallback;

	public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		registerJavascriptInterface();
	}

	public ObservableWebView(Context context) {
		super(context);
		registerJavascriptInterface();
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerJavascriptInterface();
	}

	private JavascriptBridge getJavaScriptInterface() {
		// @JavascriptInterface is what makes track callable from page scripts on current Android
		// versions.
		return new JavascriptBridge() {
			@Override
			@JavascriptInterface
			public void track(String url) {
				// Tracking calls from the page are ignored.
			}
		};
	}

	/**
	 * Final because constructors call it, and an override would run before a subclass's fields are
	 * set.
	 */
	public final void registerJavascriptInterface() {
		addJavascriptInterface(getJavaScriptInterface(), "Android");
	}

	@Override
	public float getBottomFadingEdgeStrength() {
		return super.getBottomFadingEdgeStrength();
	}

	@Override
	public float getTopFadingEdgeStrength() {
		return super.getTopFadingEdgeStrength();
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollCallback != null) {
			// Only the new left and top offsets are passed on; the old ones are dropped.
			scrollCallback.onScrollChanged(l, t);
		}
	}

	public void setOnScrollChangedCallback(ScrollChangedCallback callback) {
		this.scrollCallback = callback;
	}
}
