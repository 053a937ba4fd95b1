package stub.rdservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import java.io.StringReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Stand-in for the fingerprint RD (registered device) service: an outside app on the device
 * (Mantra com.mantra.rdservice, Morpho com.scl.rdservice) with its scanner, which cannot be had
 * here. AepsTransactionJava, EkycOtpVerify and CaptureAllFinger start it for a result with the
 * intents in.gov.uidai.rdservice.fp.INFO and in.gov.uidai.rdservice.fp.CAPTURE; this activity
 * answers both as a plugged-in, ready device, in the shapes the app's own parsing reads:
 * - INFO: extras DEVICE_INFO (a DeviceInfo element with dpId, rdsId, rdsVer, dc, mi, mc) and
 *   RD_SERVICE_INFO (an RDService element with status READY and info); no DNC / DNR.
 * - CAPTURE: extra PID_DATA, a PidData document built from the request's PID_OPTIONS (Opts fCount,
 *   fType, format): Resp (errCode 0, fCount, fType, iCount, iType, pCount, pType, nmPoints, qScore),
 *   DeviceInfo with additional_info Params (srno, sysid, ts), Skey (ci), Hmac and Data. The Skey,
 *   Hmac and Data blocks are random bytes in Base64: no finger is read and nothing is encrypted.
 *   PID_OPTIONS that cannot be read give errCode 710.
 * With connected = false it answers as a service whose scanner is unplugged: INFO with
 * DNC and status NOTREADY, CAPTURE with errCode 720.
 * It is another app on a real device, so the app's manifest does not declare it; the tests run it
 * on the app's intent and hand its result back (AppWalk's `device` action).
 */
public class RdService extends Activity {
    public static final String INFO = "in.gov.uidai.rdservice.fp.INFO";
    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    public static final String MANTRA = "com.mantra.rdservice";
    public static final String MORPHO = "com.scl.rdservice";

    /** Whether the fingerprint scanner is plugged in. */
    public static boolean connected = true;

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = answer(getIntent());
        setResult(result == null ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    /** The result intent for an INFO or CAPTURE request; null for any other action. */
    private static Intent answer(Intent request) {
        String make = MORPHO.equals(request.getPackage()) ? "MORPHO" : "MANTRA";
        Intent result = new Intent();
        if (INFO.equals(request.getAction())) {
            result.putExtra("DEVICE_INFO", connected ? deviceInfo(make, "") : "");
            result.putExtra("RD_SERVICE_INFO", "<RDService status=\"" + (connected ? "READY" : "NOTREADY")
                    + "\" info=\"Stand-in " + make + " RD service\"><Interface id=\"DEVICEINFO\" path=\"" + INFO
                    + "\"/><Interface id=\"CAPTURE\" path=\"" + CAPTURE + "\"/></RDService>");
            if (!connected) result.putExtra("DNC", "Device not connected");
        } else if (CAPTURE.equals(request.getAction())) {
            result.putExtra("PID_DATA", pidData(make, request.getStringExtra("PID_OPTIONS")));
        } else {
            return null;
        }
        return result;
    }

    private static String pidData(String make, String pidOptions) {
        Element opts;
        try {
            opts = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidOptions))).getElementsByTagName("Opts").item(0);
            Integer.parseInt(opts.getAttribute("fCount"));
            Integer.parseInt(opts.getAttribute("fType"));
        } catch (Exception e) {
            return "<PidData><Resp errCode=\"710\" errInfo=\"Invalid PID options\"/></PidData>";
        }
        if (!connected) {
            return "<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\"/></PidData>";
        }
        String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date());
        String ci = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() + 365L * 86400000L));
        return "<PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"" + opts.getAttribute("fCount") + "\" fType=\""
                + opts.getAttribute("fType") + "\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" nmPoints=\"36\" qScore=\"78\"/>"
                + deviceInfo(make, ts)
                + "<Skey ci=\"" + ci + "\">" + random(256) + "</Skey>"
                + "<Hmac>" + random(48) + "</Hmac>"
                + "<Data type=\"" + ("1".equals(opts.getAttribute("format")) ? "P" : "X") + "\">" + random(1024) + "</Data>"
                + "</PidData>";
    }

    /** The DeviceInfo element; with a capture time it carries additional_info (srno, sysid, ts). */
    private static String deviceInfo(String make, String ts) {
        String attrs = "dpId=\"STANDIN." + make + "\" rdsId=\"STANDIN." + make + ".AND.001\" rdsVer=\"1.0.0\" dc=\""
                + UUID.nameUUIDFromBytes(make.getBytes()) + "\" mi=\"STANDIN-" + make + "\" mc=\"" + random(64) + "\"";
        if (ts.isEmpty()) return "<DeviceInfo " + attrs + "/>";
        return "<DeviceInfo " + attrs + "><additional_info>"
                + "<Param name=\"srno\" value=\"" + make + "0001\"/>"
                + "<Param name=\"sysid\" value=\"STANDIN-" + make + "-SYS\"/>"
                + "<Param name=\"ts\" value=\"" + ts + "\"/>"
                + "</additional_info></DeviceInfo>";
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }
}
