/*
 * Each test drives the app's screens with AppWalk scripts against a local BackendServer and a
 * GatewayServer that points the SDK at itself. It then asserts on the backend log, the gateway's
 * recorded transactions or mandates, and what the ResponseHandler heard. Robolectric's PAUSED
 * looper mode leaves posted main-looper tasks waiting until something idles the looper. @Before
 * clears process-wide state that would otherwise carry from one test to the next.
 */
package com.sydavik.sdk.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import app.security.DetectionStore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sydavik.sdk.v2.manager.SdkFlowManager;
import com.sydavik.sdk.v2.model.FlowConfig;
import com.sydavik.sdk.v2.model.MandateConfig;
import com.sydavik.sdk.v2.model.ModifyMandateConfig;
import com.sydavik.sdk.v2.model.OrderInfo;
import com.sydavik.sdk.v2.model.PaymentsConfig;
import com.sydavik.sdk.v2.model.ResponseHandler;
import com.sydavik.sdk.v2.model.SdkConfig;
import com.sydavik.sdk.v2.model.SdkError;
import com.sydavik.sdk.v2.model.TxnInfo;
import com.sydavik.sdk.v2.ui.WebSdkActivity;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.start.AppWalk;
import com.zallador.talsec_security.security.api.Talsec;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;
import stub.gateway.GatewayServer;

