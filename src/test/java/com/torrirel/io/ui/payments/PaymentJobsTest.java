/*
 * Tests wallet top-ups and the forms' checks: a fund request with a proof photo, an online
 * add-money order finished through the web checkout, and the profile, fund request and add-money
 * forms refusing bad input. JUnit creates a new instance for each test method, so each test gets
 * its own backend server, stopped after it. logged() searches the server's log lines. Each test
 * logs in through AppWalk and then checks pages, view states, field errors and the server's stored
 * orders.
 */
package com.torrirel.io.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.Manifest;
import android.app.Application;
import android.webkit.WebView;
import android.widget.EditText;

import com.torrirel.io.R;
import com.torrirel.io.start.AppWalk;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stub.backend.BackendServer;

/** Wallet top-ups: the fund request with a proof photo, and the online add-money order and payment. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class PaymentJobsTest {
  /**
   * The server starts in the field initializer, so a failure there fails the test before its body
   * runs.
   */
  private final BackendServer server = BackendServer.start(0);

  @After
  public void stop() {
    server.stop();
  }

  private boolean logged(String text) {
    return server.log().stream().anyMatch(l -> l.contains(text));
  }

  @Test
  public void fundRequestWithAProofReachesTheSuccessPageAndCreditsTheWallet() throws Exception {
    // The permission is granted before the walk, so the photo step finds it already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    AppWalk walk = AppWalk.loggedIn(server, System.out).run(AppWalk.WALKS.resolve("fund-request.walk"));
    String page = AppWalk.texts(walk.current());
    assertTrue(page, page.contains("Fund request approved, ₹2500 added to your wallet"));
    assertTrue(logged(" fundrequest 2500.00 Success wallet=7500.00"));
  }

  @Test
  public void addMoneyShowsTheChargesAndWhereTheSdkCannotStartTheWebCheckoutTakesTheOrder() throws Exception {
    AppWalk walk = AppWalk.loggedIn(server, System.out);
    // Unsigned, the app gives the SDK's runtime protection no certificate: startSydavikFlow throws
    // (the SDK path itself is walked by com.sydavik.sdk.v2.CheckoutJobsTest).
    Application app = RuntimeEnvironment.getApplication();
    // With no signing info the package has no certificate, so the test ends up in
    // SydaVikWebActivity rather than the native checkout.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = null;
    // The card charges are 1.5%: 500 × 0.015 = 7.50, for a total of 507.50, and both values are
    // checked before submitting.
    walk.step("MainActivity: click card_add_money_online")
        .step("AddMoneyOnline: pick paymentType=CREDIT/DEBIT CARD, type edit_amount=500, see 7.50, see 507.50, click btnAddMoney");
    String url = shadowOf((WebView) walk.step("SydaVikWebActivity").current().findViewById(R.id.webView)).getLastLoadedUrl();
    // The loaded URL ends in the order id, and the text after the last slash is used to fetch the
    // order from the server.
    Map<String, ?> order = server.order(url.substring(url.lastIndexOf('/') + 1));
    assertEquals("500.00", order.get("amount"));

    // The order is completed on the server before the web view moves on, and the log then shows
    // the wallet 500 higher, from 5000.00 to 5500.00.
    server.completeOrder((String) order.get("bdorderid"), true); // the person pays on the gateway's page
    walk.step("SydaVikWebActivity: web webView=https://login.portal.example/").step("PaymentThankYouActivity");
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void formsStopOnEmptyNamesAnAmountUnderTheMinimumOrAnEmptyRemark() throws Exception {
    AppWalk walk = AppWalk.loggedIn(server, System.out);
    walk.step("MainActivity: click li_account").step("Account: click my_profile")
        .step("MyProfile: type edit_fn=, click proceed_btn");
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    walk.step("MyProfile: click imgUpload, photo").step("MyCropImage: image crop_layout, click iv_save").step("MyProfile");
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled()); // a new photo keeps Save off without a name

    walk.step("MyProfile: click back").step("Account: click payment_ll").step("ChoosePOptions: click btn_byFundRequest")
        .step("FundRequest: type edit_amount=9, click btnAddMoney");
    assertFalse(walk.current().findViewById(R.id.btnAddMoney).isEnabled());
    walk.step("FundRequest: type edit_amount=99999999999"); // more digits than an Int holds
    assertFalse(walk.current().findViewById(R.id.btnAddMoney).isEnabled());
    // An amount of 100 passes the amount check, so the empty remark is what sends the form to
    // FailedPage.
    walk.step("FundRequest: type edit_amount=100, click btnAddMoney").step("FailedPage: see Please enter remark");

    walk.step("FailedPage: click back").step("ChoosePOptions: click btn_byOnline")
        .step("AddMoneyOnline: pick paymentType=UPI, type edit_amount=5, click btnAddMoney");
    assertEquals("Please enter amount ₹10 or above", String.valueOf(((EditText) walk.current().findViewById(R.id.edit_amount)).getError()));
    // A lone dot is not a number and gets the same minimum-amount error as 5. The last assert
    // shows that neither amount sent a charges request to the server.
    walk.step("AddMoneyOnline: type edit_amount=., click btnAddMoney");
    assertEquals("Please enter amount ₹10 or above", String.valueOf(((EditText) walk.current().findViewById(R.id.edit_amount)).getError()));
    assertFalse(walk.current().findViewById(R.id.btnAddMoney).isEnabled());
    assertFalse(logged("getaddMoneycharges"));
  }
}
