package app.demo;

class DemoLoadStep extends PlaydemoState2 {
    final PlaydemoScene owner2;
    boolean started = false;
    
    DemoLoadStep(PlaydemoScene owner) {
        super(owner);
        this.owner2 = owner;
    }

    @Override
    public boolean isFinished() {
        // The first call starts the fade-in and stays. Later calls stay while the fade is active,
        // as EndState does for the fade-out.
        if (!this.started) {
            this.context.bounds.begin();
            this.context.bounds.update();
            this.started = true;
            return true;
        }
        this.context.bounds.update();
        return this.context.bounds.isActive();
    }

    @Override
    public void tick() {
        this.context.bounds.draw();
    }
}
