/*
 * Holds the mutable fields for one item of MusicSelectScreen.
 */
package app.result;

import app.render.Bounds;

/**
 * MusicSelectScreenが使う状態データ。
 */
class ItemState {

	final MusicSelectScreen owner;

	int slot;

	/** タイマー */
	int timer;

	int count;

	int delay;

	int index;

	Bounds startTween;

	Bounds endTween;

	/** 遷移状態 */
	int phase;

	ItemState(final MusicSelectScreen owner) {
		this.owner = owner;
		// slot starts at -1, while the other ints start at Java's default of 0.
		this.slot = -1;
	}
}
