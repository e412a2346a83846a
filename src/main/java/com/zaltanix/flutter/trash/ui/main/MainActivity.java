/*
 * Hosts four tab fragments in one container. Each is added once under the tag "main", "voice",
 * "types" or "about", and tabs are switched by hiding and showing, never by replacing. onCreate
 * either creates and adds the four fragments on a fresh start, or finds them again by tag after
 * re-creation and restores the visible one from the "currentFragment" key that onSaveInstanceState
 * writes. initTabs then builds the bottom bar and hands tab selection to MainTabListener, which
 * gets this activity and can call showFragment. The activity stays registered with EventBus from
 * onCreate to onDestroy, and it passes permission results on to EasyPermissions.
 */
package com.zaltanix.flutter.trash.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.ui.about.AboutFragment;
import com.zaltanix.flutter.trash.ui.types.TypesFragment;
import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;
import com.zaltanix.flutter.trash.widget.bottombar.BottomBar;

import main.listeners.MainTabListener;

import d.g.a.a.util.StatusBarUtils;
import d.g.a.a.util.Logger;
import d.g.a.a.widget.bottombar.TabEntity;
import d.g.a.a.widget.bottombar.TabEntityImpl;
import lib.stats.agent.StatisticsAgent;
import lib.stats.agent.Analytics;
import app.module.PrefsHelper;
import app.model.Marker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

  @BindView(R.id.bottomBar) public BottomBar mBottomBar;
  @BindView(R.id.layout_content) public FrameLayout mFrameLayout;

  /**
   * Filled in initTabs, and its length drives that loop, so the string array may have at most as
   * many entries as each icon array (four), or the loop throws ArrayIndexOutOfBoundsException.
   */
  public String[] tabTitles;

  public MainFragment mainFragment;
  public VoiceFragment voiceFragment;
  public TypesFragment typesFragment;
  public AboutFragment aboutFragment;
  public Fragment currentFragment;

  public String[] permissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.READ_PHONE_STATE,
  };

  /**
   * Filled only on the restore path, in the order main, voice, types, about.
   */
  public List<Fragment> mFragments = new ArrayList<>();

  public ArrayList<TabEntity> tabEntities = new ArrayList<>();

  /**
   * Entry i pairs with tabTitles[i] and tabIconsUnselected[i] to build tab i.
   */
  public int[] tabIconsSelected = {
      R.drawable.ic_main_tab_home_selected,
      R.drawable.ic_main_tab_voice_selected,
      R.drawable.ic_main_tab_type_selected,
      R.drawable.ic_main_tab_about_selected,
  };

  public int[] tabIconsUnselected = {
      R.drawable.ic_main_tab_home_unselected,
      R.drawable.ic_main_tab_voice_unselected,
      R.drawable.ic_main_tab_type_unselected,
      R.drawable.ic_main_tab_about_unselected,
  };

  /**
   * Looks up the tagged fragment and records it as currentFragment, so a later save writes its
   * tag. The hide transaction is committed before the show transaction, and the FragmentManager
   * runs commits in order, so the tagged fragment ends up visible even though the first
   * transaction hid it. The tag must be one of the four used in onCreate.
   */
  public static void showFragment(MainActivity main, String tag) {
    FragmentTransaction showTransaction = main.getSupportFragmentManager().beginTransaction();
    Fragment fragment = main.currentFragment = main.getSupportFragmentManager().findFragmentByTag(tag);
    FragmentTransaction hideTransaction = main.getSupportFragmentManager().beginTransaction();
    if (null != main.mainFragment) {
      hideTransaction.hide(main.mainFragment);
    }
    if (null != main.voiceFragment) {
      hideTransaction.hide(main.voiceFragment);
    }
    if (null != main.typesFragment) {
      hideTransaction.hide(main.typesFragment);
    }
    if (null != main.aboutFragment) {
      hideTransaction.hide(main.aboutFragment);
    }
    hideTransaction.commit();
    showTransaction.show(fragment);
    showTransaction.commit();
  }

  public void initTabs() {
    // Colors the status bar before building the tabs.
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_button_orange), mFrameLayout);
    tabTitles = getResources().getStringArray(R.array.tab_titles);
    for (int i = 0; i < tabTitles.length; i++) {
      tabEntities.add(new TabEntityImpl(tabTitles[i], tabIconsSelected[i], tabIconsUnselected[i]));
    }
    mBottomBar.setTabEntities(tabEntities);
    mBottomBar.setOnTabSelectedListener(new MainTabListener(this));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EventBus.getDefault().register(this);

    setContentView(getLayoutId());
    ButterKnife.bind(this);
    // After re-creation the FragmentManager has already restored the four fragments under their
    // tags, so they are looked up here; adding new ones would stack duplicates in the container.
    if (null != savedInstanceState) {
      Logger.debug("savedInstanceState is not null !");
      mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("main");
      voiceFragment = (VoiceFragment) getSupportFragmentManager().findFragmentByTag("voice");
      typesFragment = (TypesFragment) getSupportFragmentManager().findFragmentByTag("types");
      aboutFragment = (AboutFragment) getSupportFragmentManager().findFragmentByTag("about");
      {
        mFragments.add(mainFragment);
        mFragments.add(voiceFragment);
        mFragments.add(typesFragment);
        mFragments.add(aboutFragment);
      }
      // Switching on a String needs a non-null value, so this path relies on onSaveInstanceState
      // having stored a tag.
      String savedTag = savedInstanceState.getString("currentFragment");
      // Each case shows the saved fragment, hides the other three and sets currentFragment to
      // match. A tag that matches no case leaves visibility as the FragmentManager restored it.
      switch (savedTag) {
        case "main":
          getSupportFragmentManager().beginTransaction()
              .show(mainFragment)
              .hide(voiceFragment)
              .hide(typesFragment)
              .hide(aboutFragment)
              .commit();
          this.currentFragment = mainFragment;
          break;
        case "voice":
          getSupportFragmentManager().beginTransaction()
              .show(voiceFragment)
              .hide(mainFragment)
              .hide(aboutFragment)
              .hide(typesFragment)
              .commit();
          this.currentFragment = voiceFragment;
          break;
        case "types":
          getSupportFragmentManager().beginTransaction()
              .show(typesFragment)
              .hide(voiceFragment)
              .hide(mainFragment)
              .hide(aboutFragment)
              .commit();
          this.currentFragment = typesFragment;
          break;
        case "about":
          getSupportFragmentManager().beginTransaction()
              .show(aboutFragment)
              .hide(voiceFragment)
              .hide(mainFragment)
              .hide(typesFragment)
              .commit();
          this.currentFragment = aboutFragment;
          break;
      }
    } else {
      Logger.debug("savedInstanceState is null ! is new start !");
      // Fresh start: all four fragments are added in one transaction under the tags that
      // showFragment and the restore path look up, with only main visible.
      mainFragment = new MainFragment();
      voiceFragment = new VoiceFragment();
      typesFragment = new TypesFragment();
      aboutFragment = new AboutFragment();
      // Set so that a save before any tab switch still writes "main".
      this.currentFragment = mainFragment;
      getSupportFragmentManager().beginTransaction()
          .add(R.id.layout_content, mainFragment, "main")
          .add(R.id.layout_content, voiceFragment, "voice")
          .add(R.id.layout_content, typesFragment, "types")
          .add(R.id.layout_content, aboutFragment, "about")
          .show(mainFragment)
          .hide(voiceFragment)
          .hide(typesFragment)
          .hide(aboutFragment)
          .commit();
    }
    // Runs on both paths, after the fragments exist and after ButterKnife has bound mBottomBar and
    // mFrameLayout.
    initTabs();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCheckPermissionEvent(Marker eventMarker) {
    new StringBuilder().append("请求权限-code:");
    throw null;
  }

  @Override
  public void onResume() {
    super.onResume();
    Analytics.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    StatisticsAgent.Holder.instance.onPause(this);
  }

  @Override
  public void onDestroy() {
    // Unregistering pairs with the register call in onCreate, so the bus stops delivering events
    // to a destroyed activity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key is written only when a current fragment exists and its tag is non-empty.
    if (null != this.currentFragment) {
      if (this.currentFragment.getTag().length() != 0) {
        outState.putString("currentFragment", this.currentFragment.getTag());
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions passes the result on to the given receivers that implement
    // PermissionCallbacks, which here leads to onPermissionsGranted or onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
  }

  /**
   * Used by onCreate in setContentView.
   */
  public int getLayoutId() {
    return R.layout.activity_main;
  }
}
