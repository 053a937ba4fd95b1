package com.torrirel.io.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.rdservice.RdService;

/**
 * Walks the app under Robolectric from a script, printing each screen (activity and visible texts).
 * A script line is `Screen: action, action, ...` with actions `type <id>=<text>`, `click <id>`,
 * `pick <list id>=<text>` (the list row, spinner item or tab showing that text; `<text>/<child id>`
 * clicks that view of the row), `swipe <list id>=<text>` (swipes that row to the left with a finger),
 * `date <yyyy-MM-dd>` (sets the shown date picker and presses OK), `tap <text>` (taps the view showing
 * that text, for screens without ids of their own), `see <text>` (waits until
 * the screen, a shown dialog or the newest toast shows it), `device` (answers the screen's fingerprint RD service request
 * with stub.rdservice.RdService, as that app would), `photo` (answers the screen's image pick, the
 * gallery being an app outside this one, with a small JPEG), `image <id>` (waits until that image
 * view shows an image), `web <webview id>=<url>` (the page
 * shown goes to that URL, say by a redirect: the screen's WebViewClient decides, then the page loads),
 * `submit <webview id>=<form fields>` (the person submits the page's form: the fields are posted to
 * it and the page goes where the reply redirects), `upi <status>` (answers the screen's UPI payment
 * link as the device's UPI app would), `sms allow|deny` (the bank's SMS with the newest OTP comes and
 * the person answers Play services' SMS consent screen, as on a device), `pull <id>` (pull
 * to refresh on that SwipeRefreshLayout), `wait <ms>`;
 * `${name}` is replaced by a value given to the walk or, for `${otp}`, by the newest OTP that the
 * backend stand-in logged. Ids are looked up in a shown dialog (such as a bottom sheet) first, then
 * in the screen. The walk checks that each line's screen is the one showing; when the screen
 * finished without starting another, the one below it shows again (as after Back), given the result
 * the finished one set. A click on a disabled view does nothing, as a tap.
 */
public final class AppWalk {
  private final BackendServer server;
  private final Map<String, String> values;
  private final PrintStream out;
  private Activity current;
  private final List<ActivityController<?>> open = new ArrayList<>();

  public AppWalk(BackendServer server, Map<String, String> values, PrintStream out) {
    this.server = server;
    this.values = values;
    this.out = out;
    System.setProperty("rocketpaisa.api.url", server.baseUrl());
    // Spinners select as on a device (Robolectric's default hands the listener no row view).
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    // A walk is the app's process starting: Dexter keeps its pending permission request in a static,
    // which an earlier walk in this JVM may have left open (its permission screen never answered).
    try {
      Field dexter = Dexter.class.getDeclaredField("instance");
      dexter.setAccessible(true);
      dexter.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    // The dashboard's refresh flag, a static too, starts empty (screens of an earlier walk may have set it).
    com.torrirel.io.ConstantJava.userDataApiNeedRefresh = "";
    // Installed, the app carries its signing certificate (the checkout's runtime protection reads it).
    Signature signature = new Signature(new byte[] {0x30, 0x03, 0x02, 0x01, 0x01});
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    self.signatures = new Signature[] {signature};
    self.signingInfo = new SigningInfo();
    shadowOf(self.signingInfo).setSignatures(self.signatures);
    // The device has the fingerprint RD service apps (Mantra, Morpho) that RdService stands in for.
    RdService.connected = true;
    for (String pkg : List.of(RdService.MANTRA, RdService.MORPHO)) {
      PackageInfo p = new PackageInfo();
      p.packageName = pkg;
      p.applicationInfo = new ApplicationInfo();
      p.applicationInfo.packageName = pkg;
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }
    // and a UPI app, which answers upi://pay links (the walk action `upi` answers as it would).
    android.content.ComponentName upiApp = new android.content.ComponentName("stub.upi", "stub.upi.PayActivity");
    android.content.IntentFilter upiLinks = new android.content.IntentFilter(Intent.ACTION_VIEW);
    upiLinks.addCategory(Intent.CATEGORY_DEFAULT);
    upiLinks.addDataScheme("upi");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, upiLinks);
  }

