/*
 * Adapts a list of items to ViewPager pages. Each page is inflated from getLayoutId(), or built by
 * createItemView() when that returns noLayoutId, and is then filled by bindItem() and added to the
 * container. The page view itself is the key object, so isViewFromObject() compares identity and
 * destroyItem() removes it directly.
 */
package com.zaltanix.flutter.trash.widget.banner;

import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BannerAdapter<T, V extends View> extends PagerAdapter {
    public static int noLayoutId = 0;
    public List<T> items = new ArrayList<>();

    public abstract V createItemView();

    public abstract void bindItem(V view, T item);

    @LayoutRes
    public abstract int getLayoutId();

    public BannerAdapter() {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;
        int layoutId = getLayoutId();
        if (layoutId == noLayoutId) {
            itemView = createItemView();
        } else {
            // Inflating without a parent means the root element's layout attributes are not
            // applied.
            itemView = LayoutInflater.from(container.getContext()).inflate(layoutId, null);
        }

        if (itemView == null) {
            throw new RuntimeException("itemView can not be null,check getLayoutId or getItemView");
        }

        // position must be a valid index into items.
        bindItem((V) itemView, items.get(position));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
