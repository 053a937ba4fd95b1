/*
 * Detection check that tries to call a method looked up by name through reflection. A successful
 * call sets the first value of its CheckResult to false and is logged. It reports under the kind
 * inherited from AbstractDetectionCheck and is not supported unless a subclass overrides that.
 */
package com.zallador.talsec.security;

import android.content.Context;

import com.zallador.talsec_security.security.api.TalsecConfig;

import java.lang.reflect.Method;

public class ReflectiveCheck extends AbstractDetectionCheck {

    public ReflectiveCheck(SecurityCore securityCore, ResultReporter reporter) {
        super(securityCore, reporter);
    }

    @Override
    public void execute(Context context) {
        runCheck(context);
    }

    // Returns true when the reflective call succeeds
    public final boolean invokeReflective(Context context) {
        // Catching Throwable covers a missing class or method, an exception thrown by the call
        // itself, and linkage errors; every one of these gives false.
        try {
            String className = StringDecoder.decode(
                    ""
            );
            String methodName = StringDecoder.decode(
                    StringDecoder.unwrap("")
            );
            Class<?> cls = Class.forName(className);
            // The method must be public and take exactly a Context and a TalsecConfig; getMethod
            // finds no other signature.
            Method privateInit = cls.getMethod(methodName, Context.class,
                    TalsecConfig.class);
            // A null receiver invokes the method as a static one, and the config argument passed
            // is null.
            privateInit.invoke(null, context, null);

            logEntry(StringDecoder.decode(
                    StringDecoder.unwrap("")),
                    StringDecoder.decode(
                            StringDecoder.unwrap(""))
            );
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public void runCheck(Context context) {
        super.report(evaluate(() -> {
            boolean reflectiveInvocationPassed = !invokeReflective(context);
            return new CheckResult(reflectiveInvocationPassed, true, true);
        }));
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
