/*
 * Binds TrashBean items into rows of one layout showing name, type text, a colour bar and an icon
 * loaded with Glide. The items list is public and starts empty, so callers fill it and then notify
 * the adapter. Every row uses view type 0 and gets a fresh TrashClickListener on each bind.
 */
package app.trash.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import app.trash.bean.TrashBean;

import java.util.ArrayList;
import java.util.List;

public class TrashAdapter extends RecyclerView.Adapter {
  public List<TrashBean> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    TrashViewHolder trashViewHolder = (TrashViewHolder) holder;
    TrashBean    bean              = items.get(position);

    trashViewHolder.nameView.setText(bean.getName());
    trashViewHolder.typeView.setText(bean.type);
    // An empty color string, which TrashBean's JSON constructor gives when the key is missing,
    // turns the bar white. A non-empty value must be in a form Color.parseColor accepts, such as
    // "#4CAF50", or parseColor throws.
    if (bean.getColor().length() != 0) {
      trashViewHolder.colorBar.setBackgroundColor(Color.parseColor(bean.getColor()));
    } else {
      trashViewHolder.colorBar.setBackgroundColor(App.getInstance().getResources().getColor(R.color.white));
    }
    // The placeholder drawable shows until the icon loads; loading into the recycled ImageView
    // also replaces any earlier Glide request still aimed at that view.
    RequestBuilder<Drawable> imageRequestBuilder = Glide.with(App.getInstance()).load(bean.icon).placeholder(R.drawable.ic_all_empty2);
    imageRequestBuilder.into(trashViewHolder.iconView);

    // A new listener is attached on every bind, replacing the one from the holder's previous row.
    trashViewHolder.itemView.setOnClickListener(new TrashClickListener(this));
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_all_select, parent, false);
    return new TrashViewHolder(inflate, viewType);
  }

  public static class TrashViewHolder extends RecyclerView.ViewHolder {

    public final TextView             nameView;
    public final TextView             typeView;
    public final ImageView            iconView;
    public final RelativeLayout       colorBar;

    public TrashViewHolder(View view, int viewType) {
      super(view);
      nameView = view.findViewById(R.id.tv_item_all_select_name);
      typeView = view.findViewById(R.id.tv_item_all_select_type);
      iconView = view.findViewById(R.id.iv_item_all_select);
      colorBar = view.findViewById(R.id.rl_item_colorbar);
    }
  }
}
