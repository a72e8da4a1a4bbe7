package com.lantefen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lantefen.Model.ExpandableMenuModel;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: a signed-in member, finding a text on screen (ScreenText tells whether one shows), the last request. */
public final class Screens {

    private Screens() {
    }

    /** Member L1 on device D1 with token T1, as the login screen leaves them in the preferences. */
    public static void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs prefs = new Prefs();
        prefs.setPreferencesString(context, "login_id", "L1");
        prefs.setPreferencesString(context, "deviceId", "D1");
        prefs.setPreferencesString(context, "auth_tocken", "T1");
        Constraints.loginId = "L1";
        Constraints.deviceId = "D1";
    }

    /** Taps the row of MainActivity's drawer named name, as a member taps it. */
    public static void tapDrawerRow(MainActivity main, String name) {
        ExpandableListView drawer = main.findViewById(R.id.nav_list);
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (((ExpandableMenuModel) adapter.getGroup(g)).getIconName().equals(name)) {
                drawer.performItemClick(adapter.getGroupView(g, false, null, drawer),
                        drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
                return;
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the last request for name.php (if any) sent value as field. */
    public static boolean lastSent(String name, String field, String value) {
        java.util.List<TestServer.Request> list = TestServer.requests(name);
        return !list.isEmpty() && value.equals(list.get(list.size() - 1).fields.get(field));
    }
}
