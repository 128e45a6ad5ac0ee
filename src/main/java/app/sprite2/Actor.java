/*
 * Base scene node with a position, depth, visible and enabled flags, a state value, an anchor and
 * a recorded origin. The default draw, update and hit tests do nothing or return false, and
 * subclasses override them. Every position setter funnels into setPositionAnchored, and all but
 * that one reset the anchor to 0.
 */
package app.sprite2;

public class Actor {
	public int x;
	public int y;
	public int z;
	public boolean visible;
	public boolean enabled;
	public int state;
	/**
	 * Bit flags read by Sprite's hit test to shift its box.
	 */
	int anchor;
	int originX;
	int originY;
	int originZ;
	
	public Actor() {
		reset();
	}
	
	public void reset() {
		this.setPositionAnchored(0, 0, 0, 0);
		this.setOrigin(0, 0, 0);
		this.visible = true;
		this.enabled = true;		
		this.state = 0;
	}
	
	public void draw(int xOffset, int yOffset) {
		// Override in subclass
	}
	
	public void setPosition(int x, int y, int z) {
		this.setPositionAnchored(x, y, z, 0);
	}
	
	public void setPositionAnchored(int x, int y, int z, int anchor) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.anchor = anchor;
	}
	
	public void setPositionFloat(float x, float y, float z) {
		// The casts truncate toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
		this.setPositionAnchored((int) x, (int) y, (int) z, 0);
	}
	
	boolean contains(int phase) {
		// Override in subclass
		return false;
	}
	
	boolean containsScaled(int phase, float scaleX, float scaleY) {
		// Override in subclass
		return false;
	}
	
	public void update() {
		// Override in subclass
	}
	
	public void setOrigin(int x, int y, int z) {
		this.originX = x;
		this.originY = y;
		this.originZ = z;
	}
}
