/*
 * Drives an option menu on a shared OptionScreenState view: static tables give each option group's
 * row texts, arrow layout and screen coordinates, and the methods set that view's cursor, arrows,
 * labels and sprites to match. Settings live in view.background, are stepped with wrap-around by
 * incrementOption and decrementOption, and are turned into display text by getOptionValueText.
 * view must be assigned before any method runs. selectOption starts timers[4], which fadeIndicator
 * swings back and forth to pulse the selected row; showIndicator starts timers[5] and [6], which
 * hideIndicator plays out step by step.
 */
package app.option2;

import app.sprite.Task;
import app.game.GameUtil;
import app.game.MusicIndex;
import app.dance.NoteStyle;
import app.util.PointF;
import app.render.Vec2;
import app.sprite2.TextActor;
import app.sprite2.Tween;

public abstract class OptionMenuState extends Task {
	public OptionScreenState view;
	protected boolean localized;
	/**
	 * Read by index: 0, 1 and 3 build the cursor y, 5 and 6 the left arrow x, 7 the right arrow x,
	 * 8 and 9 the option label x, and 10 the arrow y.
	 */
	protected static final Vec2[] layoutPositions = new Vec2[]{new Vec2(0, 78), new Vec2(0, 49), new Vec2(10, 6), new Vec2(0, -3), new Vec2(40, 342), new Vec2(197, 85), new Vec2(133, 85), new Vec2(305, 85), new Vec2(204, 85), new Vec2(140, 85), new Vec2(0, 9)};
	/**
	 * One array per option group; each entry supplies both the row's label and its description,
	 * and the array's length sets how many rows refreshRowTexts fills.
	 */
	private static final OptionString[][] optionTexts = new OptionString[][]{{OptionString.EOptionString_GameOption, OptionString.EOptionString_GraphicOption, OptionString.EOptionString_Credit}, {OptionString.EOptionString_GameLevel, OptionString.EOptionString_GameOver, OptionString.EOptionString_StageNum}, {OptionString.EOptionString_Dancer, OptionString.EOptionString_BackGround, OptionString.EOptionString_Arrow}, {OptionString.EOptionString_PrimaryOffset, OptionString.EOptionString_SecondaryOffset}};
	// -1: the row has no value arrows; otherwise 0 or 1 picks the arrow layout
	private static final int[][] optionDirections = new int[][]{{-1, -1, -1}, {1, 1, 1}, {0, 0, 0}, {0, 0}};

	public OptionMenuState() {
		// localized is passed to every OptionString lookup and also changes the left arrow
		// position for group 1 in selectOption.
		this.localized = GameUtil.isDebugMode();
	}

	/**
	 * Gives an explicit sign and two decimals, with exact zero printed as "0"; e.g. -2.4 gives
	 * "-2.40" and 1.2 gives "+1.20".
	 */
	private String formatSigned(float value) {
		return 0.0F < value?String.format("+%.2f", new Object[]{Float.valueOf(value)}):(value < 0.0F?String.format("-%.2f", new Object[]{Float.valueOf(-value)}):String.format("%d", new Object[]{Integer.valueOf(0)}));
	}

	/**
	 * Wraps to 0 at count, e.g. index 4 with count 5 gives 0.
	 */
	private int nextIndex(int index, int count) {
		return (index + 1) % count;
	}

	/**
	 * Wraps from 0 to count - 1, e.g. 0 with count 21 gives 20.
	 */
	private int prevIndex(int index, int count) {
		return index - 1 < 0?count - 1:index - 1;
	}

