/*
 * Shows a TextBlock that is built by setText and drawn at the actor position plus the container
 * offset. Each setText clears any previous block and lays out a new one. The 12-argument form adds
 * a line gap. reset clears and drops the block. setText must run before draw or setColor, which
 * both use the block directly. finalize calls reset, so a collected actor clears its block.
 */
package app.sprite2;

import app.util.PointF;
import app.util.TextBlock;

public class TextActor extends Actor {
	private TextBlock label;
	private boolean loaded;
	
	public TextActor() {
	}
	
	@Override
	public void reset() {
		this.loaded = false;
		if (label != null) {
			this.label.clear();
			this.label = null;
		}
		super.reset();
	}
	
	public void setText(String text, PointF area, int wrapMode, String fontName, float fontSize, int blendMode, float r, float g, float b, float alpha, int lineGap, String spriteLabel) {
		if (this.label != null) {
			this.label.clear();
		}
		
		this.label = new TextBlock();
		// Layout happens once here, not per draw.
		this.label.layout(text, area, wrapMode, fontName, fontSize, blendMode, r, g, b, alpha, lineGap, spriteLabel);
		
		this.loaded = true;
	}
	
	public void setText(String text, PointF area, int wrapMode, String fontName, float fontSize, int blendMode, float r, float g, float b, float alpha, String spriteLabel) {
		if (this.label != null) {
			this.label.clear();
			this.label = null;
		}

		this.label = new TextBlock();
		this.label.layout(text, area, wrapMode, fontName, fontSize, blendMode, r, g, b, alpha, spriteLabel);
		
		this.loaded = true;
	}
	
	public void setColor(float r, float g, float b, float a) {
		// Forwards the colour straight to the block's draw call.
		this.label.draw(r, g, b, a);
	}
	
	@Override
	public void draw(int xOffset, int yOffset) {
		this.label.drawColored(x + xOffset, y + yOffset, z, this.state);
	}
	
	@Override
	public void update() {
	}
	
	public void release() {
	}
	
	@Override
	protected void finalize() throws Throwable {
		this.reset();
		super.finalize();
	}
}
