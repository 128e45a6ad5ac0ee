/*
 * Holds a tutorial stage's index, stopwatch, and arrays of containers, tweens, lanes and text
 * actors, with no behaviour of its own.
 */
package app.demo;

import app.util.Stopwatch;
import app.container.Container;
import app.sprite2.TextActor;
import app.sprite2.Tween;

class StageSetup {
    int index;
    Stopwatch timer;
    Container[] bodies;
    Tween[] arrowSets;
    int[] lanes;
    TextActor[] steps;
}
