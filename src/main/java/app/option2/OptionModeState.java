package app.option2;

/**
 * Handler 3, opened from Credit on the top menu: the two offsets that no other page sets
 * (options 6 and 7, optionTexts group 3). It has two rows, so the third row container stays
 * hidden while it runs. Back returns to handler 0.
 */
public class OptionModeState extends OptionGameScene {
	public OptionModeState() {
		this.rowIndices = new int[]{6, 7};
		this.group = 3;
	}

	@Override
	public boolean initialize() {
		super.initialize();
		view.judgeSprites[2].drawing = false;
		return true;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		view.judgeSprites[2].drawing = true;
	}
}
