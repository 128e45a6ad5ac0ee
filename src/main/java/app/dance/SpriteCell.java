package app.dance;

import app.character.FaceType;
import app.util.Stopwatch;

/**
 * Plain holder with no owner; reference fields start null and visible starts false.
 */
public class SpriteCell {
    public int layer;
    public Stopwatch texture;
    public FaceType sprite;
    public boolean visible;
};
