/*
 * Runs MainActivity under Robolectric and prints what its screen shows once the request settles.
 */
package com.zenvetra.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetra.app.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here; surefire's default run leaves it out:
 * mvn -q test -Dtest=Launch -Dconfig.url=http://localhost:PORT/webApi?packagurl=
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws InterruptedException {
        // A -Dconfig.url value replaces Constant.URL for this run; without it the built-in URL
        // stays.
        Constant.URL = System.getProperty("config.url", Constant.URL);
        System.out.println(screenText());
    }

    /** Starts MainActivity and answers its screen's text once it shows a result, or after 20 s. */
    static String screenText() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView made the TextView the content frame's first child, so it is read back
        // from there.
        TextView screen = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 400 rounds of 50 ms give the 20 s limit; the loop ends as soon as any text shows.
        for (int i = 0; i < 400 && screen.getText().length() == 0; i++) {
            Thread.sleep(50);
            // Volley posts its result to the main looper, so queued tasks must run here before the
            // listener fires.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.getText().toString();
    }
}
