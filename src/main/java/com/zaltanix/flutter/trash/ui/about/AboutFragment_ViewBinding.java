/*
 * Binds AboutFragment's six view fields and attaches a separate click listener class to each of
 * nine clickable ids. Every clickable view is kept in its own field so unbind can detach its
 * listener later. unbind nulls the fragment's fields, detaches all nine listeners and may run only
 * once per binding.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;
import ui.about.callbacks.AboutFragmentClickListener;
import ui.about.callbacks.AboutFragmentClickListenerTwo;
import ui.about.callbacks.AboutFragmentClickListenerThree;
import ui.about.callbacks.AboutFragmentClickListenerFour;
import ui.about.callbacks.AboutFragmentClickListenerFive;
import ui.about.callbacks.AboutFragmentClickListenerSix;
import ui.about.callbacks.AboutFragmentClickListenerSeven;
import ui.about.callbacks.AboutFragmentClickListenerEight;
import ui.about.callbacks.AboutFragmentClickListenerNine;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  public View viewCity;

  public View viewWe;

  public View viewShare;

  public View viewPrivacy;

  public View viewExit;

  public View viewMine;

  public View viewAdStory;

  public View viewAdList;

  public View viewAdGame;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    target.rlUnsign = Utils.findRequiredViewAsType(source, R.id.rl_unsign, "field 'rlUnsign'", RelativeLayout.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    // rl_exit is both a bound field and a click target, so it is found once with findRequiredView
    // and then cast. castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
    target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
    viewExit = view;
    // Every listener receives this binding and the fragment. rl_exit gets
    // AboutFragmentClickListener, and Two through Nine go to city, about, share, privacy, mine,
    // story ad, ad list and game ad, in that order.
    view.setOnClickListener(new AboutFragmentClickListener(this,target));
    target.rlAdPanel = Utils.findRequiredViewAsType(source, R.id.rl_ad_panel, "field 'rlAdPanel'", RelativeLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickName, "field 'txtNickName'", TextView.class);
    // The local view is reused for each id, so each view is copied into its own field before the
    // variable is reassigned. Otherwise unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    viewCity = view;
    view.setOnClickListener(new AboutFragmentClickListenerTwo(this,target));
    view = Utils.findRequiredView(source, R.id.rl_we, "method 'onClick'");
    viewWe = view;
    view.setOnClickListener(new AboutFragmentClickListenerThree(this,target));
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new AboutFragmentClickListenerFour(this,target));
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new AboutFragmentClickListenerFive(this,target));
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onClick'");
    viewMine = view;
    view.setOnClickListener(new AboutFragmentClickListenerSix(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ad_story, "method 'onClick'");
    viewAdStory = view;
    view.setOnClickListener(new AboutFragmentClickListenerSeven(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ad_list, "method 'onClick'");
    viewAdList = view;
    view.setOnClickListener(new AboutFragmentClickListenerEight(this,target));
    view = Utils.findRequiredView(source, R.id.rl_ad_game, "method 'onClick'");
    viewAdGame = view;
    view.setOnClickListener(new AboutFragmentClickListenerNine(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUnsign = null;
    target.rlSign = null;
    target.rlExit = null;
    target.rlAdPanel = null;
    target.imgHeader = null;
    target.txtNickName = null;

    // Detaching each listener lets the views stop referring to this binding and the fragment. Each
    // field is then nulled.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewWe.setOnClickListener(null);
    viewWe = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewAdStory.setOnClickListener(null);
    viewAdStory = null;
    viewAdList.setOnClickListener(null);
    viewAdList = null;
    viewAdGame.setOnClickListener(null);
    viewAdGame = null;
  }
}
