/*
 * Checks that the drawer's Nutrition item opens Nutrition_Activity with its title and text, and
 * that the toolbar's home item closes it.
 */
package com.torrovo.saran.bodybuildingguru;

import static com.torrovo.saran.bodybuildingguru.Screens.next;
import static com.torrovo.saran.bodybuildingguru.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NutritionActivityTest {

    @Test
    public void theDrawersNutritionShowsItsText() {
        Main_Activity main = startMain();
        main.findViewById(R.id.nutrition).performClick();
        Nutrition_Activity nutrition = next(main, Nutrition_Activity.class).get();
        assertEquals("Nutrition", nutrition.getSupportActionBar().getTitle());
        TextView text = nutrition.findViewById(R.id.nutrition_text);
        assertEquals(nutrition.getString(R.string.nutrition_text), text.getText().toString());

        // A RoboMenuItem carrying android.R.id.home acts as a press of the toolbar's up arrow.
        nutrition.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(nutrition.isFinishing());
    }
}
