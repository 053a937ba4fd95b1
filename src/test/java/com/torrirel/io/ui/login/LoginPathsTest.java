package com.torrirel.io.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.app.Application;

import com.io.rocketpaisa.session.SessionManager;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.start.AppWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stub.backend.BackendServer;

/** The other login paths: a first login creating the MPIN, forgot MPIN and forgot password, each logging in after. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class LoginPathsTest {
  private BackendServer server;

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void aFirstLoginCreatesTheMpinAndForgotMpinOrPasswordSetNewOnesThatLogIn() throws Exception {
    System.setProperty("stub.backend.retailer", "mpin="); // no MPIN yet: verifyOTP answers pin_not_created
    try {
      server = BackendServer.start(0);
    } finally {
      System.clearProperty("stub.backend.retailer");
    }
    // first-login: CreatePinActivity then PinActivity to the dashboard; forgot-mpin: log out, PinActivity's
    // forgot-MPIN to CreatePinActivity, LoginActivity, the new MPIN to the dashboard; forgot-password: log out,
    // ChangePassword, LoginActivity, the new password up to the MPIN screen.
    AppWalk walk = AppWalk.loggedIn(server, System.out, "first-login.walk")
        .run(AppWalk.WALKS.resolve("forgot-mpin.walk"))
        .run(AppWalk.WALKS.resolve("forgot-password.walk"));
    assertTrue(walk.current() instanceof PinActivity);

    // the logout left neither session behind (both prefs cleared)
    Application app = RuntimeEnvironment.getApplication();
    assertFalse(new SessionManagerLogin(app).isLoggedIn());
    assertNull(new SessionManager(app).getGetAllServicePermissions());
  }
}