	/**
	 * Rows past the group's length are not touched, so they keep whatever text an earlier group
	 * left in them.
	 */
	public void refreshRowTexts(int group) {
		for(int row = 0; row < optionTexts[group].length; ++row) {
			this.view.gaugeLabels[row].setText(OptionString.getLabel(optionTexts[group][row], this.localized), new PointF(512.0F, 32.0F), 0, "HiraKakuProN-W3", 16.0F, 2, 1.0F, 1.0F, 1.0F, 1.0F, "OptionMainStateBase");
		}

		for(int row = 0; row < optionTexts[group].length; ++row) {
			this.view.valueLabels[row].setText(OptionString.getDescription(optionTexts[group][row], this.localized), new PointF(512.0F, 128.0F), 0, "HiraKakuProN-W3", 16.0F, 2, 1.0F, 1.0F, 1.0F, 1.0F, "OptionMainStateBase");
		}

		for(int row = 0; row < optionTexts[group].length; ++row) {
			TextActor label = this.view.optionLabels[row];
			// Direction 0 takes x from layoutPositions[8] (204) and direction 1 from [9] (140); y
			// is fixed at 6.
			if(optionDirections[group][row] != -1) {
				label.setPositionFloat(layoutPositions[optionDirections[group][row] == 0?8:9].x, 6.0F, 0.0F);
				label.enabled = true;
			} else {
				label.enabled = false;
			}
		}
	}

	/**
	 * Only sprites 0 and 1 are considered, each drawn when its index lies in first..last
	 * inclusive, so (1, 1) shows just sprite 1 and (1, 0) hides both.
	 */
	public void setVisibleRange(int first, int last) {
		for(int index = 0; index < 2; ++index) {
			boolean visible = first <= index && index <= last;
			this.view.dancerSprites[index].drawing = visible;
		}

	}

	public void selectOption(int row, int rowCount, int group) {
		// Clears every row's highlight first, so only the row chosen here ends up highlighted.
		this.resetRows(rowCount);
		this.view.selected = row;
		this.view.arrowGroupC[row].enabled = true;
		Tween cursorTween = this.view.arrowGroupA[0];
		// Row y is 78 + 49 * row - 3, e.g. row 2 gives 173.
		int cursorY = (int)(layoutPositions[0].y + layoutPositions[1].y * (float)row + layoutPositions[3].y);
		cursorTween.enabled = true;
		this.view.cursorSprite.setPosition(0, cursorY);
		this.view.gaugeLabels[row].setColor(1.0F, 1.0F, 0.3F, 1.0F);
		this.view.valueLabels[row].enabled = true;
		int arrowY = (int)layoutPositions[10].y;
		// Arrows sit at y 9; rowStep.x is 0 in the table, so the row term adds nothing and the
		// left arrow lands at 197 (direction 0) or 133 (direction 1), the right at 305.
		if(optionDirections[group][row] != -1) {
			Tween leftArrow = this.view.arrowGroupA[1];
			Vec2 arrowBase = layoutPositions[optionDirections[group][row] == 0?5:6];
			Vec2 rowStep = layoutPositions[1];
			if(this.localized && group == 1) {
				leftArrow.setPosition(162, arrowY, 0);
			} else {
				leftArrow.setPositionFloat(arrowBase.x + rowStep.x * (float)row, (float)arrowY, 0.0F);
			}

			leftArrow.enabled = true;
			Tween rightArrow = this.view.arrowGroupA[2];
			rightArrow.setPositionFloat(rowStep.x * (float)row + (layoutPositions[7]).x, (float)arrowY, 0.0F);
			rightArrow.enabled = true;
			this.view.dancerSprites[1].drawing = true;
		} else {
			this.view.arrowGroupA[1].enabled = false;
			this.view.arrowGroupA[2].enabled = false;
			this.view.dancerSprites[1].drawing = true;
		}

		// fadeIndicator reads this timer as an angle to pulse this row's arrowGroupC marker.
		this.view.timers[4].start(0.0F, 90.0F, 8);
	}

	/**
	 * Forward puts ±320 in moveTo's first offset, backward in its third, and view.finished picks
	 * the sign; e.g. forward with finished false uses {-320, 0, 0, 0}, backward with finished true
	 * uses {0, 0, -320, 0}.
	 */
	public void slideColumns(int first, int last, boolean forward) {
		int[][] offsets = new int[][]{{320, 0, 0, 0}, {-320, 0, 0, 0}, {0, 0, -320, 0}, {0, 0, 320, 0}};
		int base = forward?0:2;
		int[] offset = offsets[!this.view.finished?base + 1:base];

		for(int index = first; index <= last; ++index) {
			this.view.dancerSprites[index].moveTo(4.0D, offset[0], offset[1], offset[2], offset[3]);
		}

	}

