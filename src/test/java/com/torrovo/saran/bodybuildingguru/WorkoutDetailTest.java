/*
 * Taps a workout in a fresh main screen's expandable list and checks the All_Workout_Activity that
 * opens: its title, its image resource, a pinch that enlarges the image and a one-finger drag that
 * then moves it. Zoom and pan are read straight from the image matrix through value, and the
 * touches come from touch.
 */
package com.torrovo.saran.bodybuildingguru;

import static android.widget.ExpandableListView.getPackedPositionForChild;
import static com.torrovo.saran.bodybuildingguru.Screens.next;
import static com.torrovo.saran.bodybuildingguru.Screens.startMain;
import static com.torrovo.saran.bodybuildingguru.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDetailTest {

    /**
     * Indexes are zero-based. The group is expanded first so that its workouts have rows to tap.
     */
    private static All_Workout_Activity open(int group, int workout) {
        Main_Activity main = startMain();
        ExpandableListView list = main.findViewById(R.id.laptop_list);
        list.expandGroup(group);
        // getPackedPositionForChild folds group and child into one long that names the workout
        // within its group.
        tap(list, getPackedPositionForChild(group, workout));
        return next(main, All_Workout_Activity.class).get();
    }

    @Test
    public void aWorkoutOpensItsImageAndNameAndZoomsWithAPinch() {
        All_Workout_Activity detail = open(2, 3);
        assertEquals("Barbell Bench Press", detail.getSupportActionBar().getTitle());
        TouchImageView image = detail.findViewById(R.id.workout_img);
        assertEquals(R.drawable.barbell_bench_press_chest, shadowOf(image.getDrawable()).getCreatedFromResId());

        float fitted = value(image, Matrix.MSCALE_X);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // Pointer index 1 goes into the action's index bits: a second finger lands at x 300, 200
        // from the first.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300));
        // The spread between the fingers grows from 200 to 400, then to 600 (-100 to 500), which
        // must raise the scale.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 400));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -100, 500));
        assertTrue(value(image, Matrix.MSCALE_X) > fitted);
        // Zoomed, the finger that stays pans the image.
        float left = value(image, Matrix.MTRANS_X);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -100, 500));
        // The remaining finger moves from -100 to -50, so the translation must grow by exactly 50.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -50));
        assertEquals(left + 50, value(image, Matrix.MTRANS_X), 0.01f);

        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachGroupOpensItsOwnWorkouts() {
        // Workout 15 is the last of group 7's 16 workouts, so this checks the last index of the
        // last group.
        All_Workout_Activity detail = open(7, 15);
        assertEquals("Calf Press On Leg Press", detail.getSupportActionBar().getTitle());
        TouchImageView image = detail.findViewById(R.id.workout_img);
        assertEquals(R.drawable.calf_press_on_leg_press_legs, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    /**
     * getValues fills nine floats in row order. The index picks one of them, such as MSCALE_X or
     * MTRANS_X.
     */
    private static float value(TouchImageView image, int index) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[index];
    }

    /** A touch event with one finger at each of the given x positions, all at y = 200. */
    private static MotionEvent touch(int action, float... xs) {
        // Pointer ids equal their index, so a pointer index shifted into an action names the
        // finger at that x.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        // After the pointers come metaState and buttonState 0, x and y precision 1, then deviceId,
        // edgeFlags, source and flags, all 0.
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
