/*
 * A mutable rectangle with a frame number, tied to its owning DemoTutorialMode.
 */
package app.demo;

class SpriteRect {
    final DemoTutorialMode parent;
    float left;
    float top;
    float right;
    float bottom;
    int frame;

    SpriteRect(DemoTutorialMode demoTutorialMode) {
        this.parent = demoTutorialMode;
    }
}
