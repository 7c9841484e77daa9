/*
 * Drives one Robolectric run of the app through AppDriver: the step list is parsed first, earlier
 * screenshots are cleared, then the app starts and the screen is shown once at the start and once
 * after every step. The driver is stopped in the finally block, so the server and app are shut
 * down even when a step throws something other than StepFailed.
 */
package in.fennolix.android.driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the shop server and the app and runs the steps given in system property "steps" (a file, or steps
 * separated by ';' or new lines; lines starting with # are skipped), printing the screen after the start and after
 * each step and saving it as target/screens/NN.png. Steps (ID#N: the Nth view with that id): tap ID-OR-TEXT, type
 * ID TEXT, enter ID (the keyboard's action key), rate ID STARS (a rating bar), scroll ID (to its end), pull ID (a
 * finger dragged down it, to refresh), drawer ITEM, back, wait [ms], server down|up (the shop server, same port),
 * relaunch (the app again from SplashActivity).
 * Run: mvn -B -q test -Dtest=AppRun -Dsteps="tap Skip login;drawer My Orders;back".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppDriver.FinishAffinity.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        String arg = System.getProperty("steps", "");
        File file = new File(arg);
        // The property counts as a path only when it names an existing file; otherwise its own
        // text is the steps, and an empty property gives no steps, only the start screen.
        String text = !arg.isEmpty() && file.isFile()
                ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : arg;
        List<String> steps = new ArrayList<>();
        // Splitting on ';' means a step's text can never contain one; trim also drops a '\r' left
        // by Windows line ends in a steps file.
        for (String s : text.split("[;\n]")) {
            if (!s.trim().isEmpty() && !s.trim().startsWith("#")) {
                steps.add(s.trim());
            }
        }
        File dir = new File("target/screens");
        // listFiles gives null when target/screens does not exist yet, hence the empty array;
        // clearing keeps the folder to this run's screenshots only.
        File[] old = dir.listFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        AppDriver driver = new AppDriver();
        try {
            driver.start();
            System.out.println("\n#00 start");
            show(driver, 0);
            for (int i = 0; i < steps.size(); i++) {
                // Step i is printed as number i + 1 so that it matches its screenshot, e.g. the
                // third step prints #03 and saves 03.png.
                System.out.println(String.format("%n#%02d %s", i + 1, steps.get(i)));
                try {
                    driver.step(steps.get(i));
                } catch (AppDriver.StepFailed e) {
                    System.out.println("!! " + e.getMessage());
                }
                show(driver, i + 1);
            }
        } finally {
            driver.stop();
        }
    }

    private static void show(AppDriver driver, int n) {
        System.out.print(driver.screen());
        // With no activity there is nothing to draw, so only the text screen is printed and that
        // step's png is not written.
        if (driver.activity() != null) {
            driver.snapshot(new File(String.format("target/screens/%02d.png", n)));
        }
    }
}
