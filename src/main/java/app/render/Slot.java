/*
 * Ties an index to its owning SpriteInstance with an active flag that starts false and is toggled
 * by activate and deactivate; owner and index are fixed at construction.
 */
package app.render;

public class Slot {
	private SpriteInstance	owner;
	private int				index;
	private String				name;
	private boolean			active;

	public Slot(SpriteInstance owner, int index) {
		this.owner = owner;
		this.index = index;
		this.active = false;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return this.index;
	}

	public boolean isActive() {
		return this.active;
	}

	public void activate() {
		this.active = true;
	}

	public void deactivate() {
		this.active = false;
	}

	public SpriteInstance getOwner() {
		return this.owner;
	}

}
