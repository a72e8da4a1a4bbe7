package com.lantefen.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lantefen.MainActivity;
import com.lantefen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Starts the program as a device would: the manifest's launcher activity under Robolectric,
 * against the server that lantefen.baseurl names. With -Dlantefen.login=user:password it signs
 * in and follows the screens the app opens until the dashboard. Each screen is saved under
 * target/start as its view tree (.txt) and, in StartPng (native graphics), as a picture (.png).
 * Not part of the test run: see the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        save(screen, "1-launcher");
        String login = System.getProperty("lantefen.login");
        if (login == null || login.isEmpty()) {
            return;
        }
        String[] userPassword = login.split(":", 2);
        ((EditText) screen.findViewById(R.id.met_Username)).setText(userPassword[0]);
        ((EditText) screen.findViewById(R.id.met_password)).setText(userPassword[1]);
        screen.findViewById(R.id.tvSignIn).performClick();
        for (int step = 2; step < 6 && !(screen instanceof MainActivity); step++) {
            Intent next = awaitNextScreen(screen);
            if (next == null) {
                save(screen, step + "-stopped");
                return;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        settle(3000);
        save(screen, "2-dashboard");
    }

    private static Intent awaitNextScreen(Activity screen) {
        for (int i = 0; i < 500; i++) {
            settle(20);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    protected boolean drawsPictures() {
        return false;
    }

    private void save(Activity screen, String name) throws IOException {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(screen.getClass().getName());
            tree(root, "", out);
        }
        if (drawsPictures()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("saved " + new File(dir, name).getPath());
    }

    private static void tree(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof EditText && ((EditText) view).getHint() != null ? " hint=\"" + ((EditText) view).getHint() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text + hint);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
