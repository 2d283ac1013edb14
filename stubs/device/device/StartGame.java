/*
 * The start (stubs/device): launches the app on the Robolectric host with the phone stand-in,
 * prints the log, and runs frames for -Dseconds=N seconds.
 */
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Phone.start().run(Float.parseFloat(System.getProperty("seconds", "30")));
    }
}
