package app.result;

import app.container.Container;
import app.util.Stopwatch;

/**
 * The fields are package-private and have no initializers, so the arrays start null and the origin
 * starts at 0, 0, 0 until something assigns them.
 */
public class ResultLayout {
   Container[] sprites;
   Stopwatch[] frames;
   ResultMoveStatus[] anims;
   float originX;
   float originY;
   float originZ;
}
