package app.sprite2;

import app.render.AnimationManager;

public class ImageActor extends Actor {
	public int frame;
	public float scaleX;
	public float scaleY;
	public float rotation;
	public int color;
	public boolean textured;
	
	private int animationId;
	
	public ImageActor() {

	}
	
	@Override
	public void draw(int xOffset, int yOffset) {
		// Set the tint color from the packed ARGB value
		AnimationManager.setFrameRectGlobal(
			animationId,
			( (float) ((color >> 16) & 0xFF)) / 255.0f,
			( (float) ((color >>  8) & 0xFF)) / 255.0f,
			( (float) ((color >>  0) & 0xFF)) / 255.0f,
			((float) ((color >> 24) & 0xFF)) / 255.0f
		);
		
		// Draw the actor
		AnimationManager.setFrameKeyGlobal(
			animationId,
			x + xOffset,
			y + yOffset,
			z,
			frame,
			scaleX,
			scaleY,
			rotation,
			state
		);
		// Records the screen position just drawn, container offset included. Until the first draw
		// the origin stays at 0,0,0.
		this.setOrigin(x + xOffset, y + yOffset, z);
	}	
	
	/**
	 * With looping false, the animation is set to play once and hold its last frame. Tint starts
	 * as opaque white, so every channel passes 1.0.
	 */
	public void initTexture(int animationId, boolean looping) {
		this.animationId = animationId;
		textured = true;
		if (!looping) {
			AnimationManager.playOnce(animationId);
		}
		this.frame = 1;
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.rotation = 0.0f;
		this.color = 0xFFFFFFFF;
	}
	
	@Override
	public void update() {
		super.update();
		// Actors that never got a texture are skipped, because animationId is still 0.
		if (textured) {
			AnimationManager.advanceAnimation(animationId);
		}
	}
	
	public void setTexture(int animationId) {
		// Passes true, so play-once is not switched on here.
		initTexture(animationId, true);
	}
	
	public void release() {
		AnimationManager.resetAnimation(animationId);
	}
}
