/*
 * Shows one goal's text in a Tab_Activity tab, chosen by the goal index in the fragment's
 * arguments. Subclasses change the set of texts by overriding goalTexts and reuse onCreateView as
 * it is.
 */
package com.torrovo.saran.bodybuildingguru;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Tab_Activity's Tips tab: the tips for the goal in the "to_fragment" argument (0 cutting,
 * 1 bulking, anything else fitness).
 */
public class TipsFragment extends Fragment {

    /** The texts for cutting, bulking and fitness, in that order. */
    int[] goalTexts() {
        return new int[]{R.string.cutting_tips, R.string.bulking_tips, R.string.fitness_tips};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goal, container, false);
        // Requires arguments to be set. getInt yields 0 when to_fragment is absent. Values other
        // than 0 and 1 fall to index 2, so a goal of 5 or -1 shows the third text.
        int goal = getArguments().getInt("to_fragment");
        ((TextView) view.findViewById(R.id.goal_text)).setText(goalTexts()[goal == 0 || goal == 1 ? goal : 2]);
        return view;
    }
}
