/*
 * Adds spacing below each RecyclerView item through getItemOffsets. Only the bottom edge of
 * outRect is set; the other three are left untouched.
 */
package d.g.a.a.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels below every list item.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public ItemSpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
