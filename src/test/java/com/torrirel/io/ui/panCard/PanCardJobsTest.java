/*
 * Covers the PAN card flows: an agent application that ends pending and is then shown from the
 * dashboard card, coupon purchases paid from the wallet, and the rules that enable the agent form.
 * login() starts a backend server, passing optional retailer fields through a system property, and
 * logs in. page() and proceedEnabled() read the current activity. The walk field is shared by the
 * helpers and the tests, so every test calls login first.
 */
package com.torrirel.io.ui.panCard;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.app.Application;

import com.torrirel.io.Constant;
import com.torrirel.io.ConstantJava;
import com.torrirel.io.R;
import com.torrirel.io.Splash;
import com.torrirel.io.start.AppWalk;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stub.backend.BackendServer;

/** PSA agent application and coupon purchase from the dashboard's PAN card, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class PanCardJobsTest {
  /** Stand-in start option: a retailer without a PSA application. */
  static final String NEW_RETAILER = "pan_application=";
  private BackendServer server;
  private AppWalk walk;

  /** Starts the stand-in (with the retailer fields given, or the seeded retailer) and logs in. */
  private void login(String retailer) throws IOException {
    // The property only matters while the server starts. The finally block clears it in both
    // cases, so the next test starts from the seeded retailer.
    if (retailer != null) System.setProperty("stub.backend.retailer", retailer);
    try {
      server = BackendServer.start(0);
    } finally {
      System.clearProperty("stub.backend.retailer");
    }
    walk = AppWalk.loggedIn(server, System.out);
  }

  @After
  public void stop() {
    if (server != null) server.stop();
  }

  private String page() {
    return AppWalk.texts(walk.current());
  }

  private boolean proceedEnabled() {
    return walk.current().findViewById(R.id.proceed_btn).isEnabled();
  }

  @Test
  public void psaApplicationIsPendingAndTheCardThenOpensItsStatus() throws Exception {
    login(NEW_RETAILER);
    walk.run(AppWalk.WALKS.resolve("pan-apply.walk"));
    String page = page();
    assertTrue(page, page.contains("Pending") && page.contains("411001") && page.contains("Ravi Kumar"));
    // The dashboard's refresh on resume (the application set its flag) brings the new PAN status;
    // its answer clears the flag.
    walk.step("PanCardDetail: click back").step("MainActivity");
    // Polls up to 300 times with 50 ms of settling each, about 15 seconds. It ends early once
    // userDataApiNeedRefresh is no longer yes, so the card click below sees the refreshed status.
    for (int i = 0; i < 300 && "yes".equals(ConstantJava.userDataApiNeedRefresh); i++) walk.settle(50);
    walk.step("MainActivity: click cardPan").step("PanCardDetail: see Pending");
  }

  @Test
  public void couponsArePaidFromTheWalletAndThePortalButtonOpensUtiitsl() throws Exception {
    login(null);
    // Three coupons at ₹72 each give the ₹216.00 total on the page, and the log shows the wallet
    // at 4794.80 after the purchase.
    walk.run(AppWalk.WALKS.resolve("pan-coupon.walk"));
    String page = page();
    assertTrue(page, page.contains("3 coupon(s) purchased successfully") && page.contains("₹216.00"));
    assertTrue(server.log().stream().anyMatch(l -> l.contains(" pancoupon 216.00 Success wallet=4794.80")));

    walk.launch(BuyCoupon.class).step("BuyCoupon: click panLogin");
    Application app = RuntimeEnvironment.getApplication();
    // The portal button starts an activity whose data is Constant.UTIITSLUrl;
    // getNextStartedActivity takes that intent from Robolectric's record of started activities.
    assertEquals(Constant.UTIITSLUrl, shadowOf(app).getNextStartedActivity().getDataString());
    walk.step("BuyCoupon: pick selectCoupon=Digital, type edit_noCoupon=3, see 216, type edit_noCoupon=99999999999");
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled()); // more coupons than an Int holds
  }

  @Test
  public void psaSubmitStaysOffWithoutStateAddressOrASixDigitPincode() throws Exception {
    login(NEW_RETAILER);
    // Postcode and address without a state keep Proceed off. Each following step leaves out one
    // requirement: the state, a six-digit pincode (41100 has five), or the address. Proceed turns
    // on only when all three are present.
    walk.step("MainActivity: see ₹2500.00, click cardPan").step("UtiAgent: type edit_postcode=411001, type edit_address=21 FC Road");
    assertFalse(proceedEnabled());
    walk.step("UtiAgent: click stateArea").step("PanStateActivity: pick recycler_biller_list=Delhi")
        .step("UtiAgent: type edit_address=21 FC Road, type edit_postcode=41100");
    assertFalse(proceedEnabled());
    walk.step("UtiAgent: type edit_postcode=411001, type edit_address=");
    assertFalse(proceedEnabled());
    walk.step("UtiAgent: type edit_address=21 FC Road");
    assertTrue(proceedEnabled());
  }
}
