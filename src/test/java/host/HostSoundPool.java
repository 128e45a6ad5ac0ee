/*
 * Shadows SoundPool to remember a resource entry name for each sound id it loads, and reports each
 * play to Host as a sound line.
 */
package host;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/** Robolectric's SoundPool that also tells the host when it plays a sound (effects). */
@Implements(SoundPool.class)
public class HostSoundPool extends ShadowSoundPool {

   /**
    * Per pool, keyed by the id the base load returned.
    */
   private final Map<Integer, String> names = new HashMap<Integer, String>();

   @Override
   @Implementation
   protected int load(Context context, int resId, int priority) {
      int id = super.load(context, resId, priority);
      names.put(id, context.getResources().getResourceEntryName(resId));
      return id;
   }

   @Override
   @Implementation(minSdk = 34)
   protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate,
         int playerIId) {
      int stream = super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
      // An id not loaded through this load method, for example 7, is reported as "sound #7".
      Host.seen("sound " + (names.containsKey(soundID) ? names.get(soundID) : "#" + soundID));
      return stream;
   }
}
