/*
 * A scene state that does no work per frame. enter clears finished, and update always returns
 * true, so this state never stops itself.
 */
package app.result;

class ResultStateHandler extends SceneState
{
    boolean finished;
    final CharaSelectMode owner;

    ResultStateHandler(final CharaSelectMode charaSelectMode) {
        super(charaSelectMode);
        this.owner = charaSelectMode;
    }

    @Override
    public boolean enter() {
        this.finished = false;
        return true;
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean update() {
        return true;
    }
}
