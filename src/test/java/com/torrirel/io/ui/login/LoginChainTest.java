package com.torrirel.io.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import com.torrirel.io.MainActivity;
import com.torrirel.io.Splash;
import com.torrirel.io.start.AppWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The login chain from the launcher to the dashboard, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class LoginChainTest {
  /**
   * JUnit makes a new instance for each test, so each one gets its own server on a free port.
   */
  private final BackendServer server = BackendServer.start(0);

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void launcherWelcomeLoginOtpMpinReachTheDashboardAndAReturningUserGetsThePinScreen() throws Exception {
    AppWalk walk = AppWalk.loggedIn(server, System.out);
    assertTrue(walk.current() instanceof MainActivity);
    assertTrue(AppWalk.texts(walk.current()), AppWalk.texts(walk.current()).contains("₹5000.00"));

    // started again, the logged-in user goes from the launcher straight to the MPIN screen, and
    // the MPIN entered there is never shown
    walk.launch(Splash.class).step("Splash: wait 1600").step("PinActivity: type pinview=${mpin}, click login");
    assertFalse(ShadowToast.showedToast("12345"));
  }

  @Test
  public void aWrongPasswordOrOtpStaysOnItsScreenWithTheServersMessage() throws Exception {
    AppWalk walk = AppWalk.loggedIn(server, System.out);
    // Launching LoginActivity directly skips the launcher on the same walk.
    walk.launch(LoginActivity.class)
        .step("LoginActivity: type username_edit=retailer@example.com, type userPassEdit=wrong, click login, see Invalid username or password");
    assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
    assertTrue(walk.current() instanceof LoginActivity);

    // The right password moves on to OtpVerify, where a wrong 5-digit OTP is refused.
    walk.step("LoginActivity: type userPassEdit=Retail@123, click login")
        .step("OtpVerify: type pinview=00000, click login, see Invalid OTP");
    assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
    assertTrue(walk.current() instanceof OtpVerify);
  }
}