  public Activity current() {
    return current;
  }

  /** Starts the launcher activity of the manifest. */
  /**
   * The app as a person starts it, logged in: grants the permissions a person would, launches the
   * launcher and walks login.walk with the values of start.properties, to the dashboard.
   */
  public static AppWalk loggedIn(BackendServer server, PrintStream out) throws IOException {
    return loggedIn(server, out, "login.walk");
  }

  /** The same through another login script (first-login.walk: the stand-in has no MPIN yet). */
  public static AppWalk loggedIn(BackendServer server, PrintStream out, String loginWalk) throws IOException {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS);
    java.util.Properties p = new java.util.Properties();
    try (java.io.Reader r = Files.newBufferedReader(WALKS.resolve("start.properties"))) {
      p.load(r);
    }
    Map<String, String> values = new java.util.HashMap<>();
    p.stringPropertyNames().forEach(k -> values.put(k, p.getProperty(k)));
    return new AppWalk(server, values, out).launch(com.torrirel.io.Splash.class).run(WALKS.resolve(loginWalk));
  }

  public static final Path WALKS = Path.of("src/test/resources/walk");

  public AppWalk launch(Class<? extends Activity> launcher) {
    return show(Robolectric.buildActivity(launcher).setup());
  }

  public AppWalk run(Path script) throws IOException {
    for (String line : Files.readAllLines(script)) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      step(line);
    }
    return this;
  }

  /** One script line: checks the screen, runs its actions, then follows the next started activity. */
  public AppWalk step(String line) {
    int colon = line.indexOf(':');
    String screen = (colon < 0 ? line : line.substring(0, colon)).trim();
    if (current == null || !current.getClass().getSimpleName().equals(screen)) {
      Application app = RuntimeEnvironment.getApplication();
      // Waits (up to 15 s) for the screen to start another or to finish (say after a reply).
      long end = System.currentTimeMillis() + 15000;
      while (current != null && !current.isFinishing() && shadowOf(app).peekNextStartedActivity() == null
          && System.currentTimeMillis() < end) {
        settle(50);
      }
      if (current != null && current.isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
        back();
      } else {
        follow();
      }
    }
    if (!current.getClass().getSimpleName().equals(screen)) {
      throw new AssertionError("expected screen " + screen + " but " + current.getClass().getSimpleName() + " shows: " + texts(current));
    }
    if (colon >= 0) {
      for (String action : line.substring(colon + 1).split(",")) {
        act(action.trim());
      }
    }
    return this;
  }

  private void act(String action) {
    if (action.isEmpty()) return;
    String[] parts = action.split("\\s+", 2);
    switch (parts[0]) {
      case "type": {
        int eq = parts[1].indexOf('=');
        View v = view(parts[1].substring(0, eq));
        ((TextView) v).setText(expand(parts[1].substring(eq + 1)));
        break;
      }
      case "click": {
        View v = view(parts[1]);
        if (v.isEnabled()) v.performClick(); else out.println("-- " + parts[1] + " is disabled");
        break;
      }
      case "swipe": {
        int eq = parts[1].indexOf('=');
        swipe(parts[1].substring(0, eq), expand(parts[1].substring(eq + 1)));
        break;
      }
      case "date":
        date(LocalDate.parse(parts[1]));
        break;
      case "pick": {
        int eq = parts[1].indexOf('=');
        pick(parts[1].substring(0, eq), expand(parts[1].substring(eq + 1)));
        break;
      }
      case "see":
        see(expand(parts[1]));
        break;
      case "tap":
        tap(expand(parts[1]));
        break;
      case "device":
        device();
        break;
      case "photo":
        photo();
        break;
      case "image":
        image(parts[1]);
        break;
      case "web": {
        int eq = parts[1].indexOf('=');
        WebView w = (WebView) view(parts[1].substring(0, eq));
        web(w, expand(parts[1].substring(eq + 1)));
        break;
      }
      case "submit": {
        int eq = parts[1].indexOf('=');
        WebView w = (WebView) view(parts[1].substring(0, eq));
        web(w, submit(shadowOf(w).getLastLoadedUrl(), expand(parts[1].substring(eq + 1))));
        break;
      }
      case "upi":
        upi(parts[1]);
        break;
      case "sms":
        sms("allow".equals(parts[1]));
        break;
      case "pull":
        pull(view(parts[1]));
        break;
      case "wait":
        settle(Long.parseLong(parts[1]));
        break;
      default:
        throw new IllegalArgumentException("unknown action " + action);
    }
    settle(0);
  }

  private View view(String idName) {
    View v = find(idName);
    if (v == null) throw new AssertionError(current.getClass().getSimpleName() + " has no view " + idName);
    return v;
  }

  /**
   * The view with that id in the newest shown dialog that has one, else in the screen (the one in
   * sight when several have it); or null.
   */
  private View find(String idName) {
    int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
    if (id == 0) return null;
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      View v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
      if (v != null) return v;
    }
    List<View> found = new ArrayList<>();
    withId(current.getWindow().getDecorView(), id, found);
    for (View v : found) {
      if (v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
    }
    return found.isEmpty() ? null : found.get(0);
  }

  private static void endScrolls(View v) {
    v.computeScroll();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) endScrolls(((ViewGroup) v).getChildAt(i));
    }
  }

  /** The views with that id, in screen order (the pages of a tabbed screen may repeat an id). */
  private static void withId(View v, int id, List<View> found) {
    if (v.getId() == id) found.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, found);
    }
  }

  /** Clicks the row of a list that shows the text, waiting (up to 15 s) for the list to show it. */
  private void pick(String listId, String text) {
    int slash = text.lastIndexOf('/');
    int child = slash < 0 ? 0 : current.getResources().getIdentifier(text.substring(slash + 1), "id", current.getPackageName());
    if (child != 0) text = text.substring(0, slash);
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      View list = find(listId);
      if (list instanceof AbsSpinner) {
        AbsSpinner spinner = (AbsSpinner) list;
        for (int i = 0; i < spinner.getCount(); i++) {
          if (text.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
            spinner.setSelection(i);
            settle(100);
            return;
          }
        }
      } else if (list instanceof TabLayout) {
        TabLayout tabs = (TabLayout) list;
        for (int i = 0; i < tabs.getTabCount(); i++) {
          if (text.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
            tabs.getTabAt(i).select();
            settle(1000);
            // No frame is drawn here, so the pager's smooth scroll to the tab's page is ended by hand.
            endScrolls(current.getWindow().getDecorView());
            endScrolls(current.getWindow().getDecorView());
            settle(0);
            return;
          }
        }
      } else if (list instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
          List<String> texts = new ArrayList<>();
          collect(g.getChildAt(i), texts);
          View target = !texts.contains(text) ? null : child != 0 ? g.getChildAt(i).findViewById(child) : clickable(g.getChildAt(i));
          if (target != null) {
            target.performClick();
            return;
          }
        }
        scroll(list);
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError(current.getClass().getSimpleName() + " list " + listId + " has no row " + text + "; shows: " + texts(current));
      }
      settle(50);
    }
  }

  /**
   * Waits (up to 15 s) for the screen to start an activity that wanted accepts (one of an app outside
   * this one, which the walk answers for), takes that start off the queue and gives its intent; the
   * failure says the screen `what`.
   */
  private Intent started(java.util.function.Predicate<Intent> wanted, String what) {
    Application app = RuntimeEnvironment.getApplication();
    long end = System.currentTimeMillis() + 15000;
    Intent request;
    while ((request = shadowOf(app).peekNextStartedActivity()) == null || !wanted.test(request)) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError(current.getClass().getSimpleName() + " " + what + "; shows: " + texts(current));
      }
      settle(50);
    }
    return shadowOf(app).getNextStartedActivity();
  }

  /**
   * Waits (up to 15 s) for the screen to start the fingerprint RD service (intent
   * in.gov.uidai.rdservice.fp.INFO or .CAPTURE, an app outside this one), runs the stand-in on that
   * intent and hands its result back to the screen.
   */
  private void device() {
    Intent request = started(r -> RdService.INFO.equals(r.getAction()) || RdService.CAPTURE.equals(r.getAction()),
        "asked no RD service");
    Activity rd = Robolectric.buildActivity(RdService.class, new Intent(request)).create().get();
    out.println("-- RD service " + (request.getPackage() == null ? "" : "(" + request.getPackage() + ") ") + "answers "
        + request.getAction().substring(request.getAction().lastIndexOf('.') + 1));
    shadowOf(current).receiveResult(request, shadowOf(rd).getResultCode(), shadowOf(rd).getResultIntent());
  }

  /**
   * The page shown goes to the URL (say by a redirect): the screen's WebViewClient decides, and the
   * page then loads as in a browser (the client's page callbacks run).
   */
  private static void web(WebView w, String url) {
    shadowOf(w).performSuccessfulPageLoadClientCallbacks();
    WebViewClient client = shadowOf(w).getWebViewClient();
    if (client == null || !client.shouldOverrideUrlLoading(w, url)) w.loadUrl(url);
  }

  /** Posts the form fields to the page, as its form's submit button would; gives where the reply redirects (or the page). */
  private static String submit(String page, String fields) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(page).openConnection();
      c.setInstanceFollowRedirects(false);
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      c.getOutputStream().write(fields.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      c.getResponseCode();
      String location = c.getHeaderField("Location");
      c.disconnect();
      return location != null ? location : page;
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  /**
   * Waits (up to 15 s) for the screen to open a UPI payment link (upi://pay, an intent that the UPI
   * app on the device answers) and answers as that app does, with the status (SUCCESS, FAILURE).
   */
  private void upi(String status) {
    Intent request = started(r -> r.getData() != null && "upi".equals(r.getData().getScheme()), "opened no UPI app");
    String response = "txnId=UPI" + SystemClock.uptimeMillis() + "&responseCode=" + ("SUCCESS".equals(status) ? "00" : "ZD")
        + "&Status=" + status + "&txnRef=" + request.getData().getQueryParameter("tr");
    out.println("-- UPI app answers " + response);
    shadowOf(current).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("response", response));
  }

  /**
   * The bank's SMS with the newest OTP comes, as Play services' SMS User Consent API hands it to the
   * app: broadcasts SMS_RETRIEVED with a SUCCESS status and the intent of Play services' consent screen,
   * waits (up to 15 s) for the screen to start that intent and answers as the consent screen does when
   * the person allows (RESULT_OK with the SMS text) or denies (RESULT_CANCELED).
   */
  private void sms(boolean allow) {
    Application app = RuntimeEnvironment.getApplication();
    Intent consent = new Intent().setClassName("com.google.android.gms", "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity");
    shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION); // held by Play services, the real sender
    app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.getPackageName())
        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
    Intent request = started(r -> r.filterEquals(consent), "started no SMS consent screen");
    String sms = "Dear customer, " + newestOtp() + " is the OTP for your card transaction. Valid for 10 minutes; do not share it with anyone. - Bank";
    out.println("-- SMS consent " + (allow ? "allowed: " + sms : "denied"));
    shadowOf(current).receiveResult(request, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
        allow ? new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms) : null);
  }

  /** Waits (up to 15 s) for the image view to show an image (one that the screen loads off the main thread). */
  private void image(String idName) {
    long end = System.currentTimeMillis() + 15000;
    while (((android.widget.ImageView) view(idName)).getDrawable() == null) {
      if (System.currentTimeMillis() > end) throw new AssertionError(current.getClass().getSimpleName() + " shows no image in " + idName);
      settle(50);
    }
  }

  /** Waits (up to 15 s) for the screen to ask the gallery for an image and answers with a small JPEG. */
  private void photo() {
    Application app = RuntimeEnvironment.getApplication();
    Intent request = started(r -> MediaStore.ACTION_PICK_IMAGES.equals(r.getAction()) || Intent.ACTION_GET_CONTENT.equals(r.getAction()),
        "asked no image");
    Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(40, 120, 200));
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
    // The gallery hands over a content URI of its own; the resolver opens it as its provider would.
    Uri photo = Uri.parse("content://gallery.example/photos/1000");
    shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
    out.println("-- gallery answers " + photo);
    shadowOf(current).receiveResult(request, Activity.RESULT_OK, new Intent().setData(photo));
  }

  /** Drags the row of a list that shows the text from its right edge to the left, as a finger would. */
  private void swipe(String listId, String text) {
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      View list = find(listId);
      for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
        View row = ((ViewGroup) list).getChildAt(i);
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        if (!texts.contains(text)) continue;
        float y = row.getTop() + row.getHeight() / 2f, x = row.getRight() - 1f, dx = row.getWidth() * 0.08f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
          list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x - dx * k, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - dx * 10, y, 0));
        settle(1000);
        return;
      }
      scroll(list);
      if (System.currentTimeMillis() > end) {
        throw new AssertionError(current.getClass().getSimpleName() + " list " + listId + " has no row " + text + "; shows: " + texts(current));
      }
      settle(50);
    }
  }

  /** Scrolls a list on by half its height, or back to its top from its end, as a person looking for a row. */
  private static void scroll(View list) {
    if (!(list instanceof RecyclerView)) return;
    RecyclerView rv = (RecyclerView) list;
    if (rv.canScrollVertically(1)) rv.scrollBy(0, Math.max(1, rv.getHeight() / 2)); else rv.scrollToPosition(0);
  }

  /** Sets the newest shown date picker to the day and presses its OK button. */
  private void date(LocalDate day) {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      if (dialogs.get(i) instanceof DatePickerDialog && dialogs.get(i).isShowing()) {
        DatePickerDialog d = (DatePickerDialog) dialogs.get(i);
        d.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return;
      }
    }
    throw new AssertionError(current.getClass().getSimpleName() + " shows no date picker");
  }

  /**
   * Taps the view that shows the text (or is tagged with it, as an image button), waiting (up to 15 s)
   * for it: the click goes to it or to the nearest view around it that takes clicks, as a finger's
   * would. For screens whose views have no ids of their own (the checkout SDK draws its screens from
   * a server template).
   */
  private void tap(String text) {
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      List<View> roots = new ArrayList<>();
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
      }
      roots.add(current.getWindow().getDecorView());
      for (View root : roots) {
        View v = showing(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v != null) {
          if (v.isEnabled()) v.performClick(); else out.println("-- " + text + " is disabled");
          return;
        }
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError(current.getClass().getSimpleName() + " shows no " + text + "; shows: " + texts(current));
      }
      settle(50);
    }
  }

  private static View showing(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) || text.equals(v.getTag())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = showing(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private void see(String text) {
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      List<String> texts = new ArrayList<>();
      collect(current.getWindow().getDecorView(), texts);
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        if (d.isShowing()) collect(d.getWindow().getDecorView(), texts);
      }
      if (ShadowToast.getLatestToast() != null) texts.add(ShadowToast.getTextOfLatestToast());
      if (texts.contains(text)) return;
      if (System.currentTimeMillis() > end) {
        throw new AssertionError(current.getClass().getSimpleName() + " does not show " + text + "; shows: " + String.join(" | ", texts));
      }
      settle(50);
    }
  }

  /**
   * Calls the OnRefreshListener of a SwipeRefreshLayout, as the layout does when a pull-down gesture
   * ends (its spinner's animation, which ends the gesture, needs a drawing that Robolectric does not do).
   */
  private static void pull(View layout) {
    try {
      Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
      f.setAccessible(true);
      ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static View clickable(View v) {
    if (v.hasOnClickListeners()) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View c = clickable(((ViewGroup) v).getChildAt(i));
        if (c != null) return c;
      }
    }
    return null;
  }

  private String expand(String s) {
    Matcher m = Pattern.compile("\\$\\{(\\w+)}").matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) {
      String v = m.group(1).equals("otp") ? newestOtp() : values.get(m.group(1));
      m.appendReplacement(b, Matcher.quoteReplacement(v == null ? "" : v));
    }
    m.appendTail(b);
    return b.toString();
  }

  private String newestOtp() {
    List<String> log = server.log();
    for (int i = log.size() - 1; i >= 0; i--) {
      Matcher m = Pattern.compile("OTP \\S+ \\S+ (\\d+)").matcher(log.get(i));
      if (m.find()) return m.group(1);
    }
    return "";
  }

  /** Waits (up to 15 s) for the app to start another activity, and shows it. */
  public AppWalk follow() {
    Application app = RuntimeEnvironment.getApplication();
    long end = System.currentTimeMillis() + 15000;
    Intent next;
    while ((next = shadowOf(app).getNextStartedActivity()) == null) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("no next screen after " + (current == null ? "start" : current.getClass().getSimpleName()
            + " shows: " + texts(current)));
      }
      settle(50);
    }
    // A start that clears the task (FLAG_ACTIVITY_CLEAR_TASK, as at logout) drops the screens started before it.
    while ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && shadowOf(app).getNextStartedActivity() != null) { }
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
      Activity caller = current;
      show(Robolectric.buildActivity(type, next).setup());
      // A screen that answers at once with a result (a device SDK's stand-in) hands it back to the
      // screen that started it; the walk then follows what that one starts.
      if (caller != null && current.isFinishing() && shadowOf(current).getResultIntent() != null) {
        shadowOf(caller).receiveResult(next, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
        current = caller;
        return follow();
      }
      return this;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Shows again the newest open screen that has not finished, resuming it. */
  private void back() {
    for (int i = open.size() - 1; i >= 0; i--) {
      if (!open.get(i).get().isFinishing()) {
        Activity done = current;
        ActivityController<?> below = open.get(i).pause();
        // A screen started for a result (the crop screen) hands it to the one below, as on a device.
        if (shadowOf(done).getResultIntent() != null) {
          shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        current = below.resume().get();
        settle(0);
        out.println("<= " + current.getClass().getSimpleName() + ": " + texts(current));
        return;
      }
    }
    throw new AssertionError("no screen left below " + current.getClass().getSimpleName());
  }

  private AppWalk show(ActivityController<? extends Activity> controller) {
    open.add(controller);
    current = controller.get();
    settle(0);
    out.println("== " + current.getClass().getSimpleName() + ": " + texts(current));
    return this;
  }

  /** Lets the main looper run what is due, then `ms` more of clock time. */
  public void settle(long ms) {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    looper.idle();
    if (ms > 0) {
      try {
        Thread.sleep(Math.min(ms, 100));
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      looper.idleFor(java.time.Duration.ofMillis(ms));
    }
  }

  /** The texts a person sees on the screen, in order. */
  public static String texts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return String.join(" | ", texts);
  }

  private static void collect(View v, List<String> texts) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
        t = "[" + ((EditText) v).getHint() + "]";
      }
      if (t.length() > 0) texts.add(t.toString().replace('\n', ' '));
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
    }
  }
}
