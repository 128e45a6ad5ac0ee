/*
 * Draws one renderer sprite identified by an int handle and hit-tests touches against it. load
 * obtains the handle and marks it owned through loaded. reset and a second load release the owned
 * handle first. draw tints with the packed ARGB color, draws either clipped by mask or plain, and
 * then stores the drawn position as the origin. contains and containsScaled build their box from
 * that origin and the renderer node's x and y scaled. A hit test therefore uses the position from
 * the most recent draw.
 */
package app.sprite2;

import app.render.Node;
import app.render.Rect;
import app.render.SpriteRenderer;
import app.util.TouchInput;
import app.util.TouchState;

public class Sprite extends Actor {
	/**
	 * Set to -1 by reset.
	 */
	private int handle;
	boolean loaded;
	public int		frame;
	public float	scaleX;
	public float	scaleY;
	public float	rotation;
	public int		color;
	public boolean	useMask;
	protected Rect	mask;
	
	public Sprite() {
		this.mask = new Rect();
	}
	
	/**
	 * Only the first touch counts, and only when touch.phase equals phase. The box starts at the
	 * last drawn origin, not at x/y.
	 */
	private boolean hitTest(int phase, float scaleX, float scaleY) {
		boolean touched = false;
		Node n = SpriteRenderer.getFrame(handle);
		TouchInput input = TouchInput.getInstance();
		if (input.touchCount != 0) {
			TouchState touch = input.getTouch(0);
			if (touch.phase == phase) {
				int x = this.originX;
				int y = this.originY;
				
				// Adjust to top/left coordinates
				int width = (int) ((n.x * this.scaleX) * scaleX);
				int height = (int) ((n.y * this.scaleY) * scaleY);
				// Shifts left by half the growth, (1.2 - 1) * 100 * 1 / 2 = 10, so an extra scale
				// widens the box evenly on both sides.
				x = (int) (x - (scaleX - 1) * n.x * this.scaleX / 2);
				y = (int) (y - n.y * (scaleY - 1) * this.scaleY / 2);
				
				// Adjust to align coordinates (1: horizontal center, 4: right, 8: vertical center, 0x20: bottom)
				int anchor = this.anchor;
				// Centre bits are checked before right or bottom, so when both are set only the
				// centring applies.
				if (this.anchor != 0) {
					if ((anchor & 1) != 0) {
						x = (int) (x - width * 0.5f);
					} else if ((anchor & 4) != 0) {
						x = x - width;
					}
					if ((anchor & 8) != 0) {
						y = (int) (y - height * 0.5f);
					} else if ((anchor & 0x20) != 0) {
						y = y - height;
					}
				}
				
				// Perform the hit test
				if (x <= touch.position.x && touch.position.x <= (x + width) && y <= touch.position.y && touch.position.y <= (y + height)) {
					touched = true;
				} else {
					touched = false;
				}
			}
		}
		return touched;
	}
	
	@Override
	public void reset() {
		if (loaded) {
			SpriteRenderer.releaseSprite(handle);
			this.loaded = false;
		}
		// reset also runs from Actor's constructor before mask is assigned, so mask can still be
		// null here.
		this.handle = -1;
		this.frame = 1;
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.rotation = 0.0f;
		this.color = 0xFFFFFFFF;
		this.useMask = false;
		if (this.mask != null) {
			this.mask.reset();
		}
		super.reset();
	}
	
	public void load(int textureId, int srcX, int srcY, int srcWidth, int srcHeight, int blendMode, String label) {
		if (loaded) {
			SpriteRenderer.releaseSprite(handle);
			loaded = false;
		}
		// The tint is passed as white here; the color field is applied at each draw through
		// setSpriteRect.
		this.handle = SpriteRenderer.queueScaledSprite(textureId, srcX, srcY, srcWidth, srcHeight, blendMode, 1.0f, 1.0f, 1.0f, 1.0f, label);
		this.loaded = true;
	}
	
	public void setColor(float red, float green, float blue, float alpha) {
		// Expects channels in 0..1. For example, red 1.0 gives 255 << 16. Values above 1 overflow
		// into the neighbouring byte.
		this.color = (((int) (red * 255) << 16)) +
					 (((int) (255.0f * alpha) << 24)) +
					 (((int) (green * 255) << 8)) +
					 ((int) (blue * 255));
	}
	
	public void setMask(boolean mask, Rect rect) {
		this.useMask = mask;
		// A null rect only toggles useMask and keeps the current mask.
		if (rect != null) {
			this.mask = rect;
		}
	}
	
	@Override
	public void draw(int xOffset, int yOffset) {
		// Set the tint color from the packed ARGB value
		SpriteRenderer.setSpriteRect(
			handle,
			( (float) ((color >> 16) & 0xFF)) / 255.0f,
			( (float) ((color >>  8) & 0xFF)) / 255.0f,
			( (float) ((color >>  0) & 0xFF)) / 255.0f,
			((float) ((color >> 24) & 0xFF)) / 255.0f
		);
		
		// Draw the actor
		if (useMask) {
			SpriteRenderer.drawSpriteFrames(
				handle,
				anchor,
				x + xOffset,
				y + yOffset,
				z,
				frame,
				scaleX,
				scaleY,
				rotation,
				state,
				1,
				null,
				mask
			);
		} else {
			SpriteRenderer.drawSprite(
				handle,
				anchor,
				x + xOffset,
				y + yOffset,
				z,
				frame,
				scaleX,
				scaleY,
				rotation,
				state
			);
		}
		// Recorded after drawing so that hitTest boxes match what was just drawn.
		this.setOrigin(x + xOffset, y + yOffset, z);
	}
	
	@Override
	public boolean contains(int phase) {
		return this.hitTest(phase, 1.0f, 1.0f);
	}
	
	@Override
	public boolean containsScaled(int phase, float scaleX, float scaleY) {
		return this.hitTest(phase, scaleX, scaleY);
	}

	public void setHandle(int handle) {
		// Ignored while a loaded handle is owned. Otherwise the color is taken from the node's
		// first color.
		if (!loaded) {
			this.handle = handle;
			this.color = SpriteRenderer.getFrame(this.handle).colors[0].toPacked();
		}
	}
	
	public int getHandle() {
		return this.handle;
	}
	
	public void setFrame(int frame) {
		// Leaves the frame field untouched and passes the value to setBlendMode for this handle.
		SpriteRenderer.setBlendMode(handle, frame);
	}
}
