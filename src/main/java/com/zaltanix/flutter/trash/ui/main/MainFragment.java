/*
 * Serves as the home tab: it shows the current App.area and App.standard, starts the camera to
 * take a photo, opens a city picker and opens TestingActivity. For a photo, onClick makes a file
 * named by a timestamp and a uri for it, both survive re-creation through the saved state, and
 * onActivityResult turns them into a path that it passes to ResultActivity. requestTrashTypes
 * posts the area to the server, and TrashTypeCallback handles the reply; the static getHandler and
 * refreshData let outside classes reach the handler and start that request. EventBus registration
 * happens in refreshCity and ends in onDestroy.
 */
package com.zaltanix.flutter.trash.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseFragment;
import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.ui.result.ResultActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingActivity;

import app.module.PrefsHelper;
import app.util.TextUtils2;
import app.model.TextHolder;

import main.listeners.MainFragmentHandler;
import main.listeners.TrashTypeCallback;
import main.listeners.CityPickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import lib.city.picker.CityPicker;
import lib.city.picker.model.CityItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

  /**
   * A MainFragmentHandler holding this fragment, created in the constructor and exposed through
   * getHandler.
   */
  public Handler handler;
  @BindView(R.id.txt_city) public TextView txtCity;
  @BindView(R.id.txt_stand) public TextView txtStand;
  public Uri photoUri;
  public File photoFile;
  public String photoPath;

  /**
   * Checked as a group in onClick when the camera or storage check fails.
   */
  public String[] permissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.READ_PHONE_STATE,
  };

  public MainFragment() {
    this.handler = new MainFragmentHandler(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override
  public void refreshCity() {
    // Registration sits here and not in onCreate, so this must run once per instance before
    // onDestroy; EventBus throws if the same subscriber registers twice.
    EventBus.getDefault().register(this);
    txtCity.setText(App.area);
    txtStand.setText(App.standard);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {}

  /**
   * The camera app may outlive this screen: the photo's file and uri come back with the saved
   * state, so onActivityResult still finds the photo.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      photoFile = (File) savedInstanceState.getSerializable("photoFile");
      photoUri = savedInstanceState.getParcelable("photoUri");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both are saved even while null, so a restore can yield null values.
    outState.putSerializable("photoFile", photoFile);
    outState.putParcelable("photoUri", photoUri);
  }

  /**
   * Sends the current App.area as the "area" form field, and the response is handled by
   * TrashTypeCallback with this fragment.
   */
  public final void requestTrashTypes() {
    Request request = TextUtils2.buildPostRequest("https://trash-api.example/api/trashType/typeByArea", new FormBody.Builder()
        .add("area", App.area)
        .build());
    // The callback gets this fragment, so the reply is handled with access to it.
    PrefsHelper.httpClient.newCall(request).enqueue(new TrashTypeCallback(this/*this是fragment实例！*/));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 matches the startActivityForResult call in onClick; cancelled or failed
    // captures are ignored.
    if (1 == requestCode && Activity.RESULT_OK == resultCode) {
      // From API 24 photoUri is a FileProvider content uri whose path is not a file path, so the
      // path is taken from the File. Earlier versions use a file uri, whose encoded path is the
      // file's own path, with characters such as spaces percent-encoded.
      if (Build.VERSION.SDK_INT >= 24) {
        photoPath = String.valueOf(photoFile);
      } else {
        photoPath = photoUri.getEncodedPath();
      }
      Log.d("拍照返回图片路径:", photoPath);
      Intent intent = new Intent(getContext(), ResultActivity.class);
      intent.putExtra("photoPath", photoPath);
      startActivity(intent);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCityChangeEvent(TextHolder textHolder) {
    Log.d("[event]", new StringBuilder("切换城市:").append(textHolder.city).toString());
    txtCity.setText(App.area);
    txtStand.setText(App.standard);
  }

  @OnClick({
      R.id.img_pai,
      R.id.txt_city_select,
      R.id.test_button,
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_pai:
        boolean cameraPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED;
        boolean storagePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
        if (cameraPermission && storagePermission) {
          // The name is the current time in milliseconds plus ".jpg", so each shot writes a new
          // file.
          photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match the FileProvider declared for the app. The read grant lets
            // the camera app open the uri.
            photoUri = FileProvider.getUriForFile(getContext(), "com.zaltanix.flutter.trash.fileprovider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          } else {
            photoUri = Uri.fromFile(photoFile);
          }
          // EXTRA_OUTPUT makes the camera write the full image to photoUri, which is why
          // onActivityResult ignores the returned intent's data.
          intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
          startActivityForResult(intent, 1);
        } else {
          boolean hasPermission = EasyPermissions.hasPermissions(getContext(), permissions);
          if (hasPermission) {
            Toast.makeText(getContext(), "已经申请相关权限", Toast.LENGTH_SHORT).show();
          } else {
            showPermissionDialog(null, "需要获取您的相册、照相使用权限,如果没有您的授权，应用将无法正常工作，我们将引导您前往设置页面修改权限");
          }
        }
        break;

      case R.id.test_button:
        startActivity(new Intent(getContext(), TestingActivity.class));
        break;

      case R.id.txt_city_select:
      {
        // Fixed hot-city list: each entry gives city name, province and a code that is passed on
        // as is.
        List<CityItem> cityItems = new ArrayList<>();
        cityItems.add(new CityItem("北京", "北京", "101010100"));
        cityItems.add(new CityItem("上海", "上海", "101020100"));
        cityItems.add(new CityItem("广州", "广东", "101280101"));
        cityItems.add(new CityItem("深圳", "广东", "101280601"));
        cityItems.add(new CityItem("杭州", "浙江", "101210101"));
        CityPicker cityPicker = new CityPicker(this);
        cityPicker.setAnimationEnabled(true);
        cityPicker.setLocatedCity(null);
        cityPicker.setHotCities(cityItems);
        // CityPickListener gets this fragment to act on the chosen city.
        cityPicker.setOnPickListener(new CityPickListener(this));
        cityPicker.show();
        break;
      }
    }
  }


  @Override
  public void onDestroy() {
    // Pairs with the register call in refreshCity.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Hands the result to EasyPermissions with this fragment as receiver, which leads to
    // onPermissionsGranted or onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    Toast.makeText(getContext(), "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    Toast.makeText(getContext(), "相关权限获取成功", Toast.LENGTH_SHORT).show();
  }

  /**
   * Lets outside code reach the handler made in the constructor.
   */
  public static Handler getHandler(MainFragment fragment) {
    return fragment.handler;
  }

  /**
   * Entry point for outside code to start requestTrashTypes.
   */
  public static void refreshData(MainFragment fragment) {
    fragment.requestTrashTypes();
  }
}
