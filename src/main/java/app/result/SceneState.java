/*
 * Abstract base for states of a CharaSelectMode: subclasses supply enter, update and exit, with
 * the owner fixed at construction.
 */
package app.result;

abstract class SceneState {
    SceneContext stage;
    final CharaSelectMode context;

    abstract boolean enter();

    abstract void exit();

    abstract boolean update();

    SceneState(CharaSelectMode context) {
        this.context = context;
    }
}
