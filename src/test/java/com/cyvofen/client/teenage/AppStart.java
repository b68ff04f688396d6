package com.cyvofen.client.teenage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvofen.client.teenage.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): the manifest's Application, then the launcher
 * activity, with the stand-in backend up; prints the screen it routes to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("App " + opened.getApplication().getClass().getSimpleName() + " started; "
                + loading.getClass().getSimpleName() + " opened " + opened.getClass().getSimpleName());
    }
}
