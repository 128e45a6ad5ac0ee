/*
 * Keeps one eagerly created Renderer whose constructor stores a static application instance as the
 * shared Context; the background bitmap starts null and origin starts as a zero Vec2.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;

import com.obririx.android.ddrs_android.DDRS_Android;

public class Renderer {

	private static Renderer		instance	= new Renderer();
	private static Context		context;
	private static Bitmap		background	= null;

	private static Vec2 origin = new Vec2();

	private Renderer() {
		context = DDRS_Android.instance;
	}

	public static Renderer getInstance() {
		if (instance == null) {
			instance = new Renderer();
		}
		return instance;
	}

}
