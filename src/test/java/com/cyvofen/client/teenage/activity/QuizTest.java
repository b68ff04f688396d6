package com.cyvofen.client.teenage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.Units;
import com.cyvofen.client.teenage.database.model.UnitRecord;
import com.cyvofen.client.teenage.fragment.WebViewFragment;
import com.cyvofen.client.teenage.helper.UnitRecordHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** A unit's quiz, opened with the intent the gallery's quiz button starts; the page calls the bridge. */
    @Test
    public void theQuizPageFinishesSharesPunchesTheCardAndLeaves() throws Exception {
        Backend.start();
        Backend.signIn("13000000001");
        Units.downloaded(1, 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitGalleryActivity.class)
                .putExtra(UnitGalleryActivity.Companion.getEXTRA_COURSE(), Units.course(1));
        UnitGalleryActivity gallery = Robolectric.buildActivity(UnitGalleryActivity.class, intent).setup().get();
        ViewGroup pager = gallery.findViewById(R.id.view_pager);
        Backend.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(R.id.quiz).performClick();
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        WebView web = quiz.findViewById(R.id.web_view);
        WebViewFragment page = (WebViewFragment) shadowOf(web).getJavascriptInterface("Android");
        // the page shows once it has loaded
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.loading).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        page.playAudioFiles("apple.mp3");
        page.playAudioRes("right");
        // a finish that is no number changes nothing: no record, and back still asks to confirm
        page.quizFinish("x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, played.size());
        File pack = new File(URI.create(quiz.getIntent().getStringExtra("extra_url"))).getParentFile();
        assertEquals(DataSource.toDataSource(new File(pack, "apple.mp3").getAbsolutePath()), played.get(0));
        assertNull(UnitRecordHelper.mapUnitRecords(1).toBlocking().value().get(101));
        quiz.onBackPressed();
        AlertDialog confirm = (AlertDialog) Backend.waitFor(ShadowDialog::getLatestDialog);
        assertEquals("退出将丢失学习进度，确认退出吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(quiz.isFinishing());

        page.quizFinish("1");
        Backend.waitFor(() -> ApiServices.getUsersService().toBlocking().single().listCourseUnits(1).get(0).learnedStatus != null);
        assertEquals(1, UnitRecordHelper.mapUnitRecords(1).toBlocking().value().get(101).state);

        page.share();
        DialogFragment share = Backend.waitFor(() -> (DialogFragment) quiz.getFragmentManager().findFragmentByTag("ShareDialogFragment"));
        share.getDialog().findViewById(R.id.share_button_weixin).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        share.dismiss();

        // a unit learned while offline is still flagged: the punch card uploads it, then opens its dialog
        UnitRecord offline = UnitRecord.of(1, 102);
        offline.state = 1;
        offline.addFlag(UnitRecord.FLAG_LEARNED);
        UnitRecordHelper.commitUnitRecord(offline).toBlocking().value();
        page.punchCard();
        Backend.waitFor(() -> ApiServices.getUsersService().toBlocking().single().getUserBasicInfo().doneUnitCount == 2);
        DialogFragment card = Backend.waitFor(() -> (DialogFragment) quiz.getFragmentManager().findFragmentByTag("ShareDialogFragment"));
        TextView nick = card.getDialog().findViewById(R.id.nick);
        Backend.waitFor(() -> nick.getText().toString().equals("小明同学"));
        // the card shows the counts that the upload returned: two units on one day
        TextView units = card.getDialog().findViewById(R.id.finished_courses);
        TextView days = card.getDialog().findViewById(R.id.persistent_days);
        Backend.waitFor(() -> units.getText().toString().equals("2课") && days.getText().toString().equals("1天"));

        page.home();
        Backend.waitFor(quiz::isFinishing);
        assertEquals(QuizActivity.Companion.getQUIZ_PASSED(), shadowOf(quiz).getResultCode());
        // the system hands the result on marshalled: the record keeps its learned flag
        Parcel parcel = Parcel.obtain();
        shadowOf(quiz).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        delivered.setExtrasClassLoader(UnitRecord.class.getClassLoader());
        assertTrue(delivered.<UnitRecord>getParcelableExtra("extra_unit_record").hasFlag(UnitRecord.FLAG_LEARNED));
    }
}
