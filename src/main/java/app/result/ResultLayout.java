package app.result;

import app.container.Container;
import app.util.Stopwatch;

/**
 * The fields are package-private and have no initializers, so the arrays start null and the window
 * scales start at 0 until something assigns them.
 */
public class ResultLayout {
   Container[] sprites;
   Stopwatch[] frames;
   ResultMoveStatus[] anims;
   float windowScaleX;
   float windowScaleY;
   float windowTargetScaleY;
}
