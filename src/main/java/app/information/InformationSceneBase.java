package app.information;

import app.render.Vec2;
import app.sprite.Task;

public abstract class InformationSceneBase extends Task {
	/**
	 * Looked up without range checks, so the index must be 0 to 5.
	 */
	static int[] depthTable = {17, 17, 13, 15, 13, 13};
	static int[] depthTableAlt = {17, 17, 16, 14, 14, 15};
	public InformationScreenState state;
	/**
	 * Indexed by PositionId2 ordinals, for the entry list and the detail page. MenuColorPanel is
	 * the first entry row and MenuOffset the step to the next; the other Menu entries are relative
	 * to a row. Slots no page shows stay at 0, 0.
	 */
	static Vec2[] positions = {
			new Vec2(0, 0), new Vec2(0, 0), new Vec2(0, 0), new Vec2(0, 0),
			new Vec2(0, 84), new Vec2(0, -3), new Vec2(274, 6), new Vec2(10, 3), new Vec2(0, 36),
			new Vec2(0, 0), new Vec2(0, 60), new Vec2(0, 0), new Vec2(3, 92),
			new Vec2(0, 0), new Vec2(0, 0), new Vec2(0, 0), new Vec2(0, 0),
			new Vec2(290, 52), new Vec2(290, 404), new Vec2(293, 58), new Vec2(293, 410),
			new Vec2(10, 64), new Vec2(16, 104), new Vec2(0, 0),
	};

	public void animateLayers(LayerId first, LayerId last, boolean forward) {
		int[][] offsets = {{320, 0, 0, 0}, {-320, 0, 0, 0}, {0, 0, -320, 0}, {0, 0, 320, 0}};
		// forward picks the first or third row. With slideIn false the second or fourth row is
		// used instead, which is the same axis with the sign flipped.
		int[] offset = forward ? offsets[0] : offsets[2];
		if (!state.slideIn) {
			offset = forward ? offsets[1] : offsets[3];
		}
		// Moves every layer from first to last inclusive.
		for (int ordinal = first.ordinal(); ordinal <= last.ordinal(); ++ordinal) {
			state.layerSprites[ordinal].moveTo(4.0, offset[0], offset[1],
					offset[2], offset[3]);
		}
	}

	public int getDepthOrder(int index) {
		return depthTable[index];
	}

	@Override
	public abstract boolean update();

	public int getDepthOrderAlt(int index) {
		return depthTableAlt[index];
	}

	@Override
	public abstract boolean initialize();

	@Override
	public abstract void onFinish();
}
