package app.option2;

import app.container.Container;
import app.game.CommonMenu;
import app.option.OptionSettings;
import app.sprite2.ImageActor;
import app.sprite2.TextActor;
import app.sprite2.Tween;
import app.util.EasedFloat;
import app.util.FloatAnimator;

/**
 * Mutable state shared by OptionMainScene and its page handlers. cursor is the running handler
 * and exitIndex the one asked for (4 and 5 leave the screen, -1 none); state is the running
 * handler's phase.
 */
public class OptionScreenState {
	int cursor;
	int exitIndex;
	int selected;
	int confirmed;
	int frame;
	int state;
	boolean busy;
	boolean finished;
	/** Working copy of the settings; OptionMainScene writes it back when the screen ends. */
	OptionSettings background = new OptionSettings();
	CommonMenu input;
	Container[] dancerSprites;
	Container[] judgeSprites;
	Container cursorSprite;
	Tween[] arrowGroupA;
	Tween[] arrowGroupB;
	Tween[] arrowGroupC;
	Tween[] arrowGroupD;
	TextActor[] gaugeLabels;
	TextActor[] optionLabels;
	TextActor[] valueLabels;
	ImageActor[] timingMarkers;
	FloatAnimator[] timers;
	EasedFloat[] tweens;
	int[] offsets;
}
