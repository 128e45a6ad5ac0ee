package app.dance;

/**
 * Per-player drawing state; owner is fixed at construction and every other field starts at the
 * Java default.
 */
public class PlayerState {

    final ArrowPlayField owner;

    public float offsetX;
    public float offsetY;
    public float scale;
    public int frame;
    public boolean reversed;
    public boolean flipped;
    public boolean looping;
    public double elapsed;
    public int count;
    public int index;
    public Texture topSprite;
    public Texture bottomSprite;
    public Texture middleSprite;
    public int total;
    public double rate;

    public PlayerState(ArrowPlayField owner) {
        this.owner = owner;
    }
};
