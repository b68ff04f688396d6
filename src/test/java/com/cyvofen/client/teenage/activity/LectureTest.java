package com.cyvofen.client.teenage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.Units;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LectureTest {

    @Test
    public void slicesNavigateAndTheEndsRatingReachesTheServer() throws Exception {
        Backend.start();
        Backend.signIn("13900000001");
        Units.downloaded(1, 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitGalleryActivity.class)
                .putExtra(UnitGalleryActivity.Companion.getEXTRA_COURSE(), Units.course(1));
        UnitGalleryActivity gallery = Robolectric.buildActivity(UnitGalleryActivity.class, intent).setup().get();
        ViewGroup pager = gallery.findViewById(R.id.view_pager);
        Backend.waitFor(() -> pager.getChildCount() == 2);
        pager.getChildAt(0).findViewById(R.id.lecture).performClick();
        Intent lectureIntent = shadowOf(gallery).getNextStartedActivity();
        // back before the slices have loaded leaves the lecture
        LectureActivity early = Robolectric.buildActivity(LectureActivity.class, lectureIntent).create().start().resume().get();
        early.onBackPressed();
        assertTrue(early.isFinishing());
        ActivityController<LectureActivity> lectureController = Robolectric.buildActivity(LectureActivity.class, lectureIntent).setup();
        LectureActivity lecture = lectureController.get();

        // the novice prompt covers the first lecture until tapped
        VideoView view = lecture.findViewById(R.id.video_view);
        ShadowVideoView video = shadowOf(view);
        MediaPlayer player = prepare(video);
        Backend.waitFor(() -> lecture.<View>findViewById(R.id.novice_prompt_container)).performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        ViewGroup navigator = lecture.findViewById(R.id.navigator);
        assertEquals(3, navigator.getChildCount());
        assertEquals("Apple", ((TextView) navigator.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Banana", ((TextView) navigator.getChildAt(1).findViewById(R.id.name)).getText().toString());
        lecture.findViewById(R.id.navigate_arrow).performClick();
        navigator.getChildAt(1).performClick();
        shadowOf(player).invokeSeekCompleteListener();
        assertTrue(view.getCurrentPosition() >= 4000 && view.getCurrentPosition() < 4200);
        assertTrue(shadowOf((WebView) lecture.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/page2.html"));

        // at the end the rating dialog opens; submit is off until a star is tapped
        video.getOnCompletionListener().onCompletion(player);
        Backend.waitFor(() -> lecture.getFragmentManager().findFragmentByTag("rating"));
        // the dialog is kept through a rotation, still not cancelable
        lectureController.recreate();
        LectureActivity rotated = lectureController.get();
        DialogFragment rating = Backend.waitFor(() -> (DialogFragment) rotated.getFragmentManager().findFragmentByTag("rating"));
        assertFalse(rating.isCancelable());
        View submit = rating.getView().findViewById(R.id.submit);
        assertFalse(submit.isEnabled());
        View stars = rating.getView().findViewById(R.id.rating_bar1);
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() / 2f, 1, 0));
        assertTrue(submit.isEnabled());
        // with the network down the error shows and the dialog stays for another try
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1");
        submit.performClick();
        Backend.waitFor(() -> "网络不畅".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rating.isAdded());
        System.setProperty("http.proxyPort", port);
        submit.performClick();
        Backend.waitFor(() -> Backend.printed().contains("users: unit 1/101 rated 3"));
        Backend.waitFor(() -> !rating.isAdded());

        // a second lecture plays without the prompt: the starter resumes the held video
        LectureActivity again = Robolectric.buildActivity(LectureActivity.class, lectureIntent).setup().get();
        VideoView againView = again.findViewById(R.id.video_view);
        prepare(shadowOf(againView));
        againView.pause();
        Backend.waitFor(againView::isPlaying);
        assertNull(again.findViewById(R.id.novice_prompt_container));
    }

    /** Prepares a player for the VideoView's lecture video, as the VideoView would. */
    private static MediaPlayer prepare(ShadowVideoView video) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(Backend.waitFor(video::getOnPreparedListener));
        player.setDataSource(video.getVideoURIString());
        player.prepare();
        return player;
    }
}