	/**
	 * Returns -1 for a row without arrows, else the 0 or 1 layout choice; group and row must lie
	 * within the tables.
	 */
	public int getDirection(int group, int row) {
		return optionDirections[group][row];
	}

	/**
	 * Always walks rows 0 to 2, so the view arrays need at least three entries; rows at or past
	 * rowCount only have their base and selection markers switched off, leaving arrowGroupD as it
	 * was.
	 */
	public void resetRows(int rowCount) {
		for(int row = 0; row < 3; ++row) {
			if(row < rowCount) {
				this.view.arrowGroupB[row].enabled = true;
				this.view.arrowGroupC[row].enabled = false;
				this.view.arrowGroupD[row].enabled = false;
				this.view.arrowGroupC[row].setAlpha(255);
			} else {
				this.view.arrowGroupB[row].enabled = false;
				this.view.arrowGroupC[row].enabled = false;
			}

			this.view.gaugeLabels[row].setColor(1.0F, 1.0F, 1.0F, 1.0F);
			this.view.valueLabels[row].enabled = false;
		}

	}

	/**
	 * Each value is shown by adding the setting to the ordinal of a first OptionString entry, so
	 * the enum must keep each setting's strings consecutive and in value order; unknown options
	 * give null.
	 */
	public String getOptionValueText(int option) {
		String text;
		switch(option) {
			case 0:
				text = OptionString.getLabel(OptionString.EOptionString_GameLevel1.ordinal() + this.view.background.gameLevel.ordinal(), this.localized);
				break;
			case 1:
				// gameOver 0 maps to the entry after EOptionString_GameOverOn and any nonzero
				// value to GameOverOn itself; dancer uses the same inverted mapping.
				text = OptionString.getLabel(OptionString.EOptionString_GameOverOn.ordinal() + (this.view.background.gameOver == 0?1:0), this.localized);
				break;
			case 2:
				text = OptionString.getLabel(OptionString.EOptionString_StageNum1.ordinal() + this.view.background.stageNum, this.localized);
				break;
			case 3:
				text = OptionString.getLabel(OptionString.EOptionString_DancerOn.ordinal() + (this.view.background.dancer == 0?1:0), this.localized);
				break;
			case 4:
				// backgroundLevel runs 0 to 20 in steps of 5 percent, e.g. 7 gives "35％".
				text = String.format("%d％", new Object[]{Integer.valueOf(this.view.background.backgroundLevel * 5)});
				break;
			case 5:
				text = OptionString.getLabel(OptionString.EOptionString_ArrowVivid.ordinal() + this.view.background.index, this.localized);
				break;
			case 6:
				// Offsets 0 to 30 map to -6 through about +6 in steps of 0.4, e.g. 10 shows
				// "-2.00".
				text = this.formatSigned(-6.0F + 0.4F * (float)this.view.background.primaryOffset);
				break;
			case 7:
				text = this.formatSigned(-6.0F + 0.4F * (float)this.view.background.secondaryOffset);
				break;
			default:
				text = null;
		}

		return text;
	}

