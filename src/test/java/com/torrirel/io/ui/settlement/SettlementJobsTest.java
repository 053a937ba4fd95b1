/*
 * Tests moving money out of the AePS wallet (to the main wallet, by NEFT and instantly), adding
 * and deleting settlement banks, and the forms' checks. Most tests call run(), which logs in with
 * the seeded retailer, plays one walk script and returns the final page's texts. The forms test
 * instead logs in with an empty bank list. logged(), error() and the latest toast then check the
 * server log, a field's error text and messages.
 */
package com.torrirel.io.ui.settlement;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.app.Application;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** AePS-wallet settlement (wallet, NEFT, instant) and the settlement banks, from the dashboard card. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class SettlementJobsTest {
  private BackendServer server;
  private AppWalk walk;

  /** Starts the stand-in (with the retailer fields given, or the seeded retailer) and logs in. */
  private void login(String retailer) throws IOException {
    // The property only matters while the server starts. The finally block clears it whether or
    // not it was set, so no later test inherits the retailer fields.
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

  /**
   * run logs in itself, so the tests that use it do not call login.
   */
  private String run(String script) throws IOException {
    login(null);
    walk.run(AppWalk.WALKS.resolve(script));
    return AppWalk.texts(walk.current());
  }

  private boolean logged(String text) {
    return server.log().stream().anyMatch(l -> l.contains(text));
  }

  private String error(int id) {
    return String.valueOf(((EditText) walk.current().findViewById(id)).getError());
  }

  @Test
  public void toWalletMovesTheAmountToTheMainWallet() throws Exception {
    // The seeded balances are wallet 5000.00 and AePS 2500.00, so moving 500 gives 5500.00 and
    // 2000.00.
    String page = run("settlement-wallet.walk");
    assertTrue(page, page.contains("₹500 moved from AePS wallet to main wallet") && page.contains("₹500.00"));
    assertTrue(logged(" settlement 500.00 Success wallet=5500.00 aeps=2000.00"));
  }

  @Test
  public void neftToTheSavedBankIsPending() throws Exception {
    // The NEFT is logged Pending, yet the AePS wallet already shows 2500 − 300 = 2200 while the
    // main wallet stays at 5000.00.
    String page = run("settlement-neft.walk");
    assertTrue(page, page.contains("NEFT Request Processed") && page.contains("₹300.00"));
    assertTrue(logged(" settlement 300.00 Pending wallet=5000.00 aeps=2200.00"));
  }

  @Test
  public void instantShowsItsChargesThenSends() throws Exception {
    // The instant transfer takes 1000 plus 5 in charges, 2500 − 1005 = 1495.00, and leaves the
    // main wallet unchanged.
    String page = run("settlement-instant.walk");
    assertTrue(page, page.contains("Transaction Successful") && page.contains("₹1000.00"));
    assertTrue(logged(" settlement 1000.00 Success wallet=5000.00 aeps=1495.00"));
  }

  @Test
  public void addBankVerifiesTheIfscAndTheOtp() throws Exception {
    String page = run("settlement-add-bank.walk");
    assertTrue(page, page.contains("HDFC Bank") && page.contains("HDFC0000123") && page.contains("Pune Shivajinagar"));
    assertEquals("Bank added successfully", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void deleteBankEmptiesTheList() throws Exception {
    run("settlement-delete-bank.walk");
    assertEquals("Bank deleted successfully", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void formsStopOnAShortAmountNoBankNoTypeABadIfscOrAWrongOtp() throws Exception {
    // settlement_banks= starts the retailer with no saved bank, so proceeding with a valid amount
    // ends in Please select bank.
    login("settlement_banks=");
    walk.step("MainActivity: see ₹2500.00, click card_settlement").step("Settlement: type edit_amount=99, click proceed_btn");
    assertEquals("Amount should be greater then ₹100", error(R.id.edit_amount));
    walk.step("Settlement: type edit_amount=150, click balEnUns, click proceed_btn");
    assertEquals("Please select bank", ShadowToast.getTextOfLatestToast());

    walk.step("Settlement: click ll_add_bank").step("AddBank: click proceed_btn");
    assertEquals("Please Select Account Type", ShadowToast.getTextOfLatestToast());
    walk.step("AddBank: pick ac_type=CURRENT ACCOUNT, click proceed_btn");
    assertEquals("Please Select Your Bank", ShadowToast.getTextOfLatestToast());
    walk.step("AddBank: click bankEdit").step("SettSelectBankList: pick recycler_sett_bank_list=ICICI Bank")
        .step("AddBank: click proceed_btn, click proceed_btn");
    assertEquals("Please enter bank IFSC code", error(R.id.edit_ifsc));
    // ICIC00011 has nine characters against the eleven of ICIC0000011 below, and the verify step
    // refuses it with a toast.
    walk.step("AddBank: type edit_ifsc=ICIC00011, click proceed_btn, see Verify IFSC");
    assertEquals("Invalid IFSC code", ShadowToast.getTextOfLatestToast());
    // A valid IFSC turns the button to Get OTP. The same account number goes into both fields
    // before the OTP step, where 000000 is refused.
    walk.step("AddBank: type edit_ifsc=ICIC0000011, click proceed_btn, see Get OTP, type edit_ac_holder_name=Ravi Kumar")
        .step("AddBank: type edit_account_number=009876543210, type editReAccountNumber=009876543210, click proceed_btn")
        .step("AddBank: see Verify & Add Bank, type edit_otp=000000, click proceed_btn, see Proceed to Add");
    assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
  }
}
