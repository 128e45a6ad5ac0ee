package app.result;

/** Moves the back menu on setup and does not keep running. */
class StandbyState extends ModeState {
	final GameManageMode owner;
	StandbyState(GameManageMode owner) {
		super(owner);
		this.owner = owner;
	}
	@Override
	public boolean run() {
		scene.commonMenu.moveBackButton(10, 0);
		scene.commonMenu.updateBackButtonPulse();
		return true;
	}
	@Override
	void reset() { /* nothing to clean up */ }
	/**
	 * Always false, so by the base contract this state does not keep running.
	 */
	@Override
	boolean isComplete() { return false; }
}
