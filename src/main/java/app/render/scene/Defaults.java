/*
 * Holds package-wide default Matrix4 materials and two Color presets, where clearColor has red 1
 * and alpha 0, plus per-instance names and mode.
 */
package app.render.scene;

import app.math.Color;
import app.math.Matrix4;

public class Defaults {
	
	static Matrix4	defaultMaterial = new Matrix4();
	static Matrix4 fallbackMaterial = new Matrix4();
	
	static Color clearColor = new Color(1.0f, 0.0f, 0.0f, 0.0f);
	static Color whiteColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
	
	public String[]	names = null;
	public int		mode = 0;
	
}
