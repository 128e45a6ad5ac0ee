package app.demo;

/**
 * A page of the title screen. TitleScreen initializes it, updates it each frame and reads result:
 * 0 stays on the page, any other value is the page's return code.
 */
public abstract class SceneState {
    StageSetup data;
    int result;

    public abstract boolean initialize();

    public abstract boolean update();

    public abstract void lateUpdate();

    public abstract void onFinish();
}
