/*
 * Places a character layer, with an id, x and y coordinates and a depth, all set by the
 * constructor.
 */
package app.result;

import app.character.CharaId;

public class PositionedLayer
{
    CharaId charaId;
    int x;
    int y;
    int depth;
    
    public PositionedLayer(final CharaId charaId, final int x, final int y, final int depth) {
            this.charaId = charaId;
            this.x = x;
            this.y = y;
            this.depth = depth;
    }
}
