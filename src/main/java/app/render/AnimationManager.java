/*
 * Keeps animations as lists of frames, each naming a sprite, a frame index and a duration counted
 * in advance calls, and drives them through SpriteRenderer. Static wrappers forward to one eagerly
 * built instance. A caller creates an id, adds frames, advances once per tick and calls the key
 * setter to draw the current frame. Per animation, count holds the current frame index and start
 * the ticks spent on it.
 */
package app.render;

import java.util.HashMap;

public class AnimationManager {
	
	static AnimationManager instance = new AnimationManager();
	
	/**
	 * Maps each id, boxed as an Integer, to its Batch; ids come from nextId, which only increases,
	 * so they are never reused.
	 */
	HashMap animations = new HashMap();
	int nextId = 0;
	
	/**
	 * Returns 0 when the id exists and the frame was appended, or -1 otherwise.
	 */
	public static int addFrameGlobal(int id, int spriteId, int frameIndex, int duration) {
		return instance.addFrame(id, spriteId, frameIndex,  duration) ? 0 : -1;
	}
	
	public static void setFrameRectGlobal(int id, float r, float g, float b, float alpha) {
		instance.setFrameRect(id, r, g, b, alpha);
	}
	
	public static void setFrameKeyGlobal(int id, float x, float y, float z, int flag, float scaleX, float scaleY, float rotation, int layer) {
		instance.setFrameKey(id, x, y, z, flag, scaleX, scaleY, rotation, layer);
	}
	
	public static int createAnimation() {
		return instance.allocateAnimation();
	}
	
	public static void releaseAnimation(int id) {
		instance.destroyAnimation(id);
	}
	
	public static void advanceAnimation(int id) {
		instance.advanceFrame(id);
	}
	
	public static void resetAnimation(int id) {
		instance.resetPlayback(id);
	}

	public static void playOnce(int id) {
		instance.setPlayOnce(id, true);
	}
	
	private AnimationManager() {
	}
	
	public static AnimationManager getInstance() {
		if (instance == null) {
			instance = new AnimationManager();
		}
		return instance;
	}
	
	/**
	 * Releases every frame's sprite before dropping the entry; an unknown id does nothing.
	 */
	public void destroyAnimation(int id) {
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			for (Object object : batch.items) {
				IntTriple item = (IntTriple) object;	
				SpriteRenderer.releaseSprite(item.z);
			}
			batch.items.clear();
			this.animations.remove(id);
		}
	}
	
	public void setFrameRect(int id, float r, float g, float b, float alpha) {
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			for (Object object : batch.items) {
				IntTriple item = (IntTriple) object;
				SpriteRenderer.setSpriteRect(item.z, r, g, b, alpha);
			}
		}
	}

	/**
	 * Draws only the first frame whose index equals the current count; if none matches, nothing is
	 * drawn.
	 */
	public void setFrameKey(int id, float x, float y, float z, int flag, float scaleX, float scaleY, float rotation, int layer) {
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			for (Object object : batch.items) {
				IntTriple item = (IntTriple) object;
				if (item.x == batch.count) {
					SpriteRenderer.drawSprite(item.z, 0, x, y, z, flag, scaleX, scaleY, rotation, layer);
					break;
				}
			}
		}
	}

	public void setPlayOnce(int id, boolean flag) {
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			batch.playOnce = flag;
		}
	}

	/**
	 * Frames are appended in call order, but lookups match on frameIndex, so indices must run from
	 * 0 to size-1 for every frame to be reached.
	 */
	public boolean addFrame(int id, int spriteId, int frameIndex, int duration) {
		boolean success = false;
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			IntTriple item = new IntTriple();
			item.y = duration;
			item.z = spriteId;
			item.x = frameIndex;
			batch.items.add(item);
			success = true;
		}
		return success;
	}

	public int allocateAnimation() {
		int index;
		Batch batch = new Batch();
		this.animations.put(nextId, batch);
		index = nextId;
		nextId++;
		return index;
	}

	/**
	 * Example: frames 0 and 1 each with duration 3; the third call makes start 3, resets it to 0
	 * and moves count to 1. If two frames share an index, only the first is ever used.
	 */
	public void advanceFrame(int id) {
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			for (Object object : batch.items) {
				IntTriple item = (IntTriple) object;
				if (item.x == batch.count) {
					++batch.start;
					if (batch.start >= item.y) {
						batch.start = 0;
						++batch.count;
						// Past the last item, a batch without playOnce wraps to frame 0, while one
						// with playOnce set holds on the last frame.
						if (batch.count >= batch.items.size()) {
							if (!batch.playOnce) {
								batch.count = 0;
								return;
							}
							--batch.count;
						}
					}
					break;
				}
			}
		}
	}

	public void resetPlayback(int id) {
		Batch batch = (Batch) this.animations.get(id);
		if (batch != null) {
			batch.count = 0;
			batch.start = 0;
		}
	}
	
}
