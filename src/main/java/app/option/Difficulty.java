package app.option;

/**
 * Game level set on the Options screen (labels EOptionString_GameLevel1 onward, one per value).
 * ArrowPlayField takes getIndex() + 1 as its judge rank 1..8, with Normal at rank 4.
 */
public enum Difficulty {
    Level1,
    Level2,
    Level3,
    Normal,
    Level5,
    Level6,
    Level7,
    Level8;

    public int getIndex() {
        return ordinal();
    }

    public static Difficulty fromOrdinal(int ordinal) {
        return values()[ordinal];
    }

    /** Next level, wrapping to the first. */
    public Difficulty next() {
        return values()[(ordinal() + 1) % values().length];
    }

    /** Previous level, wrapping to the last. */
    public Difficulty previous() {
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
