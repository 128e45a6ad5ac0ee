package app.game;

/**
 * Integer pair; SongData fills one per chart.
 */
public class Point {
    public int x;
    public int y;
}
