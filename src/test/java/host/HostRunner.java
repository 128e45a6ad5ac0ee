package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner for tests that use {@link Host}: it adds the shadows through which the host
 * sees each sound start. Use {@code @RunWith(HostRunner.class)}.
 */
public class HostRunner extends RobolectricTestRunner {

   public HostRunner(Class<?> testClass) throws InitializationError {
      super(testClass);
   }

   @Override
   protected Class<?>[] getExtraShadows(FrameworkMethod method) {
      return new Class<?>[] { HostMediaPlayer.class, HostSoundPool.class };
   }
}
