/*
 * Follows an edit of a signed-in user's profile from the facet screen's profile tab. Tapping the
 * nick opens the profile screen in edit mode. A saved change to the nick and district finishes
 * that screen with result code 3 and shows on the tab once the facet screen resumes, while the
 * back button leaves without saving. The facet screen is paused and stopped while the edit screen
 * is on top and is restarted after the save. Both the locally stored user and the server's copy
 * are checked at the end.
 */
package com.cyvofen.client.teenage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.activity.FacetActivity;
import com.cyvofen.client.teenage.activity.LoadingActivity;
import com.cyvofen.client.teenage.activity.login.ProfileActivity;
import com.cyvofen.client.teenage.database.model.User;
import com.cyvofen.client.teenage.helper.ServiceHelper;
import com.cyvofen.client.teenage.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the tab's nick, then opens the screen that tap started, in edit mode. */
    private static ProfileActivity edit(Activity facet, View tab) {
        tab.findViewById(R.id.nick).performClick();
        // The profile screen is started from the facet activity, so its intent is read from the
        // facet's shadow and then replayed to build the screen.
        Intent intent = shadowOf(facet).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Edit mode is confirmed by the visibility of proflie_header_1.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.proflie_header_1).getVisibility());
        return profile;
    }

    private static String profile(User user) {
        return user.nick + " " + user.province + " " + user.city;
    }

    @Test
    public void theTabsNickOpensTheEditScreenWhoseSaveShowsOnTheTabAndWhoseBackKeepsTheProfile() throws Exception {
        Backend.start();
        Backend.signIn("13900000001");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        ActivityController<FacetActivity> controller = Robolectric.buildActivity(FacetActivity.class, next).setup();
        FacetActivity facet = controller.get();
        ((TabLayout) facet.findViewById(R.id.tab_layout)).getTabAt(2).select();
        facet.getFragmentManager().executePendingTransactions();
        View tab = facet.getFragmentManager().findFragmentById(R.id.place_holder).getView();
        // The signed-in user's nick and district load asynchronously, so the nick is polled before
        // the district is read.
        Backend.waitFor(() -> text(tab, R.id.nick).equals("小明同学"));
        assertEquals("广东 广州", text(tab, R.id.district));

        ProfileActivity profile = edit(facet, tab);
        // The facet screen is paused and stopped while the edit screen covers it, and it is
        // started and resumed after the save.
        controller.pause().stop();
        ((EditText) profile.findViewById(R.id.input_nick)).setText("小华同学");
        profile.findViewById(R.id.district_line).performClick();
        Dialog picker = Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // This is the same two-level picker as on first login: text1 lists provinces, text2 lists
        // cities, and button1 confirms.
        shadowOf((ListView) picker.findViewById(android.R.id.text1)).clickFirstItemContainingText("广东");
        shadowOf((ListView) picker.findViewById(android.R.id.text2)).clickFirstItemContainingText("深圳");
        picker.findViewById(android.R.id.button1).performClick();
        profile.findViewById(R.id.save).performClick();
        Backend.waitFor(profile::isFinishing);
        // A saved edit finishes with result code 3. The back case below checks that this code is
        // not returned there.
        assertEquals(3, shadowOf(profile).getResultCode());
        controller.start().resume();
        Backend.waitFor(() -> text(tab, R.id.nick).equals("小华同学"));
        assertEquals("广东 深圳", text(tab, R.id.district));
        assertEquals("小华同学 广东 深圳", profile(UserHelper.getCurrentUser().toBlocking().value()));

        // back leaves without saving what was typed
        ProfileActivity again = edit(facet, tab);
        ((EditText) again.findViewById(R.id.input_nick)).setText("小李同学");
        // Back finishes the screen at once, with no wait. The typed nick reaches neither the local
        // store nor the server.
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
        assertFalse(shadowOf(again).getResultCode() == 3);
        assertEquals("小华同学 广东 深圳", profile(UserHelper.getCurrentUser().toBlocking().value()));
        // Logging in again returns the server's profile, which still holds the saved edit.
        assertEquals("小华同学 广东 深圳", profile(ServiceHelper.login("13900000001", "secret1").toBlocking().single()));
    }
}
