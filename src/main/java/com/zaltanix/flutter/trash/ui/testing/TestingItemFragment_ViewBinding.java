/*
 * Connects TestingItemFragment's fields and option clicks to its layout. The constructor looks up
 * the number, title, text and image views, and checks that txt_total exists. Each of the four
 * option containers is found once, stored in a field, kept for unbind, and given its own click
 * listener built with this binding and the target. unbind nulls every field and removes the four
 * listeners. A second call throws IllegalStateException.
 */
package com.zaltanix.flutter.trash.ui.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.testing.listeners.TestingItemClickListener;
import app.testing.listeners.TestingItemClickListener2;
import app.testing.listeners.TestingItemClickListener3;
import app.testing.listeners.TestingItemClickListener4;

public class TestingItemFragment_ViewBinding implements Unbinder {
  private TestingItemFragment target;

  /**
   * The four option views are kept so that unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View viewRlOptionA;

  private View viewRlOptionB;

  private View viewRlOptionC;

  private View viewRlOptionD;

  @UiThread
  public TestingItemFragment_ViewBinding(final TestingItemFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, with the quoted description in the
    // error.
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    // required view, not kept in a field
    TextView txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTypeA = Utils.findRequiredViewAsType(source, R.id.txt_type_a, "field 'txtTypeA'", TextView.class);
    target.txtTypeB = Utils.findRequiredViewAsType(source, R.id.txt_type_b, "field 'txtTypeB'", TextView.class);
    target.txtTypeC = Utils.findRequiredViewAsType(source, R.id.txt_type_c, "field 'txtTypeC'", TextView.class);
    target.txtTypeD = Utils.findRequiredViewAsType(source, R.id.txt_type_d, "field 'txtTypeD'", TextView.class);
    target.imgPicA = Utils.findRequiredViewAsType(source, R.id.img_pic_a, "field 'imgPicA'", ImageView.class);
    target.imgPicB = Utils.findRequiredViewAsType(source, R.id.img_pic_b, "field 'imgPicB'", ImageView.class);
    target.imgPicC = Utils.findRequiredViewAsType(source, R.id.img_pic_c, "field 'imgPicC'", ImageView.class);
    target.imgPicD = Utils.findRequiredViewAsType(source, R.id.img_pic_d, "field 'imgPicD'", ImageView.class);
    // Each option container has both a field and a click handler. It is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_option_a, "field 'rlOptionA' and method 'onClick'");
    target.rlOptionA = Utils.castView(view, R.id.rl_option_a, "field 'rlOptionA'", RelativeLayout.class);
    viewRlOptionA = view;
    // Each option gets a separate listener class, one through four, matching options A to D.
    view.setOnClickListener(new TestingItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_option_b, "field 'rlOptionB' and method 'onClick'");
    target.rlOptionB = Utils.castView(view, R.id.rl_option_b, "field 'rlOptionB'", RelativeLayout.class);
    viewRlOptionB = view;
    view.setOnClickListener(new TestingItemClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.rl_option_c, "field 'rlOptionC' and method 'onClick'");
    target.rlOptionC = Utils.castView(view, R.id.rl_option_c, "field 'rlOptionC'", RelativeLayout.class);
    viewRlOptionC = view;
    view.setOnClickListener(new TestingItemClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rl_option_d, "field 'rlOptionD' and method 'onClick'");
    target.rlOptionD = Utils.castView(view, R.id.rl_option_d, "field 'rlOptionD'", RelativeLayout.class);
    viewRlOptionD = view;
    view.setOnClickListener(new TestingItemClickListener4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingItemFragment target = this.target;
    // A null target means the bindings were already cleared. This guard makes a repeated unbind
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree once its views are
    // gone.
    target.txtNumber = null;
    target.txtContent = null;
    target.txtTypeA = null;
    target.txtTypeB = null;
    target.txtTypeC = null;
    target.txtTypeD = null;
    target.imgPicA = null;
    target.imgPicB = null;
    target.imgPicC = null;
    target.imgPicD = null;
    target.rlOptionA = null;
    target.rlOptionB = null;
    target.rlOptionC = null;
    target.rlOptionD = null;

    // Removing the listeners drops the views' references to this binding and the target.
    viewRlOptionA.setOnClickListener(null);
    viewRlOptionA = null;
    viewRlOptionB.setOnClickListener(null);
    viewRlOptionB = null;
    viewRlOptionC.setOnClickListener(null);
    viewRlOptionC = null;
    viewRlOptionD.setOnClickListener(null);
    viewRlOptionD = null;
  }
}
