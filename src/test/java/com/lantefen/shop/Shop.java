package com.lantefen.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lantefen.TestServer;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Shared steps of the catalog, cart, wallet, finance and extra PV screen tests. */
final class Shop {

    private Shop() {
    }

    /** A logged-in member M100 with a stored token, and no replies served yet. */
    static void login() {
        TestServer.start();
        TestServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        new Prefs().setPreferencesString(context, "login_id", "M100");
        new Prefs().setPreferencesString(context, "auth_tocken", "tok");
        Constraints.loginId = "M100";
    }

    /** Lets pending frames run, so lists lay out their rows. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static View row(RecyclerView list, int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }
}
