package com.lantefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantefen.Utility.Prefs;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the report tests share: a logged-in user, the texts a screen shows, the service it starts. */
public final class TestViews {

    private TestViews() {
    }

    /** Logs in user U1 on device D1 with token T1, and clears the test server (started in @BeforeClass). */
    public static void login() {
        TestServer.reset();
        Context c = RuntimeEnvironment.getApplication();
        Prefs prefs = new Prefs();
        prefs.setPreferencesString(c, "login_id", "U1");
        prefs.setPreferencesString(c, "deviceId", "D1");
        prefs.setPreferencesString(c, "auth_tocken", "T1");
    }

    /**
     * Robolectric's spinner calls the selection listener inside setSelection, even on an empty
     * spinner; a device calls it after the next layout, and never for an empty one. The report
     * screens set their spinners in onResume, so their tests ask for the device's way.
     */
    public static void realSpinners(boolean real) {
        if (real) {
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        } else {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    /** Lets the main looper draw frames for a moment, so laid-out spinners report their selection. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for a request to name.php whose field has the given value, and its reply handled. */
    public static TestServer.Request awaitWith(String name, String field, String value) {
        TestServer.waitFor(() -> TestServer.requests(name).stream().anyMatch(r -> value.equals(r.fields.get(field))));
        return TestServer.await(name);
    }

    /** Lays the view out on a tall screen and returns the texts of its shown TextViews, one a line. */
    public static String texts(View root) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY);
        root.measure(w, h);
        root.layout(0, 0, 1080, 6000);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** Lays the activity out on a 1080x1920 screen and checks the view is shown with a size a finger can find. */
    public static void assertShown(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View v = root.findViewById(id);
        // The part of it that its parents leave on this screen (a view keeps its old size in a parent laid out at 0 px).
        Rect seen = new Rect(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c != root && !seen.isEmpty(); c = (View) c.getParent()) {
            View p = (View) c.getParent();
            seen.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            if (!seen.intersect(0, 0, p.getWidth(), p.getHeight())) {
                seen.setEmpty();
            }
        }
        if (!v.isShown() || seen.isEmpty()) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown: " + seen.width() + "x" + seen.height());
        }
    }

    /** Waits until the view shows text (replies reach the screen a moment after the request). */
    public static String waitShown(View root, String text) {
        TestServer.waitFor(() -> texts(root).contains(text));
        return texts(root);
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The view of the activity's fragment of the given class. */
    public static View fragmentView(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The last start of the given activity among those the activity asked for. */
    public static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " not started");
        }
        return found;
    }

    /** The service start last asked for. */
    public static Intent startedService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }
}
