package app.render;

import java.util.ArrayList;

/**
 * Holds items with a start and count window; playOnce starts false.
 */
public class Batch {
   ArrayList items = new ArrayList();
   int start = 0;
   int count = 0;
   boolean playOnce = false;
}
