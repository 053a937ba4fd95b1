package com.torrirel.io.ui.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrirel.io.R;
import com.torrirel.io.start.AppWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Money transfer jobs from the dashboard's DMT card to their results, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class DmtJobsTest {
  private BackendServer server;
  /**
   * The logged-in walk that every test continues from.
   */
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

  /**
   * Counts matching lines rather than testing for one, so a test can tell a request sent once from
   * one sent twice, or never.
   */
  private long logged(String text) {
    return server.log().stream().filter(l -> l.contains(text)).count();
  }

  @Test
  public void dmtLoginTakesTheResentOtpAndListsTheRemitters() throws Exception {
    walk.run(AppWalk.WALKS.resolve("dmt-login.walk"));
    // Two OTP lines: the first one sent, then the resend the script asks for.
    assertEquals(2, logged("OTP dmt-login 9876543210"));
    assertEquals(1, logged("/api/dmt/verifyOtp -> success ok"));
    assertTrue(page(), page().contains("9123456780") && page().contains("Remaining Limit: 25000"));
  }

  @Test
  public void remitterRegistersAndOpensItsDashboard() throws Exception {
    walk.run(AppWalk.WALKS.resolve("dmt-remitter-register.walk"));
    assertEquals(1, logged("/api/dmt/remitterRegister -> success Remitter registered successfully"));
    assertTrue(page(), page().contains("Mobile: 9123400001") && page().contains("No beneficiary added yet"));
  }

  @Test
  public void beneficiaryIsAddedAndVerified() throws Exception {
    walk.run(AppWalk.WALKS.resolve("dmt-add-beneficiary.walk"));
    assertEquals(1, logged("/api/dmt/dmtRegisterBeneficiary -> success Beneficiary added successfully"));
    // Verifying the beneficiary costs 3.00: 5000 − 3 = 4997.
    assertEquals(1, logged(" dmtverify 3.00 Success wallet=4997.00"));
    walk.step("RemitterDashboard: see Verified");
    RecyclerView list = walk.current().findViewById(R.id.recyclerView);
    // The list holds two entries once the new beneficiary is added.
    assertEquals(2, list.getAdapter().getItemCount());
    // The new entry is at position 1; scrolling and settling lays it out so its texts are on the
    // page.
    list.scrollToPosition(1);
    walk.settle(50);
    String page = page();
    assertTrue(page, page.contains("Meena Rao") && page.contains("001101234567") && page.contains("ICICI Bank") && page.contains("ICIC0000011")
        && !page.contains("Not Verified"));
  }

  @Test
  public void transferMovesTheWalletAndShowsTheSuccessPage() throws Exception {
    // Trace: 5000 − 500 − 10 + 2 = 4492.
    walk.run(AppWalk.WALKS.resolve("dmt-transfer.walk"));
    String page = page();
    assertTrue(page, page.contains("Transaction Successful") && page.contains("₹500.00")
        && page.contains("You Earned Commission: ₹2.00") && page.contains("Success"));
    // 500 sent, 10 surcharge, 2 commission back; the remitter's limit drops by the amount.
    assertEquals(1, logged(" dmt 500.00 Success wallet=4492.00"));
    assertEquals(1, logged("/api/dmt/makeDmtTransaction -> success ok"));
  }

  @Test
  public void swipedBeneficiaryIsDeleted() throws Exception {
    walk.run(AppWalk.WALKS.resolve("dmt-delete-beneficiary.walk"));
    assertEquals("Beneficiary deleted successfully", ShadowToast.getTextOfLatestToast());
    // The deleted beneficiary's account number must be gone from the list.
    assertFalse(page(), page().contains("50100123456789"));
  }

  @Test
  public void wrongOrShortInputStaysOnItsScreenWithTheCodesMessage() {
    walk.step("MainActivity: click cardDmt");
    walk.step("DmtUserLogin: click proceed_btn");
    // A wrong OTP shows the server's message, a 5-digit one the app's own; ${otp} then takes the
    // value from the walk's values.
    walk.step("DmtOtpVerify: type pinview=000000, click proceed_btn, see Invalid OTP");
    walk.step("DmtOtpVerify: type pinview=12345, click proceed_btn, see Please enter otp!");
    walk.step("DmtOtpVerify: type pinview=${otp}, click proceed_btn");

    walk.step("RemitterList: click proceed_btn");
    // A 9-digit mobile number keeps proceed disabled.
    walk.step("CheckRemitter: type mobileNumberEdit=912340000, click proceed_btn");
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled());
    walk.step("CheckRemitter: type mobileNumberEdit=9123400002, click proceed_btn");
    walk.step("RemitterRegister: click proceed_btn");
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled());
    walk.step("RemitterRegister: type username_edit=Ravi Kumar, type userOtp=123456, click proceed_btn");
    // Proceed is still disabled after the name and OTP are typed, and the count below shows no
    // register request reached the server.
    assertFalse(walk.current().findViewById(R.id.proceed_btn).isEnabled());
    assertEquals(0, logged("/api/dmt/remitterRegister"));
    walk.step("RemitterRegister: click back");

    walk.step("RemitterList: pick recyclerView=Asha Verma");
    walk.step("RemitterDashboard: click proceed_btn");
    walk.step("AddBeneficiaryForm: click bankEdit");
    walk.step("SelectBeneficiaryBank: pick recycler_sett_bank_list=HDFC Bank");
    // The re-entered account number differs from the first, so the form shows a field error.
    walk.step("AddBeneficiaryForm: type editBName=Meena Rao, type bAccNo=001101234567, type bReAccNo=001101234576, click proceed_btn");
    assertEquals("Confirm Account Number does not match", ((TextView) walk.current().findViewById(R.id.bReAccNo)).getError().toString());
    walk.step("AddBeneficiaryForm: click back");

    walk.step("RemitterDashboard: pick recyclerView=Asha Verma/transfer_money");
    // 99 is below the 100 minimum, shown as a field error.
    walk.step("DmtTransferMoney: type edit_amount=99, click btn_yes");
    assertEquals("Please enter amount ₹100 or above", ((TextView) walk.current().findViewById(R.id.edit_amount)).getError().toString());
    walk.step("DmtTransferMoney: type edit_amount=99999999999"); // more digits than an Int holds
    assertFalse(walk.current().findViewById(R.id.btn_yes).isEnabled());
    // The sum is zero only if neither request was sent.
    assertEquals(0, logged("/api/dmt/dmtRegisterBeneficiary") + logged("/api/dmt/getTransferAmountSummary"));
  }
}
