package app.demo;

import app.dance.NormalGameState;
import app.dance.SongInfo;
import app.util.FadeOverlay;

/**
 * State that PlaydemoScene shares with its state handlers: the game, the fade, the song and the
 * start time.
 */
class SpriteSlot {
    final PlaydemoScene owner;
    NormalGameState texture;
    FadeOverlay bounds;
    SongInfo tint;
    double time;

    SpriteSlot(final PlaydemoScene task) {
        this.owner = task;
    }
}
