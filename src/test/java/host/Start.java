package host;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: runs the program under the host and prints what the host sees. It is left out of the
 * plain test run (its name is not *Test); start it with {@code mvn test -Dtest=Start}, optionally
 * with {@code -Dscript=FILE} or {@code -Dscript="tap 160 240; wait 100"}. Script lines (or ';'
 * parts; '#' starts a comment), coordinates in the 320x480 game screen:
 * {@code wait N} (frames, 30 ms each), {@code tap X Y}, {@code drag X0 Y0 X1 Y1 [FRAMES]},
 * {@code pause}, {@code resume}. Without a script it runs {@code wait 600}.
 */
@RunWith(HostRunner.class)
public class Start {

   @Test
   public void run() throws Exception {
      String script = System.getProperty("script", "wait 600");
      if (new File(script).isFile())
         script = new String(Files.readAllBytes(new File(script).toPath()), "UTF-8");
      Host host = Host.start(System.out);
      for (String line : script.split("[;\n]")) {
         String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
         if (w[0].isEmpty())
            continue;
         System.out.println("> " + String.join(" ", w) + "  (frame " + host.frame() + ")");
         switch (w[0]) {
         case "wait":
            host.frames(Integer.parseInt(w[1]));
            break;
         case "tap":
            host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
            break;
         case "drag":
            host.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]),
                  Float.parseFloat(w[4]), w.length > 5 ? Integer.parseInt(w[5]) : 10);
            break;
         case "pause":
            host.pause();
            break;
         case "resume":
            host.resume();
            break;
         default:
            throw new IllegalArgumentException("unknown script line: " + line);
         }
      }
      host.printSavedFiles(System.out);
   }
}
