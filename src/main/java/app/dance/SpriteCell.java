package app.dance;

import app.character.FaceType;
import app.util.Stopwatch;

/**
 * Plain holder with no owner; reference fields start null and smileReady starts false.
 */
public class SpriteCell {
    public int durationMs;
    public Stopwatch timer;
    public FaceType face;
    public boolean smileReady;
};
