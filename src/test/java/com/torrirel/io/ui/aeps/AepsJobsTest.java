package com.torrirel.io.ui.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.torrirel.io.ConstantJava;
import com.torrirel.io.R;
import com.torrirel.io.start.AppWalk;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.rdservice.RdService;

/** AePS jobs from the dashboard cards, through the RD service stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AepsJobsTest {
    /**
     * Set by dashboard inside each test, so it stays null when a test fails before that call; stop
     * checks for this.
     */
    private BackendServer server;

    /** Logs in to the dashboard; retailer sets the stand-in's retailer fields (KEY=VALUE,...). */
    private AppWalk dashboard(String retailer) throws IOException {
        // The override is in place only while the server starts, and the finally clears it even if
        // start throws, so later tests see no stale retailer fields.
        System.setProperty("stub.backend.retailer", retailer);
        try {
            server = BackendServer.start(0);
        } finally {
            System.clearProperty("stub.backend.retailer");
        }
        // The AePS screens keep the last entries in statics, which outlive a test.
        ConstantJava.LastAadharNo = ConstantJava.LastMobileNo = ConstantJava.LastAmount = "";
        // A bank left selected by an earlier test would let the no-bank check in the submit test
        // pass silently.
        ConstantJava.AespSelectedBankData = null;
        return AppWalk.loggedIn(server, System.out);
    }

    /**
     * Logs in with no retailer overrides, runs the named script and returns the texts of whatever
     * screen it ends on.
     */
    private String shown(String walk) throws IOException {
        return AppWalk.texts(dashboard("").run(AppWalk.WALKS.resolve(walk)).current());
    }

    /**
     * matches needs the whole line to fit, so each pattern must cover its log line from start to
     * end.
     */
    private boolean logged(String regex) {
        return server.log().stream().anyMatch(l -> l.matches(regex));
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void withdrawalPaysOutAndCreditsTheAepsWallet() throws IOException {
        String shown = shown("aeps-withdrawal.walk");
        assertTrue(shown, shown.contains("₹1000") && shown.contains("Remaining A/c Balance: ₹24000.00")
                && shown.contains("State Bank of India") && shown.contains("XXXXXXXX9012") && shown.contains("9812345678"));
        // 1000 plus the 0.5% commission lands in the AePS wallet (2500.00); the 2FA cost ₹1.00.
        assertTrue(server.log().toString(), logged("TXN \\S+ aepscash 1000.00 Success wallet=4999.00 aeps=3505.00"));
    }

    @Test
    public void miniStatementListsTheAccountEntries() throws IOException {
        String shown = shown("aeps-ministatement.walk");
        assertTrue(shown, shown.contains("₹25000.00") && shown.contains("Mini statement fetched successfully.")
                && shown.contains("Nar. :OPENING BALANCE"));
    }

    @Test
    public void balanceEnquiryWithTheMorphoDeviceShowsTheBalance() throws IOException {
        String shown = shown("aeps-balance.walk");
        assertTrue(shown, shown.contains("₹25000.00") && shown.contains("Your Available Balance!")
                && shown.contains("Bank of Baroda"));
        // Checks the balance request's logged status and message, not just the screen.
        assertTrue(logged("POST /api/aeps/checkBalance -> success ok / Balance fetched successfully"));
    }

    @Test
    public void aadhaarPayWithABankFromTheFullList() throws IOException {
        String shown = shown("aeps-aadhaarpay.walk");
        assertTrue(shown, shown.contains("₹500") && shown.contains("HDFC Bank") && !shown.contains("Remaining"));
        // 500 less the 1% charge lands in the AePS wallet.
        assertTrue(server.log().toString(), logged("TXN \\S+ aadharpay 500.00 Success wallet=4999.00 aeps=2995.00"));
    }

    @Test
    public void dailyTwoFactorUnlocksAepsButNotAadhaarPay() throws IOException {
        AppWalk walk = dashboard("").run(AppWalk.WALKS.resolve("aeps-2fa.walk"));
        // The 2FA takes 1.00 from the main wallet, 5000 to 4999, and leaves the AePS wallet at
        // 2500.
        assertEquals("AEPS two factor authentication successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("TXN \\S+ twofa 1.00 Success wallet=4999.00 aeps=2500.00"));
        walk.step("AepsTransactionJava: click aadharUns");
        String shown = AppWalk.texts(walk.current());
        // Clicking the Aadhaar Pay entry after AePS 2FA shows its own 2FA title and no Submit, so
        // that job stays locked.
        assertTrue(shown, shown.contains("Aadhaar Pay 2FA Authentication") && !shown.contains("Submit"));
    }

    @Test
    public void ekycFromTheDashboardDialogBackToTheDashboard() throws IOException {
        // An eKYC status of 0 makes the dashboard offer the eKYC dialog that the script walks
        // through.
        dashboard("user_aeps_ekyc_status=0").run(AppWalk.WALKS.resolve("aeps-ekyc.walk"));
        assertEquals("eKYC completed successfully", ShadowToast.getTextOfLatestToast());
        // The resend line's message is not pinned, only that the call succeeded.
        assertTrue(logged("POST /api/aeps/ekycOtpResend -> success ok / .*"));
        assertTrue(logged("POST /api/aeps/ekycMerchant -> success ok / eKYC completed successfully"));
    }

    @Test
    public void expiredPasswordIsChangedThenTheTwoFactorGoesThrough() throws IOException {
        // An expired AePS password makes the script pass through the password change before the
        // 2FA.
        dashboard("aeps_password_expired=true").run(AppWalk.WALKS.resolve("aeps-password.walk"));
        assertTrue(logged("POST /api/aeps/updatePassword -> success ok / Password updated successfully"));
        assertTrue(logged("POST /api/aeps/twoFactorAuthenticationProcess -> success ok / .*"));
    }

    /**
     * Each step fixes the fault the previous check found and exposes the next one, so the order
     * matters: bank, then Aadhaar length, then amount, then device, then RD service app.
     */
    @Test
    public void submitRefusesNoBankAWrongAadhaarASmallAmountAndNoDevice() throws IOException {
        AppWalk walk = dashboard("").run(AppWalk.WALKS.resolve("aeps-2fa.walk"));
        walk.step("AepsTransactionJava: type edit_aadhar=123456789012, type edit_mobile=9812345678, click amount500, click submit");
        assertEquals("Please select your bank", ShadowToast.getTextOfLatestToast());
        EditText aadhaar = walk.current().findViewById(R.id.edit_aadhar);
        // Picking a bank moves the check on to the 8-digit Aadhaar number, which fails as a field
        // error rather than a toast.
        walk.step("AepsTransactionJava: pick recycler_aeps_featured_bank_list=State Bank of India, type edit_aadhar=12345678, click submit");
        assertEquals("Please enter valid aadhar no.", String.valueOf(aadhaar.getError()));
        // A 12-digit number passes, so the 50 amount is what gets refused.
        walk.step("AepsTransactionJava: type edit_aadhar=123456789012, type edit_amount=50, click submit");
        assertEquals("Please enter amount ₹100 or above", ShadowToast.getTextOfLatestToast());
        RdService.connected = false;
        walk.step("AepsTransactionJava: type edit_amount=500, click submit, device");
        assertEquals("Please connect device", ShadowToast.getTextOfLatestToast());
        // With the RD service package gone, submit asks for it to be installed instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(RdService.MANTRA);
        walk.step("AepsTransactionJava: click submit");
        assertEquals("Please Install Mantra RDService", ShadowToast.getTextOfLatestToast());
        // After all the refusals the form is still open with Submit showing.
        assertTrue(walk.current().findViewById(R.id.submit).getVisibility() == View.VISIBLE && !walk.current().isFinishing());
    }
}
