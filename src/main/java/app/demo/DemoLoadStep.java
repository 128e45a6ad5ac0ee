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
        // The first call only advances the owner's state and reports finished. Later calls report
        // whatever initialize returns.
        if (!this.started) {
            this.context.owner2.advanceState();
            this.context.owner2.onFinish();
            this.started = true;
            return true;
        }
        this.context.owner2.onFinish();
        return this.context.owner2.initialize();
    }

    @Override
    public void tick() {
        this.context.owner2.step();
    }
}
