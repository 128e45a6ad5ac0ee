/*
 * Records every string drawn on a Canvas so a test can check the text the program shows. Each
 * drawText override appends the string to one shared static list and then hands the call to
 * Robolectric's legacy canvas, so drawing goes on as before. The nested runner adds this shadow to
 * the ones HostRunner already installs. Nothing here clears the list.
 */
package app.information;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

import host.HostRunner;

/**
 * Robolectric's Canvas that also keeps each string drawn, so a test sees the text the program
 * shows. Run the test with {@code @RunWith(TextCanvas.Runner.class)}.
 */
@Implements(Canvas.class)
public class TextCanvas extends ShadowLegacyCanvas {

   /**
    * Static and synchronized, so text from every canvas lands in one list that tests can read
    * while frames are drawn.
    */
   static final List<String> drawn = Collections.synchronizedList(new ArrayList<String>());

   /** HostRunner with this shadow added. */
   public static class Runner extends HostRunner {
      public Runner(Class<?> testClass) throws InitializationError {
         super(testClass);
      }

      @Override
      protected Class<?>[] getExtraShadows(FrameworkMethod method) {
         Class<?>[] shadows = super.getExtraShadows(method);
         // The array gets one more slot and TextCanvas goes last, after every shadow the parent
         // supplied.
         shadows = Arrays.copyOf(shadows, shadows.length + 1);
         shadows[shadows.length - 1] = TextCanvas.class;
         return shadows;
      }
   }

   @Override
   @Implementation
   protected void drawText(String text, float x, float y, Paint paint) {
      drawn.add(text);
      super.drawText(text, x, y, paint);
   }

   @Override
   @Implementation
   protected void drawText(String text, int start, int end, float x, float y, Paint paint) {
      // Only the drawn range is kept: start 1 and end 4 on "Score" store "cor".
      drawn.add(text.substring(start, end));
      super.drawText(text, start, end, x, y, paint);
   }
}
