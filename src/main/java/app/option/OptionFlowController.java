package app.option;

import app.demo.DemoSequence;
import app.option2.OptionMainScene;
import app.sprite.GameMode;
import app.sprite.Task;
import app.stage.SoundManager;

/**
 * Task for the Options screen. Its creator calls initialize; step runs OptionMainScene, and when
 * the scene ends, by either of its exits (counter 1 or 2), hands back to the title.
 */
public class OptionFlowController extends Task {
	OptionMainScene scene;

	@Override
	public boolean initialize() {
		scene = new OptionMainScene();
		return true;
	}

	@Override
	public boolean step() {
		// The scene initializes itself on its first step and finishes itself when it ends.
		if (scene.step()) {
			return true;
		}
		counter = GameMode.EGamemode_Demo.ordinal();
		parent = new DemoSequence();
		return false;
	}

	@Override
	public boolean update() {
		return true;
	}

	@Override
	public void lateUpdate() {
	}

	/**
	 * Stops the screen's music; the game loop calls it, since step is overridden.
	 */
	@Override
	public void onFinish() {
		SoundManager.getInstance().stopAll();
		scene = null;
	}
}
