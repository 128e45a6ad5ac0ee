package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FloatAnimatorTest {

    /** The title menu sends lane 0 off first: the first update gives the start, step n the target. */
    @Test
    public void rampsFromStartToTargetThenStops() {
        FloatAnimator a = new FloatAnimator();
        a.start(0, 22, 22);
        assertEquals(0, a.update(), 0);
        assertEquals(1, a.update(), 0);
        for (int i = 2; i < 22; i++)
            a.update();
        assertTrue(a.isAnimating());
        assertEquals(22, a.update(), 0);
        assertFalse(a.isAnimating());
        assertEquals(22, a.update(), 0);

        a.start(255, 0, 0);
        assertEquals(0, a.getValue(), 0);
    }
}
