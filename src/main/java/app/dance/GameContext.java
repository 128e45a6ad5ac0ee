package app.dance;

import app.render.Rect2;

public class GameContext
{
    final ArrowPlayField owner;

    public GameContext(ArrowPlayField arrowPlayField)
    {
        owner = arrowPlayField;
        // Count marks that no lane has been assigned yet.
        this.direction = ArrowDirection.Count;
        playerState = new PlayerState(owner);
        // Four slots that remain null until they are filled elsewhere.
        rects = new Rect2[4];
    }

    public double startTime;
    public int tickCount;
    public double endTime;
    public NoteType noteType;
    public double positionY;
    public boolean active;
    public int startTick;
    public int endTick;
    public boolean done;
    public ArrowDirection direction;
    public NoteDivision division;
    public int state;
    public int arrowIndex;
    public PlayerState playerState;
    public float alpha;
    public double scale;
    public int noteCount;
    public int beatIndex;
    public int measureIndex;
    public Rect2 rects[];
}
