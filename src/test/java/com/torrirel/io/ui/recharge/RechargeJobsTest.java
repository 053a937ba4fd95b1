/*
 * Walks mobile, DTH and electricity payments from the dashboard cards to their result pages, and
 * checks the forms' refusals. JUnit runs login() before each test, which gives it a fresh backend
 * server and a logged-in walk; the server is stopped afterwards. page() returns the current
 * activity's texts. logged() searches the server's log, where each paid job shows its amount and
 * the wallet balance after it.
 */
package com.torrirel.io.ui.recharge;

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
import com.torrirel.io.R;
import com.torrirel.io.Splash;
import com.torrirel.io.start.AppWalk;
import com.torrirel.io.ui.recharge.mobile.MobileCircleList;
import com.torrirel.io.ui.recharge.mobile.MobileTypeActivity;

import java.io.Reader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stub.backend.BackendServer;

/** Mobile, DTH and electricity jobs from the dashboard cards to their result pages, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class RechargeJobsTest {
  private BackendServer server;
  private AppWalk walk;

  @Before
  public void login() throws Exception {
    server = BackendServer.start(0);
    walk = AppWalk.loggedIn(server, System.out);
  }

  @After
  public void stop() {
    server.stop();
  }

  private String page() {
    return AppWalk.texts(walk.current());
  }

  private boolean logged(String text) {
    return server.log().stream().anyMatch(l -> l.contains(text));
  }

  @Test
  public void mobileRechargeReachesTheSuccessPageAndTheOlderPickersShowTheirLists() throws Exception {
    walk.run(AppWalk.WALKS.resolve("mobile.walk"));
    String page = page();
    assertTrue(page, page.contains("Mobile Recharge Success") && page.contains("₹199.00")
        && page.contains("Airtel") && page.contains("9812345678"));
    // The seeded wallet of 5000.00 less 199 gives 4801.00; the DTH and electricity tests take 300
    // and 1240 off the same starting balance.
    assertTrue(logged(" recharge 199.00 Success wallet=4801.00"));

    // launch opens the older pickers directly. The asserts show that picking an item leaves its
    // JSON in Constant.mobileOperatorData or Constant.mobileCircleData.
    walk.launch(MobileTypeActivity.class).step("MobileTypeActivity: click postpaid")
        .step("MobileOperatorListActivity: pick recycler_biller_list=Airtel Postpaid");
    assertEquals("Airtel Postpaid", Constant.mobileOperatorData.getString("op_name"));
    walk.launch(MobileCircleList.class).step("MobileCircleList: pick recycler_biller_list=Mumbai");
    assertEquals("Mumbai", Constant.mobileCircleData.getString("circle_name"));
  }

  @Test
  public void dthRechargeReachesTheSuccessPage() throws Exception {
    walk.run(AppWalk.WALKS.resolve("dth.walk"));
    String page = page();
    assertTrue(page, page.contains("DTH Recharge Success") && page.contains("₹300.00")
        && page.contains("Tata Play") && page.contains("1234567890"));
    assertTrue(logged(" dth 300.00 Success wallet=4700.00"));
  }

  @Test
  public void electricityBillIsPaidAndClosedHoursOpenNotAvailable() throws Exception {
    walk.run(AppWalk.WALKS.resolve("electricity.walk"));
    String page = page();
    assertTrue(page, page.contains("Electricity Bill paid Successfully") && page.contains("₹1240.00")
        && page.contains("BSES Rajdhani") && page.contains("10023456789"));
    assertTrue(logged(" electricity 1240.00 Success wallet=3760.00"));

    // With the bill timings switched off, the next opening of the electricity list goes on to
    // NotAvailable instead of stopping at the biller list.
    server.billTimings(false);
    walk.step("SuccessPage: click back").step("BillerNameList: click back")
        .step("MainActivity: click card_electricity").step("BillerNameList").step("NotAvailable");
  }

  @Test
  public void formsStopOnAnEmptyAmountOrAWrongLengthNumberAndShowAFailedReply() {
    walk.step("MainActivity: click card_dth").step("DthOperatorList: pick recycler_operator_list=Tata Play")
        .step("DthRecharge: type edit_dth=1234567890");
    // A ten-digit DTH number alone keeps Proceed off while the amount is empty.
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled());
    // Seven digits are refused on the form itself, while an amount of 5 in the next step goes
    // through to FailedPage.
    walk.step("DthRecharge: type edit_amount=150, type edit_dth=1234567, click proceed_btn, see Please enter DTH number");
    walk.step("DthRecharge: type edit_dth=1234567890, type edit_amount=5, click proceed_btn")
        .step("FailedPage: see DTH Recharge Failed, see Please enter amount ₹10 or above");

    walk.step("FailedPage: click back").step("DthOperatorList: click back").step("MainActivity: click card_electricity")
        .step("BillerNameList: pick recycler_biller_list=BSES Rajdhani")
        .step("ElectricityBillActivity: type editKNumber=1002345678");
    // A ten-digit number keeps Proceed off. The eleven-digit number in the next step enables it,
    // and the server's no-bill answer shows on the same screen.
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled());
    walk.step("ElectricityBillActivity: type editKNumber=10023456780, click proceed_btn, see No bill found for consumer number 10023456780");
  }
}
