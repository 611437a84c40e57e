/*
 * Reuses TipsFragment's view and goal choice, swapping in the workout texts for the three goals in
 * the same order.
 */
package com.torrovo.saran.bodybuildingguru;

/**
 * Tab_Activity's Workouts tab: the workout plan for the goal in the "to_fragment" argument
 * (0 cutting, 1 bulking, anything else fitness).
 */
public class WorkoutsFragment extends TipsFragment {

    @Override
    int[] goalTexts() {
        return new int[]{R.string.cutting_workouts, R.string.bulking_workouts, R.string.fitness_workouts};
    }
}
