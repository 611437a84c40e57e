/*
 * Launches Main_Activity in Robolectric with native drawing. It advances the main looper in 16 ms
 * steps and draws each step into one bitmap. It then reports the action-bar title, each group
 * label of the laptop_list adapter and the path of the saved PNG.
 */
package com.torrovo.saran.bodybuildingguru;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric as the launcher would, prints what the main screen shows and saves
 * a picture of it: mvn -q test-compile exec:java (see README.md). Not a test: Surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // createBitmap needs a width and a height above zero, which the layout done by setup gives
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Robolectric draws no frames by itself: draw one every 16 ms for a second, as a screen
        // would, so that the drawer opened at the start closes after its 500 ms.
        for (int frame = 0; frame < 60; frame++) {
            // 60 steps of 16 ms move the looper's clock 960 ms ahead, well past the drawer's 500
            // ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Every frame is drawn over the last one in the same bitmap, so the file holds only
            // the final state.
            root.draw(new Canvas(bitmap));
        }
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        ExpandableListView groups = activity.findViewById(R.id.laptop_list);
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++)
            System.out.println("Group: " + groups.getExpandableListAdapter().getGroup(i));
        File out = new File("target/main_screen.png");
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }
}
