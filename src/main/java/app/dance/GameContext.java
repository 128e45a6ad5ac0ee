/*
 * Mutable record of per-note and per-lane play data tied to the ArrowPlayField passed in; every
 * field except owner is public and set by whoever holds the object.
 */
package app.dance;

import app.render.Rect2;

public class GameContext
{
    final ArrowPlayField owner;

    /**
     * Starts with direction at the Count sentinel, a PlayerState bound to the same field, and a
     * four-slot tints array whose slots stay null.
     */
    public GameContext(ArrowPlayField arrowPlayField)
    {
        owner = arrowPlayField;
        this.direction = ArrowDirection.Count;
        freeze = new PlayerState(owner);
        tints = new Rect2[4];
    }

    public double time;
    public int tickCount;
    public double endTime;
    public NoteType noteType;
    public double y;
    public boolean triggered;
    public int startTick;
    public int endTick;
    public boolean judged;
    public ArrowDirection direction;
    public NoteDivision division;
    public int state;
    public int index;
    public PlayerState freeze;
    public float alphaValue;
    public float scale;
    public int noteCount;
    public int beatIndex;
    public int measureIndex;
    public Rect2 tints[];
    public int laneMask;
    public int freezeMask;
    public int hitLane;
    public int sprite;
    public int x;
    public double velocity;
    public double offsetX;
    public float startOffset;
}
