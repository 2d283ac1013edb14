/*
 * Stand-in for the phone (stubs/device): Robolectric hosts the activity, and this plays the GL
 * thread's part, which nothing starts here. It creates the game's GL surface, sizes it to 800x480,
 * then draws a frame at a time while real time passes, and hands the game view real touches.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.galtevio.abckids.AndroidLauncher;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class Phone {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;
    private static final long FRAME_MILLIS = 16;

    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    private final GL10 gl;
    private long downTime;

    private Phone(AndroidLauncher activity) {
        this.activity = activity;
        graphics = (AndroidGraphics) activity.getGraphics();
        gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    /** Starts the app as the launcher does and draws its first frame. */
    public static Phone start() {
        // The host decodes no audio, so tracks get a length that no run reaches: Robolectric's
        // MediaPlayer re-posts the end of a looping track forever once it has passed.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        Phone phone = new Phone(Robolectric.buildActivity(AndroidLauncher.class).setup().get());
        phone.frame();
        return phone;
    }

    /** One frame: what the main thread has posted, then the game's frame. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        if (!activity.isFinishing()) {
            graphics.onDrawFrame(gl);
        }
        SystemClock.sleep(FRAME_MILLIS);
    }

    /** Runs frames while the given real time passes. */
    public void run(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            frame();
        }
    }

    /** Runs frames until the condition holds; false if the time ran out first. */
    public boolean runUntil(float seconds, java.util.function.BooleanSupplier condition) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            frame();
        }
        return true;
    }

    /** Puts a finger down at a point of the game's world, whose y runs up from the bottom. */
    public void down(float x, float y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void drag(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up(float x, float y) {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** A tap: down, a frame, up, a frame. */
    public void tap(float x, float y) {
        down(x, y);
        frame();
        up(x, y);
        frame();
    }

    /** The back key, pressed and released. */
    public void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void touch(int action, float x, float y) {
        View view = graphics.getView();
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, HEIGHT - y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
