/*
 * Keeps a list of actors and moves them as one group. Each update call runs update on the visible
 * actors and advances a linear move of the container's x and y with a Stopwatch. Each draw call
 * draws the enabled actors, offset by that x and y. Movement only advances while update keeps
 * being called, and it ends on the first update after the timer reports finished.
 */
package app.container;

import app.sprite2.Actor;
import app.util.Stopwatch;

import java.util.ArrayList;

public class Container {
	/**
	 * A raw list: update and draw cast every element to Actor, so anything else added here fails
	 * at that cast.
	 */
	public ArrayList children;
	public boolean updating;
	public boolean drawing;
	public int x;
	public int y;
	public boolean moving;
	Stopwatch timer;
	int startX;
	int startY;
	int targetX;
	int targetY;
	
	public Container() {
		init();
	}
	
	private Container init() {
		this.children = new ArrayList();
		this.timer = new Stopwatch();
		reset();
		return this;
	}
	
	public void reset() {
		this.children.clear();
		this.updating = true;
		this.drawing = true;
		this.x = 0;
		this.y = 0;
		this.moving = false;
		this.startX = 0;
		this.startY = 0;
		this.targetX = 0;
		this.targetY = 0;
	}
	
	public void moveBy(double duration, int xOffset, int yOffset) {
		// Starts from the current position. For example, at (10, 20), moveBy(d, 30, 0) moves
		// toward (40, 20).
		moveTo(duration, x, y, x + xOffset, y + yOffset);
	}
	
	public void moveTo(double duration, int startX, int startY, int targetX, int targetY) {
		this.moving = true;
		this.startX = startX;
		this.x = startX;
		this.startY = startY;
		this.y = startY;
		this.targetX = targetX;
		this.targetY = targetY;
		this.timer.setDurationSeconds(duration);
	}
	
	public void setPosition(int x, int y) {
		this.targetX = this.startX = this.x = x;
		this.targetY = this.startY = this.y = y;
		this.moving = false;
	}
	
	public void update() {
		if (updating) {
			int sz = childCount();
			for (int i = 0; i < sz; i++) {
				Actor actor = (Actor) this.children.get(i);
				if (actor.visible) {
					actor.update();
				}
			}
			if (moving) {
				float progress = timer.progress();
				// Truncated to int. From 10 to 40 at progress 0.5 this gives 10 + 30 * 0.5 = 25.
				x = (int) (startX + (targetX - startX) * progress);
				y = (int) (startY + (targetY - startY) * progress);
				if (timer.isFinished()) {
					moving = false;
				}
			}
		}
	}
	
	public void draw() {
		if (drawing) {
			int sz = childCount();
			for (int i = 0; i < sz; i++) {
				Actor actor = (Actor) this.children.get(i);
				if (actor.enabled) {
					actor.draw(x, y);
				}
			}
		}
	}
	
	public int childCount() {
		return this.children.size();
	}

	public void dispose() {
		clearChildren();
	}
	
	public void addChild(Actor actor) {
		this.children.add(actor);
	}

	public void clearChildren() {
		// Drops both the list and the timer, so this is a final teardown: childCount, addChild,
		// update and moveTo all dereference them.
		if (this.children != null) {
			this.children.clear();
			this.children = null;
		}
		if (this.timer != null) {
			this.timer = null;
		}
	}
}
