// Stand-in for fgelv's com.diegocarloslima.fgelv.lib.GroupExpandableListView (not in the served fgelv 0.1.2): a FloatingGroupExpandableListView.
package com.diegocarloslima.fgelv.lib;

import android.content.Context;
import android.util.AttributeSet;

public class GroupExpandableListView extends FloatingGroupExpandableListView {

    public GroupExpandableListView(Context context) {
        super(context);
    }

    public GroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
