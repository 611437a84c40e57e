/*
 * Shows one exercise picture and its name on a toolbar screen, chosen by three Intent extras:
 * "gro" picks an exercise group, "pos" picks the entry inside that group, and "name" becomes the
 * toolbar title. onCreate does all the work each time the activity is created. It inflates the
 * layout, logs a content view to Answers and installs the toolbar as the action bar with an up
 * arrow. It then runs a two-level switch that loads one drawable into the TouchImageView. The
 * title goes through this class's setTitle(String), which needs the action bar in place first, and
 * the up arrow is handled by onOptionsItemSelected.
 */
package com.torrovo.saran.bodybuildingguru;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

/**
 * Keeps no fields, so everything it shows is rebuilt from the launching Intent every time onCreate
 * runs, including when the system recreates the activity.
 */
public class All_Workout_Activity extends LocalizationActivity {
    /**
     * Order matters in this method: setContentView must precede the findViewById calls, and
     * setSupportActionBar must precede getSupportActionBar and every setTitle call, because both
     * read the action bar that call installs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity lifecycle requires the superclass onCreate to run, and it runs here before
        // any view work.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workouts_layout);
        // Runs on every onCreate, so a rotation or other recreation logs a second view of the same
        // screen.
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("All_workout_activity"));
        // The id must exist in workouts_layout; otherwise toolbar is null here.
        Toolbar toolbar = findViewById(R.id.all_workout_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here reaches onOptionsItemSelected with the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TouchImageView workout_img = findViewById(R.id.workout_img);
        // Both indexes default to 2 when the extra is missing, so an Intent with neither extra
        // gives group 2, entry 2 and shows dumbbell_bent_arm_pullover_chest. A missing "name"
        // leaves selected null, and that null is what setTitle receives.
        int pos = getIntent().getIntExtra("pos", 2);
        int gro = getIntent().getIntExtra("gro", 2);
        String selected = getIntent().getStringExtra("name");

        // Outer switch on the group. Only 0 to 7 have cases and there is no default, so any other
        // gro, such as 8 or -1, skips every branch. No image is loaded and setTitle never runs,
        // leaving the view and toolbar as the layout and activity set them.
        switch (gro) {
            case 0: {
                // pos is a plain index into this case list: cases 0 to 3 load their own image, and
                // 4 and every other value, negative or too large, fall to default. Inserting or
                // reordering cases shifts which picture each later pos shows for callers that
                // still send the old numbers.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.barbell_shrug_traps);
                        // Every branch in both switches makes this same call with the name extra,
                        // so the title never depends on gro or pos; only the picture does.
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.dumbbell_shrug_traps);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.incline_db_shrug_traps);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.behind_the_back_barbell_shrugs_traps);
                        setTitle(selected);
                        break;
                    // pos 4 lands here, but so do 99 or -1, which also show
                    // dumbbell_upright_row_traps instead of raising an error.
                    default:
                        workout_img.setImageResource(R.drawable.dumbbell_upright_row_traps);
                        setTitle(selected);
                        break;
                }
                // Leaves the outer switch. Without it, control would fall into case 1, and that
                // inner switch would replace the image just set with one from group 1.
                break;
            }
            case 1: {
                // Group 1 maps pos 0 to 10; default takes 11 and anything unmatched, so pos 11
                // shows standing_20_lateral_raises_shoulders.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.face_pull_shoulders);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.barbell_upright_row);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.bent_over_lateral_raises_shoulders);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.cable_lateral_side_raises);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.seated_dumbbel_press_shoulders);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.seated_dumbbell_lateral_raise_shoulders);
                        setTitle(selected);
                        break;
                    case 6:
                        workout_img.setImageResource(R.drawable.seated_miltary_press_shoulders);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.seated_bent_over_revesre_fly_shoulders);
                        setTitle(selected);
                        break;
                    case 8:
                        workout_img.setImageResource(R.drawable.standing_miltary_press_shoulders);
                        setTitle(selected);
                        break;
                    case 9:
                        workout_img.setImageResource(R.drawable.standing_dumbbel_press_shoulders);
                        setTitle(selected);
                        break;
                    case 10:
                        workout_img.setImageResource(R.drawable.smith_machine_overhead_press_shoulders);
                        setTitle(selected);
                        break;
                    default:
                        // Any pos outside 0 to 10 in group 1 ends up here, so a bad index still
                        // shows a picture rather than an empty view.
                        workout_img.setImageResource(R.drawable.standing_20_lateral_raises_shoulders);
                        setTitle(selected);
                        break;
                }
                break;
            }
            case 2: {
                // Group 2 maps pos 0 to 9; pos 10 and any unmatched value show
                // decline_dumbbel_bench_press.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.dips_chest);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.peck_deck_flye_chest);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.dumbell_bent_arm_pullover_chest);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.barbell_bench_press_chest);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.machine_decline_press_chest);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.incline_dumbbell_press_chest);
                        setTitle(selected);
                        break;
                    case 6:
                        workout_img.setImageResource(R.drawable.incline_cable_chest_flye_chest);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.flat_bench_dumbell_press);
                        setTitle(selected);
                        break;
                    case 8:
                        workout_img.setImageResource(R.drawable.seated_machine_chest_press_chest);
                        setTitle(selected);
                        break;
                    case 9:
                        workout_img.setImageResource(R.drawable.incline_bb_benchpress_chest);
                        setTitle(selected);
                        break;
                    default:
                        workout_img.setImageResource(R.drawable.decline_dumbbel_bench_press);
                        setTitle(selected);
                        break;
                }
                break;
            }
            case 3: {
                // Group 3 maps pos 0 to 10; default covers 11 and any unmatched value.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.barbell_curl_biceps);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.seated_cable_curl_biceps);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.concentration_curls_biceps);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.seated_dumbbell_curl_biceps);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.cable_preacher_curl_biceps);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.overhead_cable_curl_biceps);
                        setTitle(selected);
                        break;
                    case 6:
                        workout_img.setImageResource(R.drawable.ez_bar_precher_curl_biceps);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.alternate_hammer_curl_biceps);
                        setTitle(selected);
                        break;
                    case 8:
                        workout_img.setImageResource(R.drawable.standing_biceps_cable_curl_biceps);
                        setTitle(selected);
                        break;
                    case 9:
                        workout_img.setImageResource(R.drawable.seated_incline_dumbbell_curl_biceps);
                        setTitle(selected);
                        break;
                    case 10:
                        workout_img.setImageResource(R.drawable.dumbbell_alternate_biceps_curl_biceps);
                        setTitle(selected);
                        break;
                    default:
                        workout_img.setImageResource(R.drawable.one_arm_dumbbell_preacher_curl_biceps);
                        setTitle(selected);
                        break;
                }
                break;
            }
            case 4: {
                // Group 4 also maps 0 to 10 explicitly; default covers 11 and the rest.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.bench_dips_triceps);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.cable_push_down_triceps);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.ezbar_skullcrushers_triceps);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.closegrip_ez_benchpress_triceps);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.tricep_dumbbell_kickback_triceps);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.cable_lying_triceps_extension_triceps);
                        setTitle(selected);
                        break;
                    case 6:
                        workout_img.setImageResource(R.drawable.close_grip_bench_press_triceps);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.decline_ezbar_triceps);
                        setTitle(selected);
                        break;
                    case 8:
                        workout_img.setImageResource(R.drawable.incline_bb_extension_triceps);
                        setTitle(selected);
                        break;
                    case 9:
                        workout_img.setImageResource(R.drawable.seated_overhead_extension_triceps);
                        setTitle(selected);
                        break;
                    case 10:
                        workout_img.setImageResource(R.drawable.triceps_pushdown_v_bar_attachment_triceps);
                        setTitle(selected);
                        break;
                    default:
                        workout_img.setImageResource(R.drawable.triceps_overhead_extension__rope_triceps);
                        setTitle(selected);
                        break;
                }
                break;
            }
            case 5: {
                // Group 5 maps only 0 to 8, so pos 9 already lands on default and shows
                // deadlift_lats.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.pullup_lats);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.chinups_lats);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.bent_over_barbell_row_las);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.front_lat_pulldown_lats);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.underhand_lat_pulldown_lats);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.back_lat_pull_downs_lats);
                        setTitle(selected);
                        break;
                    case 6:
                        workout_img.setImageResource(R.drawable.seated_cable_rows_lats);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.straight_arm_pulldown_lats);
                        setTitle(selected);
                        break;
                    case 8:
                        workout_img.setImageResource(R.drawable.v_bar_pulldown_lats);
                        setTitle(selected);
                        break;
                    default:
                        workout_img.setImageResource(R.drawable.deadlift_lats);
                        setTitle(selected);
                        break;
                }
                break;
            }
            case 6: {
                // Group 6 maps 0 to 7; pos 8 and anything unmatched show crunches_abs.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.cable_crunch_abs);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.hanging_leg_raise_abs);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.air_bicycles_abs);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.lying_leg_raises_lats);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.seated_knee_tuck_abs);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.alternate_heel_touchers_abs);
                        setTitle(selected);
                        break;

                    case 6:
                        workout_img.setImageResource(R.drawable.bent_knee_hip_raises_abs);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.cross_body_crunch_abs);
                        setTitle(selected);
                        break;
                    default:
                        workout_img.setImageResource(R.drawable.crunches_abs);
                        setTitle(selected);
                        break;
                }
                break;
            }
            case 7: {
                // Group 7 has the longest explicit range, 0 to 14; pos 15 and any unmatched value
                // show calf_press_on_leg_press_legs.
                switch (pos) {
                    case 0:
                        workout_img.setImageResource(R.drawable.barbell_full_squat_legs);
                        setTitle(selected);
                        break;
                    case 1:
                        workout_img.setImageResource(R.drawable.barbell_front_squat_legs);
                        setTitle(selected);
                        break;
                    case 2:
                        workout_img.setImageResource(R.drawable.dumbbell_lunge_legs);
                        setTitle(selected);
                        break;
                    case 3:
                        workout_img.setImageResource(R.drawable.barbell_lunge_legs);
                        setTitle(selected);
                        break;
                    case 4:
                        workout_img.setImageResource(R.drawable.leg_press_legs);
                        setTitle(selected);
                        break;
                    case 5:
                        workout_img.setImageResource(R.drawable.hack_squat_machine_legs);
                        setTitle(selected);
                        break;
                    case 6:
                        workout_img.setImageResource(R.drawable.clean_deadlift_legs);
                        setTitle(selected);
                        break;
                    case 7:
                        workout_img.setImageResource(R.drawable.lying_leg_curl_legs);
                        setTitle(selected);
                        break;
                    case 8:
                        workout_img.setImageResource(R.drawable.romanian_deadlift_legs);
                        setTitle(selected);
                        break;
                    case 9:
                        workout_img.setImageResource(R.drawable.seated_leg_curl_legs);
                        setTitle(selected);
                        break;
                    case 10:
                        workout_img.setImageResource(R.drawable.donkey_calf_raise_legs);
                        setTitle(selected);
                        break;
                    case 11:
                        workout_img.setImageResource(R.drawable.barbell_seated_calf_raises_legs);
                        setTitle(selected);
                        break;
                    case 12:
                        workout_img.setImageResource(R.drawable.smith_machine_calf_raise_legs);
                        setTitle(selected);
                        break;
                    case 13:
                        workout_img.setImageResource(R.drawable.standing_barbell_calf_raises_legs);
                        setTitle(selected);
                        break;
                    case 14:
                        workout_img.setImageResource(R.drawable.seated_calf_raises_legs);
                        setTitle(selected);
                        break;
                    default:
                        workout_img.setImageResource(R.drawable.calf_press_on_leg_press_legs);
                        setTitle(selected);
                        break;
                }
                // This break ends the last outer case. No code follows the switch, so it does not
                // guard against fall-through the way the breaks in earlier groups do.
                break;
            }
        }
    }

    /**
     * Overloads Activity.setTitle(CharSequence) rather than overriding it. Calls with a String
     * argument, such as those in onCreate, bind here and write straight to the support action bar,
     * while callers passing another CharSequence still reach the framework method.
     * getSupportActionBar is read on every call, so this must only run after setSupportActionBar.
     */
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * The up arrow enabled in onCreate arrives here as android.R.id.home and calls onBackPressed.
     * The screen therefore closes the same way as with the back key, with no explicit navigation
     * to a parent screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, home or not, so any other menu item is reported as handled
        // and super.onOptionsItemSelected is never called.
        return true;
    }
}
