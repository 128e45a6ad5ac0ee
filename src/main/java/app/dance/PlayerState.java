/*
 * Mutable per-player play state owned by a play field. It covers layout, hold timing and links to
 * a mate, second mate and partner context. Each link has its own index field.
 */
package app.dance;

public class PlayerState {

    final ArrowPlayField owner;

    public float offset;
    public float length;
    public float bottomY;
    public int segmentCount;
    public boolean active;
    public boolean holding;
    public boolean paired;
    public double holdTime;
    public int mateIndex;
    public int mateBIndex;
    public GameContext mate;
    public GameContext mateB;
    public GameContext partner;
    public int partnerIndex;
    /**
     * Every field keeps its Java default (zero, false or null) until the owner sets it.
     */
    public double startTime;

    public PlayerState(ArrowPlayField owner) {
        this.owner = owner;
    }
};
