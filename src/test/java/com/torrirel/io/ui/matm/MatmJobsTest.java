/*
 * Drives micro-ATM withdrawal, balance enquiry, the enquiry form and the withdrawal form's checks
 * through the app with Robolectric. Each test starts its own backend server and logs in to the
 * dashboard through dashboard(). A walk script or step strings then move through the screens. The
 * test reads the current activity's texts, a field's error, the latest toast or the server's log
 * lines, and the server is stopped after each test that started one.
 */
package com.torrirel.io.ui.matm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torrirel.io.R;
import com.torrirel.io.start.AppWalk;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Micro-ATM jobs from the dashboard card, through the vendor SDK's stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MatmJobsTest {
    private BackendServer server;

    /** Logs in to the dashboard; grant names extra permission keys for the stand-in's retailer. */
    private AppWalk dashboard(String grant) throws IOException {
        // setProperty returns the earlier value, so the finally block restores it or clears it;
        // the grant only needs to be in place while start reads it.
        String given = System.setProperty("stub.backend.grant", grant);
        try {
            server = BackendServer.start(0);
        } finally {
            if (given == null) System.clearProperty("stub.backend.grant"); else System.setProperty("stub.backend.grant", given);
        }
        return AppWalk.loggedIn(server, System.out);
    }

    @After
    public void stop() {
        // The null check covers a start that threw before the server field was assigned.
        if (server != null) server.stop();
    }

    @Test
    public void withdrawalCreditsTheAepsWalletAndShowsTheCardResult() throws IOException {
        // The log's balances start at wallet 5000.00 and AePS 2500.00, so 2500 + 1000 + 4 (0.4% of
        // 1000) gives the aeps=3504.00 the line must match, while the main wallet stays 5000.00.
        AppWalk walk = dashboard("").run(AppWalk.WALKS.resolve("matm-withdrawal.walk"));
        String shown = AppWalk.texts(walk.current());
        assertTrue(shown, shown.contains("₹1000.00") && shown.contains("Remaining A/c Balance: ₹9000.0")
                && shown.contains("XXXXXXXXXXXX4321") && shown.contains("State Bank of India"));
        // 1000 plus the 0.4% slab commission lands in the AePS wallet (2500.00).
        assertTrue(server.log().toString(), server.log().stream().anyMatch(l -> l.matches("TXN \\S+ microatm 1000.00 Success wallet=5000.00 aeps=3504.00")));
    }

    @Test
    public void balanceEnquiryShowsTheCardBalance() throws IOException {
        AppWalk walk = dashboard("").run(AppWalk.WALKS.resolve("matm-balance.walk"));
        String shown = AppWalk.texts(walk.current());
        assertTrue(shown, shown.contains("₹10000.0") && shown.contains("Your Available Balance!"));
    }

    @Test
    public void enquiryFormFillsStateAndCityFromThePincodeAndSends() throws IOException {
        dashboard("MATM_ENQUIRY").run(AppWalk.WALKS.resolve("matm-enquiry.walk"));
        assertEquals("Enquiry submitted, our team will contact you soon", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log().contains("POST /api/aeps/matmenquiryprocess -> success Enquiry submitted, our team will contact you soon"));
    }

    @Test
    public void withdrawalFormRefusesAMissingOrSmallAmountAndAWrongPassword() throws IOException {
        AppWalk walk = dashboard("").step("MainActivity: click card_mAtm")
                .step("MatmActivity: type edit_password=${password}, click submit");
        // The amount view is looked up once, and later steps type into the same view, so each
        // assert reads the error from the latest submit.
        EditText amount = walk.current().findViewById(R.id.edit_amount);
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        walk.step("MatmActivity: type edit_amount=50, click submit");
        assertEquals("Please enter amount ₹100 or above", String.valueOf(amount.getError()));
        // A valid amount of 500 lets the check move on to the password, whose refusal comes as a
        // toast rather than a field error.
        walk.step("MatmActivity: type edit_amount=500, type edit_password=wrong, click submit, see Password does not match!");
        assertEquals("Password does not match!", ShadowToast.getTextOfLatestToast());
    }
}
