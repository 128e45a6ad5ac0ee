package app.util;

import app.render.SpriteRenderer;

/**
 * Screen overlay for fade effects.
 */
public class FadeOverlay {

    private static FadeOverlay instance = null;

    /**
     * Each call resets the state, so fetching the instance cancels any running fade.
     */
    public static FadeOverlay getInstance() {
        if (instance == null)
            instance = new FadeOverlay();
        instance.reset();
        return instance;
    }

    /**
     * The next getInstance builds a new instance with a new sprite.
     */
    public static void destroy() {
        if (instance != null) {
            instance.releaseSprite();
            instance = null;
        }
    }

    /** Start and end colors for the fade */
    int fromColor, toColor;
    /** Start and end alphas for the fade */
    float startAlpha, endAlpha;
    /** Current alpha for the fade */
    float alpha;
    /** Render layer */
    public int layer;
    /** Fade timer */
    Stopwatch timer;
    /** Fade active flag */
    boolean active;
    /** Fade completion flag */
    boolean finished;

    /** Handle of the full-screen fade sprite */
    int spriteHandle;

    private FadeOverlay() {
        spriteHandle = SpriteRenderer.queueSpriteAt(320, 480, 2, 0, 0, 0, 0, "FadeSprite");
        timer = new Stopwatch();
    }

    private void reset() {
        SpriteRenderer.setSpriteRect(spriteHandle, 0.0f, 0.0f, 0.0f, 0.0f);
        // A zero duration keeps progress at 0, so the timer never reports finished until start
        // sets a duration.
        timer.setDurationMillis(0);
        active = false;
        alpha = 1;
        startAlpha = 1;
        fromColor = 0;
        toColor = 0xff000000;
        layer = 19;
        finished = false;
    }

    private void releaseSprite() {
        timer = null;
        SpriteRenderer.releaseSprite(spriteHandle);
    }

    /**
     * The mask removes sign extension: getAlpha(0xff000000) is 255, not -1.
     */
    public int getAlpha(int v) {
        return ((v >> 24) & 0xff);
    }

    public int getRed(int v) {
        return ((v >> 16) & 0xff);
    }

    public int getGreen(int v) {
        return ((v >> 8) & 0xff);
    }

    public int getBlue(int v) {
        return (v & 0xff);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Start a fade between two ARGB colors and two alpha values.
     *
     * @param duration Fade duration in frames at 30 per second
     * @param fromColor Start color (ARGB)
     * @param toColor End color (ARGB)
     * @param startAlpha Start alpha
     * @param endAlpha End alpha
     */
    public void start(double duration, int fromColor, int toColor, float startAlpha, float endAlpha) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;

        begin();
        // begin only sets flags. Setting the duration also restarts the timer, so progress starts
        // from 0. A duration of 30 lasts one second.
        timer.setDurationSeconds(duration);
    }

    /**
     * Fade out to black (type 0) or in from black (type 1).
     */
    public void fade(int duration, int type) {
        // Other types are ignored. Both alphas are 1, so alpha stays 1 and only the sprite color
        // fades.
        if (type == 0)
            start(duration, 0x00000000, 0xff000000, 1, 1);
        else if (type == 1)
            start(duration, 0xff000000, 0x00000000, 1, 1);
    }

    /**
     * Update fade animation state (time-scaled interpolation).
     */
    public void update() {
        if (!active)
            return;

        // When the timer ends, finished is set. The next call clears active but still writes the
        // end color once more; after that, updates stop.
        if (finished) {
            active = false;
            finished = false;
        }

        float delta = timer.progress();

        int startA = getAlpha(fromColor);
        int endA = getAlpha(toColor);
        // Each channel is interpolated on its own: alpha going from 0 to 255 at progress 0.5 gives
        // 127.
        int newAlpha = (int) (startA + ((endA - startA) * delta));
        int startR = getRed(fromColor);
        int endR = getRed(toColor);
        int newR = (int) (startR + ((endR - startR) * delta));
        int startG = getGreen(fromColor);
        int endG = getGreen(toColor);
        int newG = (int) (startG + ((endG - startG) * delta));
        int startB = getBlue(fromColor);
        int endB = getBlue(toColor);
        int newB = (int) (startB + ((endB - startB) * delta));
        SpriteRenderer.setSpriteRect(spriteHandle, (newR) / 255.0f, (newG) / 255.0f, (newB) / 255.0f, (newAlpha) / 255.0f);

        float diffAlpha = endAlpha - startAlpha;
        alpha = startAlpha + (diffAlpha * delta);

        if (timer.isFinished())
            finished = true;
    }

    /**
     * Draw the fade overlay.
     */
    public void draw() {
        // alpha is the value update last computed; before any update it is the reset value 1.
        SpriteRenderer.drawSprite(spriteHandle, 18, 0, 0, 0, 1, alpha, alpha, 0, layer);
    }

    /**
     * Begin fade.
     */
    public void begin() {
        active = true;
        finished = false;
    }
}
