/*
 * Data holder that pairs a lane and a beat range from startBeat to endBeat with a layer kind and
 * an owner; the constructor stores its arguments without checking them.
 */
package app.demo;

class Marker {
    TutorialSpriteLoadId owner;
    int lane;
    int startBeat;
    int endBeat;
    TutorialLayerId kind;

    public Marker(final TutorialSpriteLoadId scene, int lane, int startBeat, int endBeat, final TutorialLayerId kind) {
        this.owner = scene;
        this.lane = lane;
        this.startBeat = startBeat;
        this.endBeat = endBeat;
        this.kind = kind;
    }
}
