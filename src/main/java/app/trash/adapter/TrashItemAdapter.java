/*
 * Builds a list from one shared layout whose parts are shown or hidden by view type.
 * getItemViewType gives HEADER_VIEW for position 0 and ITEM_VIEW after it, onCreateViewHolder
 * passes that type into the holder, the holder hides either the row container or the header image,
 * and onBindViewHolder fills only the visible part. The first bean therefore supplies only its
 * pic, shown as the header picture.
 */
package app.trash.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.R;

import com.bumptech.glide.Glide;
import app.trash.bean.TrashBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Position 0 is a header image; every later position is a titled item row that uses the same layout.
 */
public class TrashItemAdapter extends RecyclerView.Adapter {
  public List<TrashBean> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    TrashItemViewHolder itemViewHolder = ((TrashItemViewHolder) holder);
    TrashBean    bean    = items.get(position);
    // The header position loads only pic into headerImage; its name is not shown and it gets no
    // click listener.
    if (position == 0) {
      Glide.with(App.getInstance()).load(bean.getPic()).into(itemViewHolder.headerImage);
    } else {
      itemViewHolder.titleView.setText(bean.getName());
      Glide.with(App.getInstance()).load(bean.getPic()).into(itemViewHolder.imageView);

      itemViewHolder.itemView.setOnClickListener(new TrashItemRowClickListener(this));
    }
  }

  @Override
  public int getItemViewType(int position) {
    // For example, position 0 returns 100000, while positions 1 and 3 both return 0.
    if (position >= 1) {
      return ITEM_VIEW;
    } else {
      return HEADER_VIEW;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_all_ad, parent,
            false);
    return new TrashItemViewHolder(inflate, viewType);
  }

  public static final int ITEM_VIEW   = 0;
  /**
   * The two values must differ so RecyclerView keeps header and item holders in separate pools and
   * never reuses one kind for the other.
   */
  public static final int HEADER_VIEW = 100000;

  public static class TrashItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView       titleView;
    public final ImageView      imageView;
    public final RelativeLayout container;
    public final ImageView      headerImage;

    public TrashItemViewHolder(View view, int viewType) {
      super(view);
      titleView = view.findViewById(R.id.tv_item_all_select_name);
      imageView = view.findViewById(R.id.iv_item_all_select);
      container = view.findViewById(R.id.rl_item_colorbar);
      headerImage = view.findViewById(R.id.iv_item_ad_header);

      // Visibility is set only here, once per holder, and binding never changes it, so a holder
      // keeps the role it was created for.
      if (viewType == HEADER_VIEW) {
        container.setVisibility(View.GONE);
        headerImage.setVisibility(View.VISIBLE);
      } else {
        container.setVisibility(View.VISIBLE);
        headerImage.setVisibility(View.GONE);
      }
    }
  }
}