	/**
	 * Ranges are gameOver and dancer 0..1, stageNum 0..4, backgroundLevel 0..20, index 0 to
	 * NoteStyle.Count's ordinal minus 1, and both offsets 0..30; gameLevel uses its own next(),
	 * and unknown options change nothing.
	 */
	public void incrementOption(int option) {
		switch(option) {
			case 0:
				this.view.background.gameLevel = this.view.background.gameLevel.next();
				break;
			case 1:
				this.view.background.gameOver = this.nextIndex(this.view.background.gameOver, 2);
				break;
			case 2:
				this.view.background.stageNum = this.nextIndex(this.view.background.stageNum, 5);
				break;
			case 3:
				this.view.background.dancer = this.nextIndex(this.view.background.dancer, 2);
				break;
			case 4:
				this.view.background.backgroundLevel = this.nextIndex(this.view.background.backgroundLevel, 21);
				break;
			case 5:
				this.view.background.index = this.nextIndex(this.view.background.index, NoteStyle.Count.ordinal());
				break;
			case 6:
				this.view.background.primaryOffset = this.nextIndex(this.view.background.primaryOffset, 31);
				break;
			case 7:
				this.view.background.secondaryOffset = this.nextIndex(this.view.background.secondaryOffset, 31);
		}

	}

	/**
	 * Wraps from 0 to the top of each range, e.g. stageNum 0 becomes 4.
	 */
	public void decrementOption(int option) {
		switch(option) {
			case 0:
				this.view.background.gameLevel = this.view.background.gameLevel.previous();
				break;
			case 1:
				this.view.background.gameOver = this.prevIndex(this.view.background.gameOver, 2);
				break;
			case 2:
				this.view.background.stageNum = this.prevIndex(this.view.background.stageNum, 5);
				break;
			case 3:
				this.view.background.dancer = this.prevIndex(this.view.background.dancer, 2);
				break;
			case 4:
				this.view.background.backgroundLevel = this.prevIndex(this.view.background.backgroundLevel, 21);
				break;
			case 5:
				this.view.background.index = this.prevIndex(this.view.background.index, NoteStyle.Count.ordinal());
				break;
			case 6:
				this.view.background.primaryOffset = this.prevIndex(this.view.background.primaryOffset, 31);
				break;
			case 7:
				this.view.background.secondaryOffset = this.prevIndex(this.view.background.secondaryOffset, 31);
		}

	}

	/**
	 * Releases the labels of all three rows regardless of how many the current group uses.
	 */
	public void updateAnimations() {
		for(int row = 0; row < 3; ++row) {
			this.view.gaugeLabels[row].release();
			this.view.valueLabels[row].release();
		}

	}

	/**
	 * Once timers[4] stops it restarts 0 to 90 if it rests at 0, otherwise 90 to 0, so the angle
	 * swings back and forth. The alpha uses the angle read before update, so it lags the timer by
	 * one step.
	 */
	public void fadeIndicator(int row) {
		int angle = (int)this.view.timers[4].getValue();
		if(!this.view.timers[4].isAnimating()) {
			if(angle == 0) {
				this.view.timers[4].start(0.0F, 90.0F, 8);
			} else {
				this.view.timers[4].start(90.0F, 0.0F, 8);
			}
		}

		this.view.timers[4].update();
		this.view.arrowGroupC[row].setAlpha((int)(Math.cos(MusicIndex.toRadians((double)angle)) * 255.0D));
	}

	/**
	 * Resets the row's indicator to full size and opacity, then starts timers[6] scaling 1 to 3
	 * and timers[5] fading 255 to 0, both over 4.
	 */
	public void showIndicator(int row) {
		this.view.arrowGroupD[row].scaleX = 1.0F;
		this.view.arrowGroupD[row].scaleY = 1.0F;
		this.view.arrowGroupD[row].enabled = true;
		this.view.arrowGroupD[row].setAlpha(255);
		this.view.timers[6].start(1.0F, 3.0F, 4);
		this.view.timers[5].start(255.0F, 0.0F, 4);
	}

	/**
	 * Call after showIndicator: applies the current scale and alpha, then advances both timers, so
	 * the indicator grows while fading; the sprite itself stays enabled.
	 */
	public void hideIndicator(int row) {
		this.view.arrowGroupD[row].scaleX = this.view.timers[6].getValue();
		this.view.arrowGroupD[row].scaleY = this.view.timers[6].getValue();
		this.view.arrowGroupD[row].setAlpha((int)this.view.timers[5].getValue());
		this.view.timers[6].update();
		this.view.timers[5].update();
	}
}
