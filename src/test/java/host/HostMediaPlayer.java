/*
 * Shadows MediaPlayer so that each start that reaches STARTED is reported to Host as a sound line
 * and remembered in a shared list. playing() later reads that list and names only players still in
 * STARTED.
 */
package host;

import java.util.ArrayList;
import java.util.List;

import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's MediaPlayer that also tells the host when it starts (music). */
@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {

   /**
    * Shared by all players, so every access locks on the list itself; entries whose state changed
    * remain and are filtered when read.
    */
   static final List<HostMediaPlayer> started = new ArrayList<HostMediaPlayer>();

   @Override
   @Implementation
   protected void start() {
      super.start();
      if (getState() == State.STARTED) {
         synchronized (started) {
            if (!started.contains(this))
               started.add(this);
         }
         Host.seen("sound " + name());
      }
   }

   String name() {
      // Uses the resource entry name when a resource id was set, otherwise the data source as
      // text.
      return getSourceResId() != 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(getSourceResId())
            : String.valueOf(getDataSource());
   }

   /** Names of the players now playing. */
   static List<String> playing() {
      List<String> names = new ArrayList<String>();
      synchronized (started) {
         for (HostMediaPlayer p : started)
            if (p.getState() == State.STARTED)
               names.add(p.name());
      }
      return names;
   }
}
