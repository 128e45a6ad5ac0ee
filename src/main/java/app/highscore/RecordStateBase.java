package app.highscore;

import app.sprite.Task;
import app.sprite2.Tween;

/**
 * Subclasses must assign layers before calling setLayerRange, because it reads layers.demoSteps
 * directly.
 */
public abstract class RecordStateBase extends Task {
	public RecordScreenState layers;
	/**
	 * 0.9 is the scale used by applyScaledFadeOut and applyScaledVisible.
	 */
	protected float fadeScale = 0.9f;

	/** shows only the layers whose index lies between the two ids, inclusive */
	public void setLayerRange(NumberSpriteId layerId_from, NumberSpriteId layerId_to) {
		// Null slots are skipped and keep their current visibility. If from's ordinal exceeds
		// to's, every non-null layer is hidden.
		for (int szIndex = 0; szIndex < LayerId.ELayerIdRecord_Count.ordinal(); szIndex++) {
			if (layers.demoSteps[szIndex] != null) {
				// Both bounds are inclusive, so from 2 to 4 shows layers 2, 3 and 4.
				boolean inRange = ((layerId_from.ordinal() <= szIndex) && (szIndex <= layerId_to.ordinal()));
				layers.demoSteps[szIndex].drawing = inRange;
			}
		}
	}

	public void applyFadeIn(Tween tween) {
		tween.start(true, true, 4.0, -1, -1, 1.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f);
	}

	public void applyFadeOut(Tween tween) {
		tween.start(true, true, 4.0, -1, -1, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f);
	}


	public void applyVisible(Tween tween) {
		tween.scaleY = 1.0f;
		tween.scaleX = 1.0f;
		tween.rotation = 0.0f;
	}

	public void applyScaledFadeOut(Tween tween) {
		tween.start(true, true, 4.0, -1, -1, RecordStateBase.this.fadeScale, RecordStateBase.this.fadeScale, 1.0f, 0.0f, 0.0f, 0.0f);
	}

	public void applyScaledVisible(Tween tween) {
		tween.scaleY = 1.0f;
		tween.scaleX = RecordStateBase.this.fadeScale;
		tween.rotation = 0.0f;
	}
}
