/*
 * Device stand-in that starts the app the way its host does (not part of the test suite):
 * under Robolectric, from the launcher activity. It plays the phone and the outside world:
 * grants the app's permissions, gives a GPS fix and a geocoder address for it, starts the
 * calendar API stand-in and points the app at it, names the Firestore stand-in's data file,
 * launches SplashActivity, lets the main looper run, follows each activity the app starts, and
 * for each screen prints its name and visible texts and saves a PNG under target/screens/.
 * It stops at the first screen that waits for the user.
 *
 *   mvn -q test -Dtest=DeviceStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlara.islamiccalendar.views.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class, qualifiers = "w400dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceStart {
  /** The device's position: central Cairo. */
  static final double LATITUDE = 30.0444;
  static final double LONGITUDE = 31.2357;
  /** How long a screen may stay still before it counts as waiting for the user. */
  private static final long QUIET_MS = 6000;

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Device.setUp(app, LATITUDE, LONGITUDE);
    try {
      Class<? extends Activity> next = SplashActivity.class;
      Intent intent = new Intent(app, next);
      int screen = 0;
      while (next != null) {
        Activity activity = Robolectric.buildActivity(next, intent).setup().get();
        Intent started = settle(app);
        report(++screen, activity);
        if (started == null || started.getComponent() == null) {
          System.out.println("== " + activity.getClass().getSimpleName() + " waits for the user");
          break;
        }
        intent = started;
        next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
      }
    } finally {
      Device.tearDown();
    }
  }

  /** Runs the main looper and the app's background work until an activity is started or all is quiet. */
  private static Intent settle(Application app) throws InterruptedException {
    long quietSince = System.currentTimeMillis();
    while (System.currentTimeMillis() - quietSince < QUIET_MS) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent started = shadowOf(app).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      Thread.sleep(20);
    }
    return null;
  }

  private static void report(int number, Activity activity) throws Exception {
    String name = activity.getClass().getSimpleName();
    System.out.println("== Screen " + number + ": " + name);
    View root = activity.getWindow().getDecorView();
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.getWindow() != null) {
        texts.add("[dialog]");
        collectTexts(dialog.getWindow().getDecorView(), texts);
      }
    }
    for (String text : texts) {
      System.out.println("   " + text);
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("   [toast] " + ShadowToast.getTextOfLatestToast());
    }
    File dir = new File("target/screens");
    dir.mkdirs();
    File file = new File(dir, String.format("%02d-%s.png", number, name));
    save(root, file);
    System.out.println("   saved " + file);
  }

  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim().replace('\n', ' '));
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }

  private static void save(View root, File file) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    root.draw(canvas);
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.isShowing() && dialog.getWindow() != null) {
        View decor = dialog.getWindow().getDecorView();
        canvas.save();
        canvas.translate((root.getWidth() - decor.getWidth()) / 2f,
            (root.getHeight() - decor.getHeight()) / 2f);
        decor.draw(canvas);
        canvas.restore();
      }
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
