/*
 * Checks the word list screen from end to end under Robolectric. A signed-in user with one
 * downloaded unit opens the screen for that unit. The test reads each row's word, accent and
 * meaning, then taps the second row and checks which audio file the media player was given. Every
 * data source the shadow media player prepares is recorded in played, so that list shows exactly
 * what the tap loaded.
 */
package com.cyvofen.client.teenage.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.Units;
import com.cyvofen.client.teenage.database.model.Unit;
import com.cyvofen.client.teenage.helper.CourseRequests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    @Test
    public void showsTheUnitsWordsAndPlaysTheClickedOne() throws Exception {
        Backend.start();
        Backend.signIn("13300000001");
        Unit unit = Units.downloaded(1, 101);
        List<DataSource> played = new ArrayList<>();
        // Each source the screen plays passes through this provider. Returning media info with a
        // duration of 100 and a preparation delay of 0 lets playback prepare instead of failing on
        // an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });

        Bundle extra = new Bundle();
        extra.putParcelable("extra_unit", unit);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordListActivity.class).putExtras(extra);
        WordListActivity activity = Robolectric.buildActivity(WordListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // No window measures the list, so it is measured and laid out by hand into a 480 by 800
        // box on each check. Rows exist only after layout, and the wait ends once both of the
        // unit's words are bound.
        Backend.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 2;
        });

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.word) + " " + text(row, R.id.accent) + " " + text(row, R.id.mean));
        }
        assertEquals(Arrays.asList("apple ˈæpl 苹果", "banana bəˈnɑːnə 香蕉"), rows);

        list.getChildAt(1).performClick();
        // The clicked row is the second one, banana, so the expected source is banana.mp3 under
        // the unit's quiz path directory. Comparing the whole list also proves that nothing else
        // was played.
        File file = new File(CourseRequests.unitPath(unit, unit.quizPath), "banana.mp3");
        assertEquals(Arrays.asList(DataSource.toDataSource(file.getAbsolutePath())), played);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
