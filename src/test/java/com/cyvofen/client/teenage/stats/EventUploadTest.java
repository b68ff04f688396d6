package com.cyvofen.client.teenage.stats;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.activity.FacetActivity;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Usage events: saved, merged by day and tag, pruned, uploaded signed, kept while the server can't take them. */
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    @Test
    public void clicksMergeIntoOneEventThatIsUploadedSignedAndThenRemoved() throws Exception {
        Backend.start();
        FacetActivity facet = Robolectric.buildActivity(FacetActivity.class).setup().get();
        ((TabLayout) facet.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Backend.waitFor(() -> facet.<android.view.View>findViewById(R.id.word_down)).performClick();
        Backend.waitFor(() -> tags().contains(PageEvents.ENTER_WORD_DOWN));
        facet.findViewById(R.id.word_down).performClick();
        Backend.waitFor(() -> EventLogger.loadRecentEvents().get(0).getContent().getInt(LogKeys.COUNT) == 2);

        // an event from eleven days ago is pruned, today's stay
        Stats old = new Stats();
        old.tag = "old";
        old.timestamp = System.currentTimeMillis() - 11 * 24 * 3600 * 1000L;
        old.setContent(new Stats.StatsContent());
        AppDatabase.getInstance().put().object(old).prepare().executeAsBlocking();
        new StatsPruner().call();
        assertEquals(Arrays.asList(PageEvents.ENTER_WORD_DOWN, PageEvents.APP_LAUNCH), tags());

        // the stats server can't be reached: the events are kept
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        new UploadLoop().call();
        System.setProperty("http.proxyPort", port);
        assertEquals(2, tags().size());

        // on the pruner's next tick the server checks the signature and keeps the batch: the events are removed
        new UploadTickSubscriber(new StatsPruner()).onNext(1L);
        Backend.waitFor(() -> tags().isEmpty());
    }

    private static List<String> tags() {
        List<String> tags = new ArrayList<>();
        for (Stats event : EventLogger.loadRecentEvents()) {
            tags.add(event.tag);
        }
        return tags;
    }
}
