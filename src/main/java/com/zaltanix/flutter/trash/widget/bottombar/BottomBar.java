/*
 * Builds a horizontal bar of tabs in code from TabEntity entries. It keeps three parallel lists
 * (entities, icons, titles) indexed by tab position, plus the selected position. setTabEntities
 * must run before any tab is shown or clicked, because showState and selectTab index those lists.
 * A click goes through selectTab, which restyles the old and new tab through showState and then
 * notifies the listener.
 */
package com.zaltanix.flutter.trash.widget.bottombar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.g.a.a.widget.bottombar.TabEntity;

import java.util.ArrayList;

/**
 * A row of equal-width tabs, each an icon over a title. Tab 0 starts selected; choosing another
 * tab swaps icons and colours and tells the listener.
 */
public class BottomBar extends LinearLayout {
    /**
     * Title colours as ARGB ints, passed straight to setTextColor.
     */
    public static final int SELECTED_COLOR = 0xFF3CB371;
    public static final int UNSELECTED_COLOR = 0xFF999999;

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * Index i of each list belongs to tab i, which is also child view i of this bar.
     */
    public ArrayList<TabEntity> tabEntities = new ArrayList<>();
    public ArrayList<ImageView> icons = new ArrayList<>();
    public ArrayList<TextView> titles = new ArrayList<>();
    /**
     * Reset to 0 by setTabEntities and changed only by selectTab.
     */
    public int currentPosition;
    public OnTabSelectedListener listener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one tab per entry, in order, and selects the first.
     */
    public void setTabEntities(ArrayList<TabEntity> entities) {
        tabEntities = entities;
        removeAllViews();
        icons.clear();
        titles.clear();
        // This is reset before the loop so that the showState call below marks only tab 0 as
        // selected. An empty list builds no tabs and leaves 0 pointing at nothing.
        currentPosition = 0;

        // 24dp in pixels for the screen's density, truncated to an int; for example, 72 px at
        // density 3.0.
        int iconSize = dp(24);
        for (int i = 0; i < entities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(4), 0, dp(4));

            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setText(entities.get(i).getTabTitle());
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // A final copy of i, so each click handler selects its own tab.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });

            // Zero width with weight 1 splits the bar's width equally among the tabs.
            addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
            // This runs after the icon and title are added, because showState reads them by index
            // i.
            showState(i, i == currentPosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A tap on the current tab is a reselect; on another tab the old one is unselected first.
     */
    private void selectTab(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        // On a change the listener hears onTabUnselected for the old tab before onTabSelected. For
        // example, tapping tab 2 while on tab 0 gives onTabUnselected(0) and then onTabSelected(2,
        // 0).
        int prePosition = currentPosition;
        currentPosition = position;
        showState(prePosition, false);
        showState(position, true);
        if (listener != null) {
            listener.onTabUnselected(prePosition);
            listener.onTabSelected(position, prePosition);
        }
    }

    private void showState(int position, boolean selected) {
        TabEntity entity = tabEntities.get(position);
        icons.get(position).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        titles.get(position).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
