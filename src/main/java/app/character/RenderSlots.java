/*
 * Holds a front and a back sprite and draws them each frame, back first so the front is drawn over
 * it. renderNode picks the concrete sprite class from the node's spriteId and calls that class's
 * draw, passing the time value and the GL context through unchanged. setNodes must run before
 * render draws anything. clear expects both nodes to be set, since it calls update on each without
 * a null check.
 */
package app.character;

import javax.microedition.khronos.opengles.GL11;

public class RenderSlots {
	BaseSprite frontNode;
	BaseSprite backNode;

	public void clear() {
		frontNode.update();
		frontNode = null;
		backNode.update();
		backNode = null;
	}

	public void render(float phase, GL11 gl) {
		// Either slot may be empty; render skips a null node.
		if (backNode != null) {
			renderNode(backNode, phase, gl);
		}
		if (frontNode != null) {
			renderNode(frontNode, phase, gl);
		}
	}

	public void renderNode(BaseSprite node, float width, GL11 gl) {
		// spriteId must match the node's class, or the cast throws ClassCastException; an id with
		// no case draws nothing.
		switch (node.spriteId) {
			case 0:
			case 1:
				((SpriteSheetAnimation)node).draw(width, gl);
				break;
			case 2:
			case 3:
			case 4:
			case 10:
				((OrbitRing)node).draw(width, gl);
				break;
			case 5:
				((ScaledBadges)node).draw(width, gl);
				break;
			case 6:
				((SpinningQuad)node).draw(width, gl);
				break;
			case 7:
			case 11:
				((TextStrip)node).draw(width, gl);
				break;
			case 8:
			case 12:
				((FadeRowBanner)node).draw(width, gl);
				break;
			case 9:
			case 13:
				((Equalizer)node).draw(width, gl);
				break;
			case 14:
				((RotatingSprite)node).draw(width, gl);
				break;
			case 15:
				((RotatingBackground)node).draw(width, gl);
				break;
			case 16:
			case 20:
				((GradientBackdrop)node).draw(width, gl);
				break;
			case 17:
				((ZoomingSprite)node).draw(width, gl);
				break;
			case 18:
			case 19:
			case 21:
			case 22:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
				((TileGridScene)node).draw(width, gl);
				break;
			case 23:
				((ImageSprite)node).draw(width, gl);
				break;
		}
	}

	public void setNodes(BaseSprite front, BaseSprite back) {
		frontNode = front;
		backNode = back;
	}

}
