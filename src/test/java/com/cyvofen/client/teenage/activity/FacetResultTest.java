/*
 * Follows one passed unit from the main screen and back. A signed-in user with unit 101 of course
 * 1 downloaded starts the app and gets FacetActivity, where course 1 shows 0 of 2 units. The test
 * opens the course's gallery and that unit's quiz, and reports a pass through the page's
 * JavaScript interface. It then hands each activity result back by hand: quiz to gallery, then
 * gallery to the main screen. Finally it waits for the learn tab to be replaced and show the
 * server's updated counts and progress 1/2.
 */
package com.cyvofen.client.teenage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.Units;
import com.cyvofen.client.teenage.fragment.WebViewFragment;
import com.cyvofen.client.teenage.rpc.ApiServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacetResultTest {

    /** The card of course 1 in the learn tab's list, once the list is shown. */
    private static View card(FacetActivity facet) throws Exception {
        Fragment learn = facet.getFragmentManager().findFragmentById(R.id.place_holder);
        // Runs pending child transactions so the course list fragment is attached before it is
        // looked up.
        learn.getChildFragmentManager().executePendingTransactions();
        Fragment list = learn.getChildFragmentManager().findFragmentById(R.id.course_place_holder);
        // The list fragment's root is taken to hold the RecyclerView as its first child.
        RecyclerView rows = (RecyclerView) ((ViewGroup) list.getView()).getChildAt(0);
        // Rows are bound asynchronously, so this polls until a row named "Everyday Words" is laid
        // out.
        return Backend.waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.name);
                if (name != null && name.getText().toString().equals("Everyday Words")) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        });
    }

    private static String progress(FacetActivity facet) throws Exception {
        return ((TextView) card(facet).findViewById(R.id.progress_verbose)).getText().toString();
    }

    private static String text(FacetActivity facet, int id) {
        return ((TextView) facet.findViewById(id)).getText().toString();
    }

    /** Main screen → course → a passed unit → back: the gallery's result 2 syncs and shows the learn tab again. */
    @Test
    public void aUnitPassedInACourseShowsOnTheMainScreenOnReturn() throws Exception {
        Backend.start();
        Backend.signIn("13300000001");
        Units.downloaded(1, 101);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        FacetActivity facet = Robolectric.buildActivity(FacetActivity.class, next).setup().get();
        // This text appears once the main screen has loaded the server's counts.
        Backend.waitFor(() -> text(facet, R.id.finished_courses).equals("0课"));
        assertEquals("进度 0/2", progress(facet));

        // Kept to detect later that the learn tab was replaced by a new fragment.
        Fragment learn = facet.getFragmentManager().findFragmentById(R.id.place_holder);
        card(facet).findViewById(R.id.card).performClick();
        Intent toGallery = shadowOf(facet).getNextStartedActivity();
        UnitGalleryActivity gallery = Robolectric.buildActivity(UnitGalleryActivity.class, toGallery).setup().get();
        ViewGroup pager = gallery.findViewById(R.id.view_pager);
        Backend.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.quiz).performClick();
        Intent toQuiz = shadowOf(gallery).getNextStartedActivity();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, toQuiz).setup().get();
        WebView web = quiz.findViewById(R.id.web_view);
        // The quiz page's JavaScript interface registered as "Android" is the WebViewFragment
        // itself, so the test calls its methods directly.
        WebViewFragment page = (WebViewFragment) shadowOf(web).getJavascriptInterface("Android");
        // The argument "1" reports a pass; the next line waits until the server counts one done
        // unit before going home.
        page.quizFinish("1");
        Backend.waitFor(() -> ApiServices.getUsersService().toBlocking().single().getUserBasicInfo().doneUnitCount == 1);
        page.home();
        Backend.waitFor(quiz::isFinishing);
        // Robolectric does not pass results between activities, so the quiz's result is delivered
        // to the gallery by hand.
        shadowOf(gallery).receiveResult(toQuiz, shadowOf(quiz).getResultCode(), shadowOf(quiz).getResultIntent());
        gallery.onBackPressed();
        // Going back after a finished quiz makes the gallery return result code 2.
        assertEquals(2, shadowOf(gallery).getResultCode());

        // the learn tab is shown anew with the server's counts and the course's progress
        shadowOf(facet).receiveResult(toGallery, shadowOf(gallery).getResultCode(), null);
        Backend.waitFor(() -> facet.getFragmentManager().findFragmentById(R.id.place_holder) != learn);
        Backend.waitFor(() -> text(facet, R.id.finished_courses).equals("1课") && text(facet, R.id.persistent_days).equals("1天"));
        assertEquals("进度 1/2", progress(facet));
    }
}
