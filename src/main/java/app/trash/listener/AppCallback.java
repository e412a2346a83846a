/*
 * Implements b_2 with a constructor that takes an App and keeps nothing.
 */
package app.trash.listener;

import com.zaltanix.flutter.trash.App;

import d.d.c.g.b_2;

public class AppCallback implements b_2 {
  public AppCallback(App app) {
  }
}
