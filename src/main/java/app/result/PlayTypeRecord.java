/*
 * Groups a play type with a combo and a score.
 */
package app.result;

import app.game.GamePlayType;

public class PlayTypeRecord
{
    GamePlayType playType;
    int combo;
    int score;
}
