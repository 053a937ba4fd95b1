package com.torrirel.io.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.LooperMode.Mode.PAUSED;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import com.io.rocketpaisa.session.SessionManager;
import com.torrirel.io.R;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.start.AppWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stub.backend.BackendServer;

/** Account and its screens: profile with photo, support contacts, the report and slab pages, logout. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(PAUSED)
public class AccountJobsTest {
  private final BackendServer server = BackendServer.start(0);
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void profileUpdateSendsTheCroppedPhotoAndNamesThenLogoutEndsTheSession() throws Exception {
    // The profile walk picks a photo from the media store, so the app needs this permission first.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    AppWalk walk = AppWalk.loggedIn(server, System.out).run(AppWalk.WALKS.resolve("profile.walk"));
    assertTrue(server.log().contains("POST /api/dashboard/updateuserdetails -> success Profile updated successfully"));
    String image = new SessionManager(app).getUserImage();
    assertTrue(image, image.startsWith(server.baseUrl() + "images/profile_") && image.endsWith(".jpg"));

    // The closing bare LoginActivity step names the screen the walk should end on after confirming
    // logout.
    walk.step("Account: click logout").step("Account: click btn_yes").step("LoginActivity");
    assertFalse(new SessionManagerLogin(app).isLoggedIn());
  }

  @Test
  public void helpAndSupportMailsAndDialsTheAdminContacts() throws Exception {
    AppWalk walk = AppWalk.loggedIn(server, System.out).run(AppWalk.WALKS.resolve("help.walk"));
    // Polls in 50-unit settles, at most 100 of them, until the mail view has a click listener, so
    // the click below fires only once the screen has wired it up.
    for (int i = 0; i < 100 && !walk.current().findViewById(R.id.txtMail).hasOnClickListeners(); i++) walk.settle(50);
    walk.step("HelpAndSupport: click txtMail");
    // Each click starts one activity, and getNextStartedActivity takes them in order: first the
    // mail intent, then the dial intent.
    assertEquals("mailto:support@example.com", shadowOf(app).getNextStartedActivity().getDataString());
    walk.step("HelpAndSupport: click txtFaq");
    assertEquals("tel:9000000000", shadowOf(app).getNextStartedActivity().getDataString());
  }

  @Test
  public void accountScreensOpenAndTheReportPageLoadsItsUrlWithTheSessionAuth() throws Exception {
    AppWalk walk = AppWalk.loggedIn(server, System.out).run(AppWalk.WALKS.resolve("account.walk"));
    View web = walk.current().findViewById(R.id.webview);
    // The report URL ends with the session's auth value, so it is read back from the session
    // rather than written out.
    assertEquals("https://login.portal.example/api/report/dmt/" + new SessionManagerLogin(app).getUserAuth(),
        shadowOf((WebView) web).getLastLoadedUrl());
  }
}
