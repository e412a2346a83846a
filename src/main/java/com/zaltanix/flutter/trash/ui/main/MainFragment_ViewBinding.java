/*
 * Finds the fragment's views by id: the camera image, the city and standard labels, and the
 * city-select and test buttons. The labels go into target fields, and the three clickable views
 * each get a listener class holding this binding and the fragment; all three lead to onClick.
 * unbind nulls the labels, removes the three listeners and drops the stored views, and a second
 * call throws IllegalStateException.
 */
package com.zaltanix.flutter.trash.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import main.listeners.MainFragmentFirstClickListener;
import main.listeners.MainFragmentSecondClickListener;
import main.listeners.MainFragmentThirdClickListener;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  public View viewImgPai;

  public View viewCitySelect;

  public View viewTestButton;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_pai, "field 'imgPai' and method 'onClick'");
    // castView throws if the view is not an ImageView; the result is not stored, as MainFragment
    // has no imgPai field.
    Utils.castView(view, R.id.img_pai, "field 'imgPai'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    viewImgPai = view;
    view.setOnClickListener(new MainFragmentFirstClickListener(this, target));
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtStand = Utils.findRequiredViewAsType(source, R.id.txt_stand, "field 'txtStand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_city_select, "method 'onClick'");
    viewCitySelect = view;
    view.setOnClickListener(new MainFragmentSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.test_button, "method 'onClick'");
    viewTestButton = view;
    view.setOnClickListener(new MainFragmentThirdClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCity = null;
    target.txtStand = null;

    viewImgPai.setOnClickListener(null);
    viewImgPai = null;
    viewCitySelect.setOnClickListener(null);
    viewCitySelect = null;
    viewTestButton.setOnClickListener(null);
    viewTestButton = null;
  }
}
