/*
 * Checks two dashboard gates against a stub backend started with the DTH permission revoked.
 * Clicking the DTH card shows the permission toast and starts no screen. A pull-to-refresh when
 * the backend's versionCode equals the app's version starts nothing, while a higher one leads to
 * NewUpdateScreen. The same walk and server carry through every step, so each version change
 * applies to the running app.
 */
package com.torrirel.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import com.torrirel.io.start.AppWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The dashboard's gates: the permission list and the version check. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class DashboardTest {
  private BackendServer server;

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void aCardWithoutItsPermissionToastsAndANewerVersionOnRefreshOpensTheUpdateScreen() throws Exception {
    // The property is set only around the start and cleared in finally, so later tests in this JVM
    // get a server without the revocation.
    System.setProperty("stub.backend.revoke", "DTH");
    try {
      server = BackendServer.start(0);
    } finally {
      System.clearProperty("stub.backend.revoke");
    }
    AppWalk walk = AppWalk.loggedIn(server, System.out).step("MainActivity: click card_dth");
    assertEquals(ConstantJava.permissionText, ShadowToast.getTextOfLatestToast());
    // A null here means the click started no activity; the toast alone answered it.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

    server.app("versionCode", "1.0.0"); // the app's versionName 1.0, written out in full
    // The 1000 ms wait gives the refresh's reply time to arrive before the assertion below.
    walk.step("MainActivity: pull swip_layout, wait 1000");
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

    server.app("versionCode", "1.1"); // above the app's versionName 1.0
    // The step naming NewUpdateScreen fails unless the refresh starts that screen within the
    // walk's wait.
    walk.step("MainActivity: pull swip_layout").step("NewUpdateScreen");
  }
}
