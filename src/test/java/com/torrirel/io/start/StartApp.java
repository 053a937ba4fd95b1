package com.torrirel.io.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.torrirel.io.Splash;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stub.backend.BackendServer;
import stub.gateway.GatewayServer;

/**
 * The README's start command: starts the backend and gateway stand-ins, then the app from its
 * launcher, walks login.walk to the dashboard and then the jobs named by -Dwalk (e.g. -Dwalk=mobile,dth: the scripts
 * src/test/resources/walk/NAME.walk), printing each screen. -Dwalk.login=first-login walks that script in place of login.walk.
 * Surefire leaves it out of `mvn test`; `-Dtest=StartApp` runs it. Input values come from src/test/resources/walk/start.properties, or -Dwalk.values=FILE.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
  private final BackendServer server = BackendServer.start(0);
  // The checkout SDK's gateway, for add-money orders (add-money.walk).
  private final GatewayServer gateway = GatewayServer.start(0, server).pointSdkHere();

  @After
  public void stop() {
    gateway.stop();
    server.stop();
  }

  @Test
  public void walk() throws IOException {
    Properties p = new Properties();
    try (FileInputStream in = new FileInputStream(System.getProperty("walk.values", "src/test/resources/walk/start.properties"))) {
      p.load(in);
    }
    Map<String, String> values = new HashMap<>();
    p.forEach((k, v) -> values.put((String) k, (String) v));
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
    AppWalk walk = new AppWalk(server, values, System.out).launch(Splash.class).run(AppWalk.WALKS.resolve(System.getProperty("walk.login", "login") + ".walk"));
    for (String job : System.getProperty("walk", "").split(",")) {
      if (!job.isBlank()) walk.run(AppWalk.WALKS.resolve(job.trim() + ".walk"));
    }
  }
}
