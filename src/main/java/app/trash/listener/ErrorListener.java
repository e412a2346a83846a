/*
 * Receives exceptions through a(Exception) and discards them; the App passed in is not kept.
 */
package app.trash.listener;

import com.zaltanix.flutter.trash.App;

import h.a.a.d.a_2;

public class ErrorListener implements a_2 {
  public ErrorListener(App app) {
  }

  @Override
  public void a(Exception e) {
  }
}
