/*
 * Gives the drawer's goal list its own type while reusing Main_Adapter unchanged: each header
 * becomes a group and its goals become that group's children, with no behaviour added.
 */
package com.torrovo.saran.bodybuildingguru;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * The drawer's goal list: one header and its goals, shown as Main_Adapter shows the workouts.
 */
public class DrawerExpandableListAdapter extends Main_Adapter {

    public DrawerExpandableListAdapter(Context context, List<String> headers,
                                       HashMap<String, List<String>> children) {
        super(context, headers, children);
    }
}
