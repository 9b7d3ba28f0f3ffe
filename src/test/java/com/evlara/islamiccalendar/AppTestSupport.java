package com.evlara.islamiccalendar;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.evlara.islamiccalendar.data.enums.ErrorType;
import com.evlara.islamiccalendar.data.local.room.IslamicCalenderDatabase;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;
import com.evlara.islamiccalendar.data.repositories.UpdateInfoRepo;
import com.evlara.islamiccalendar.data.repositories.UserRepo;
import com.evlara.islamiccalendar.utils.listeners.ResponseListener;
import com.evlara.islamiccalendar.views.activities.BaseActivity;
import com.evlara.islamiccalendar.views.fragments.BaseFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the tests share: waiting for the app's background work, and a fresh database per test. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Records what a repository or view model reports. */
    public static class Recorder<T> implements ResponseListener<T> {
        /**
         * Kept in arrival order. await and awaitFailure return only the first entry, so later
         * callbacks are recorded but never returned by them.
         */
        public final List<T> successes = new ArrayList<>();
        public final List<ErrorType> failures = new ArrayList<>();
        /**
         * Counts onProgress calls. Nothing here waits on it.
         */
        public int progress;

        @Override
        public void onSuccess(T dataObject) {
            successes.add(dataObject);
        }

        @Override
        public void onFailure(ErrorType errorType) {
            failures.add(errorType);
        }

        @Override
        public void onProgress() {
            progress++;
        }

        /**
         * Waits up to the 15 s limit of waitUntil. A listener that only fails leaves this waiting
         * until it times out.
         */
        public T await() {
            waitUntil(() -> !successes.isEmpty());
            return successes.get(0);
        }

        public ErrorType awaitFailure() {
            waitUntil(() -> !failures.isEmpty());
            return failures.get(0);
        }
    }

    /** Runs the main looper (with its clock) while background threads work, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 15000 ms of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs tasks already due before testing, so a result posted to the main thread is seen
            // without advancing the clock.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass moves the looper clock 10 ms, so delayed posts come due, and sleeps at
            // least 5 ms of real time for background threads.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(5);
        }
    }

    /** Lets the app run for a while, for checks that something does not happen. */
    public static void runFor(long millis) {
        // Each pass sleeps at least 5 ms, so runFor(100) makes at most about 20 passes and moves
        // the looper clock at most about 200 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(5);
        }
    }

    /**
     * Returns the latest emitted value once it passes until; earlier values that passed and were
     * then replaced do not count.
     */
    public static <T> T observed(LiveData<T> liveData, Predicate<T> until) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        // Only the last value is tested, so a match followed by a non-match keeps waiting.
        waitUntil(() -> !values.isEmpty() && until.test(values.get(values.size() - 1)));
        return values.get(values.size() - 1);
    }

    /** Opens the database and waits for its seeding, whose last row is the update info. */
    public static void seeded() {
        // The first ids call opens the database through getInstance, which starts the seeding
        // being waited on.
        waitUntil(() -> ids("SELECT count(*) FROM update_info").equals("1"));
    }

    /** The first column of a query on the app's database, comma-joined. */
    public static String ids(String sql) {
        // Reads the first column as int. Rows 3, 5 and 9 give "3,5,9", and no rows give "".
        StringBuilder ids = new StringBuilder();
        try (android.database.Cursor cursor = IslamicCalenderDatabase.getInstance(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) ids.append(ids.length() > 0 ? "," : "").append(cursor.getInt(0));
        }
        return ids.toString();
    }

    public static String text(View root, int id) {
        // Throws NullPointerException if id is absent under root, and ClassCastException if the
        // view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the first success from a fresh repository on the test application.
     */
    public static UserInfo storedUser() {
        Recorder<UserInfo> user = new Recorder<>();
        new UserRepo(RuntimeEnvironment.getApplication()).getUserInfo(user);
        return user.await();
    }

    public static UpdateInfo storedUpdateInfo() {
        Recorder<UpdateInfo> info = new Recorder<>();
        new UpdateInfoRepo(RuntimeEnvironment.getApplication()).getUpdateInfo(info);
        return info.await();
    }

    /** The Firestore stand-in's current data, to change and write back with dataFile. */
    public static JSONObject onlineData() throws Exception {
        // Reads the whole file named by FirebaseFirestore.dataFile as UTF-8 JSON.
        return new JSONObject(new String(Files.readAllBytes(Paths.get(FirebaseFirestore.dataFile)), StandardCharsets.UTF_8));
    }

    /** Writes the Firestore stand-in's data (collection path to documents) to a temporary file; returns its path. */
    public static String dataFile(String json) throws Exception {
        File file = File.createTempFile("firestore", ".json");
        // The file lives until the JVM exits, so its path stays valid for the whole test run.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** Closes and forgets the process-wide database and the dialogs the activities and fragments share. */
    public static void reset() throws Exception {
        // Looked up by name through reflection, so renaming the field makes reset throw
        // NoSuchFieldException.
        Field field = IslamicCalenderDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        IslamicCalenderDatabase db = (IslamicCalenderDatabase) field.get(null);
        // Closed before clearing, so the next getInstance opens a fresh database rather than
        // reusing the previous test's.
        if (db != null) db.close();
        field.set(null, null);
        // These are static on the companion objects, so they carry over between tests unless
        // cleared here.
        BaseActivity.Companion.setDialog(null);
        BaseActivity.Companion.setShowNo(0);
        BaseFragment.Companion.setDialog(null);
        BaseFragment.Companion.setShowNo(0);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
