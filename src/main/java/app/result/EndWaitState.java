package app.result;

/** Runs the stage graphic until it is no longer active. */
class EndWaitState extends SceneState {
	final CharaSelectMode owner;
	EndWaitState(CharaSelectMode owner) { super(owner); this.owner = owner; }

	@Override
	public boolean enter() {
		stage.graphic.fade(10, 1);
		stage.graphic.begin();
		return true;
	}

	@Override
	public void exit() {}

	@Override
	public boolean update() {
		stage.graphic.update();
		stage.graphic.draw();
		// Returns true while the graphic stays active; update and draw still run on the final
		// call.
		return stage.graphic.isActive();
	}
}