/**
 * The checkout SDK's jobs against the payment-gateway stand-in (stubs/gateway) and its templates, each
 * from the host's AddMoneyOnline, which starts SdkFlowManager with the order the backend stand-in
 * created (walks checkout-*.walk); flows the host never starts (retry and fee details, mandates) are
 * started from the same screen the same way, with their own configs.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class CheckoutJobsTest {
  /**
   * JUnit makes a new test object per test method, so each test gets its own servers. The backend
   * is started first because the gateway is built from it.
   */
  private final BackendServer server = BackendServer.start(0);
  private final GatewayServer gateway = GatewayServer.start(0, server).pointSdkHere();
  /** What the ResponseHandler of the flows started here heard. */
  private final List<String> outcomes = new ArrayList<>();
  /**
   * Records the SdkState name, or "error " plus the message, so a test can compare the whole
   * sequence, for example List.of("PAYMENT_ATTEMPTED").
   */
  private final ResponseHandler handler = new ResponseHandler() {
    @Override
    public void onTransactionResponse(TxnInfo txnInfo) {
      outcomes.add(txnInfo.getSdkState().name());
    }

    @Override
    public void onError(SdkError sdkError) {
      outcomes.add("error " + sdkError.getMsg());
    }
  };

  @Before
  public void cleanProcess() throws ReflectiveOperationException {
    // A clean device: no threat left in the protection's store by an earlier test in this JVM.
    DetectionStore.INSTANCE.getDetections().clear();
    // ApiClient keeps the Retrofit of the first checkout in this JVM; each test has its own gateway.
    java.lang.reflect.Field f = app.network.ApiClient.class.getDeclaredField("retrofit");
    // f.set(null, ...) only works because the field is static; setAccessible lets the write go
    // through even if the field is not public.
    f.setAccessible(true);
    f.set(null, null);
  }

  @After
  public void stop() {
    // Stops in reverse order of setup, gateway before the backend it was built from.
    Talsec.stop();
    gateway.stop();
    server.stop();
  }

  private AppWalk walk(String job) throws IOException {
    // For example, "checkout-card" runs checkout-card.walk from AppWalk.WALKS after logging in.
    // The walk is returned so a test can keep stepping.
    return AppWalk.loggedIn(server, System.out).run(AppWalk.WALKS.resolve(job + ".walk"));
  }

  private boolean logged(String text) {
    // A substring match over every backend log line. A line containing " addmoney " therefore
    // counts wherever it appears in the line.
    return server.log().stream().anyMatch(l -> l.contains(text));
  }

  @Test
  public void cardPaidWithTheBankOtpCreditsTheWallet() throws Exception {
    walk("checkout-card");
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
    assertEquals("R Kumar", gateway.transactions(lastOrder()).get(0).get("card_holder")); // a one-letter first name keeps the surname
  }

  @Test
  public void cardOtpIsFilledFromTheBankSmsOnlyWithConsent() throws Exception {
    walk("checkout-card-sms");
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void chooserNavigatesAndTheHostHearsCancelledThenAborted() throws Exception {
    walk("checkout-outcomes");
    // Neither the cancelled nor the aborted outcome may credit the wallet, so no add-money line
    // may appear at all.
    assertFalse(logged(" addmoney "));
  }

  @Test
  public void netBankingPaysOnTheBankPageAndReturns() throws Exception {
    walk("checkout-netbanking");
    assertTrue(logged(" netbanking 500.00 redirect"));
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void upiCollectIsPolledUnderTheCountdownUntilApproved() throws Exception {
    walk("checkout-upi");
    assertTrue(logged("UPI collect request to ravi@okaxis"));
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void upiAppOnThePhonePays() throws Exception {
    walk("checkout-upi-app");
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void savedCardIsDeletedAndTheOtherPays() throws Exception {
    walk("checkout-saved-card");
    assertTrue(logged("QUICKPAY DELETE CA1002"));
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void emiPlanIsChosenFromTheTableAndPaidByCard() throws Exception {
    walk("checkout-emi");
    // Looks through every dialog shown during the test. Dialogs without a dialog_title view give
    // null and are skipped, and the title must match exactly.
    assertTrue(ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.dialog_title))
        .anyMatch(t -> t != null && t.getText().toString().equals("Oops! To opt this option, the minimum of 5000/- is required.")));
    // The first transaction recorded for the order; the tenure is stored as the string "6".
    Map<String, ?> txn = gateway.transactions(lastOrder()).get(0);
    assertEquals("6", txn.get("emi_tenure"));
    assertEquals("success", txn.get("status"));
  }

  @Test
  public void mistakesStayOnTheFormAndAGatewayErrorReachesTheHost() throws Exception {
    AppWalk walk = walk("checkout-errors");
    // The form's validation mistakes must never reach the gateway's create call.
    assertTrue(gateway.log().stream().noneMatch(l -> l.contains("transactions/create")));
    // Completing the order on the backend makes the next create call fail, and the 409 on it is
    // asserted below.
    server.completeOrder(lastOrder(), true); // the person paid this order elsewhere meanwhile
    walk.step("SdkActivity: type bd_vpa_edit_text=ravi@okaxis, tap Verify and pay").step("AddMoneyOnline: see Something went wrong. Please try again later.");
    assertTrue(logged("POST /payments/v1_2/transactions/create -> 409"));
  }

  @Test
  public void declinedCardIsRetriedAndTheFeeBreakdownShows() throws Exception {
    // The host turns neither on; a merchant's config can: one retry and the convenience fee details.
    AppWalk walk = hostScreen();
    Map<String, String> order = newOrder(walk, "500");
    start(walk, "payments", new PaymentsConfig(order.get("mercid"), order.get("bdorderid"), order.get("token"), null, 1, true,
        null, null, null, null, null, null, null, null, null, null));
    // The total checks the fee arithmetic: 500 + 5.00 + 0.90 = 505.90.
    walk.step("SdkActivity: tap Credit / Debit card, see 505.90, see 5.00, see 0.90")
        .step("SdkActivity: type bd_card_number_edit_text=4000000000000002, type bd_expiry_edit_text=12/30, type bd_cvv_edit_text=123, type bd_fullname_input=Ravi Kumar, tap Pay ₹500.00")
        .step("SdkActivity: see Payment failed, see Transaction declined by the issuing bank, click retry_button")
        .step("SdkActivity: see Select a payment method, tap Credit / Debit card, type bd_card_number_edit_text=4111111111111111, type bd_expiry_edit_text=12/30, type bd_cvv_edit_text=123, tap Pay ₹500.00")
        .step("SdkActivity: see Enter the OTP sent by your bank, type bd_input_edit_text=${otp}, tap Verify")
        .step("SdkActivity: see Payment successful, tap Done").step("AddMoneyOnline");
    List<Map<String, ?>> txns = gateway.transactions(order.get("bdorderid"));
    // The declined card's transaction comes first and the retried one second. The retry links back
    // through prev_transaction_id.
    assertEquals(List.of("failure", "success"), List.of(txns.get(0).get("status"), txns.get(1).get("status")));
    assertEquals(txns.get(0).get("transactionid"), txns.get(1).get("prev_transaction_id"));
    // The declined attempt and the retry are one flow, so the handler hears only one outcome.
    assertEquals(List.of("PAYMENT_ATTEMPTED"), outcomes);
    assertTrue(logged(" addmoney 500.00 Success wallet=5500.00"));
  }

  @Test
  public void mandateIsRegisteredThenModified() throws Exception {
    AppWalk walk = hostScreen();
    // A token is read before registration. A second read after the register flow supplies the
    // mandateid that the modify flow needs.
    Map<String, ?> token = gateway.mandateToken("STUBMERC01", false);
    start(walk, "emandate", new MandateConfig("STUBMERC01", (String) token.get("mandate_tokenid"), (String) token.get("token"), null, null, null, null));
    walk.step("SdkActivity: see Register e-mandate, pick bd_dropdown=HDFC Bank, type bd_input_edit_text=123456789012, type bd_fullname_input=Ravi Kumar, tap Authorise")
        .step("SdkActivity: see Mandate registered, tap Done").step("AddMoneyOnline");

    Map<String, ?> active = gateway.mandateToken("STUBMERC01", true);
    start(walk, "modify_mandate", new ModifyMandateConfig("STUBMERC01", (String) active.get("mandateid"), (String) active.get("mandate_tokenid"), null, null, (String) active.get("token")));
    walk.step("SdkActivity: see Modify e-mandate, type bd_amount_edit_text=8000, tap Update mandate")
        .step("SdkActivity: see Mandate updated, see 8000.00, tap Done").step("AddMoneyOnline");
    // log().contains is exact element equality, unlike logged(), so the whole line must match.
    assertTrue(gateway.log().contains("MANDATE " + token.get("mandate_tokenid") + " active"));
    assertTrue(gateway.log().contains("MANDATE " + active.get("mandateid") + " active 8000.00"));
    // One outcome for each of the two flows.
    assertEquals(List.of("PAYMENT_ATTEMPTED", "PAYMENT_ATTEMPTED"), outcomes);
  }

  @Test
  public void withoutNativeSupportTheWebCheckoutLoadsAndEndsOnItsStatusLink() throws Exception {
    // With native checkout off, the walk ends on WebSdkActivity instead of SdkActivity.
    gateway.nativeCheckout(false);
    AppWalk walk = AppWalk.loggedIn(server, System.out)
        .step("MainActivity: click card_add_money_online")
        .step("AddMoneyOnline: pick paymentType=CREDIT/DEBIT CARD, type edit_amount=500, see 507.50, click btnAddMoney, see Starting secure checkout…, wait 5000")
        .step("WebSdkActivity");
    WebView page = walk.current().findViewById(R.id.sdk_web_view);
    // The page loaded is the bundled asset file, read through Robolectric's WebView shadow.
    assertEquals("file:///android_asset/indexProd.html", shadowOf(page).getLastLoadedUrl());
    // Seven taps on the page's footer call the "Dialogue" interface, on a WebView thread.
    WebSdkActivity web = (WebSdkActivity) walk.current();
    Thread webThread = new Thread(() -> web.showDialogue(true));
    webThread.start();
    // Joining before the next step ensures the call has finished before the walk looks for the
    // device model.
    webThread.join();
    walk.step("WebSdkActivity: see " + Build.MODEL);
    // The dialog is dismissed so it does not sit over the page for the link steps that follow.
    ShadowDialog.getLatestDialog().dismiss();
    walk.step("WebSdkActivity: web sdk_web_view=file:///android_asset/indexProd.html, web sdk_web_view=billdesksdk://web-flow?status=222")
        .step("PaymentThankYouActivity");
  }

  @Test
  public void aWebFlowLinkWithoutAQueryEndsTheWebCheckout() throws Exception {
    // Same as the web test above, but the web-flow link has no query, and the walk must still end
    // on PaymentThankYouActivity.
    gateway.nativeCheckout(false);
    hostScreen()
        .step("AddMoneyOnline: pick paymentType=CREDIT/DEBIT CARD, type edit_amount=500, see 507.50, click btnAddMoney, see Starting secure checkout…, wait 5000")
        .step("WebSdkActivity: web sdk_web_view=file:///android_asset/indexProd.html, web sdk_web_view=billdesksdk://web-flow")
        .step("PaymentThankYouActivity");
  }

  @Test
  public void aGatewayThatCannotBeReachedIsReportedToTheHost() throws Exception {
    AppWalk walk = hostScreen();
    // The gateway stops after the host screen is reached but before the tap. The SDK's
    // compatibility call then fails, and the host shows that failure.
    gateway.stop();
    walk.step("AddMoneyOnline: pick paymentType=CREDIT/DEBIT CARD, type edit_amount=500, see 507.50, click btnAddMoney, see Starting secure checkout…, wait 5000")
        .step("AddMoneyOnline: see getSdkCompatibilityDetails api Failure");
  }

  @Test
  public void aConfigOfAnotherFlowIsRefusedBeforeTheCheckoutStarts() throws Exception {
    AppWalk walk = hostScreen();
    // The flow type "emandate" is paired with a PaymentsConfig, so the SDK refuses it before any
    // checkout screen opens.
    SdkFlowManager.INSTANCE.startSydavikFlow(walk.current(), new SdkConfig("", "emandate", new PaymentsConfig("STUBMERC01", "BD0001", "token",
        null, null, null, null, null, null, null, null, null, null, null, null, null), handler, null, false));
    walk.step("AddMoneyOnline: wait 5000, see flowConfig does not match flowType");
    // The refusal reaches the host's screen, not the handler, so outcomes stays empty.
    assertEquals(List.of(), outcomes);
  }

  /** Logged in, on the host's add-money screen. */
  private AppWalk hostScreen() throws IOException {
    return AppWalk.loggedIn(server, System.out).step("MainActivity: click card_add_money_online").step("AddMoneyOnline");
  }

  /** An add-money order, as AddMoneyOnline creates one (payment/createtemporderbilldesk). */
  private Map<String, String> newOrder(AppWalk walk, String amount) throws IOException {
    String auth = new SessionManagerLogin(walk.current()).userAuth();
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "payment/createtemporderbilldesk").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    // auth is URL-encoded; amount is sent as given, which suits plain digits like "500".
    c.getOutputStream().write(("auth=" + URLEncoder.encode(auth, StandardCharsets.UTF_8) + "&amount=" + amount).getBytes(StandardCharsets.UTF_8));
    try (InputStream in = c.getInputStream()) {
      @SuppressWarnings("unchecked")
      Map<String, String> order = new ObjectMapper().readValue(in, Map.class);
      return order;
    }
  }

  /** Starts the checkout from the screen shown, as AddMoneyOnline does, hearing its outcome into outcomes. */
  private void start(AppWalk walk, String flowType, FlowConfig config) throws Exception {
    SdkFlowManager.INSTANCE.startSydavikFlow(walk.current(), new SdkConfig("", flowType, config, handler, null, false));
    // The current screen's class name prefixes the step, for example "AddMoneyOnline: see Starting
    // secure checkout…, wait 5000". This lets the helper start a flow from whichever screen is
    // shown.
    walk.step(walk.current().getClass().getSimpleName() + ": see Starting secure checkout…, wait 5000").step("SdkActivity");
  }

  /** The order the SDK was started with. */
  private static String lastOrder() {
    // The cast only holds while the last flow started was a payments flow; after a mandate flow it
    // throws ClassCastException.
    return ((PaymentsConfig) OrderInfo.INSTANCE.getConfig().getFlowConfig()).getBdOrderId();
  }
}
