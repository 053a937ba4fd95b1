/*
 * Runs a command string as a process and returns the first token of its standard output, trimmed.
 * read, readProperty and getProperty all go through runCommandSafely, which turns any exception
 * into null. runCommand returns null when there is no stream, and readFirstToken returns null when
 * the output holds no token.
 */
package com.zallador.talsec.security;

import java.io.IOException;
import java.io.InputStream;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class PropertyReader {

    public static String readFirstToken(InputStream inputStream) {
        try {
            return new Scanner(inputStream).useDelimiter(StringDecoder.decode("")).next().trim();
        } catch (NoSuchElementException e) {
            return null;
        }
    }

    // The names the callers read a property by: the hidden command with the property's name
    public static String read(String str) {
        return runCommandSafely(str);
    }

    public static String readProperty(String str) {
        return runCommandSafely(str);
    }

    public static String getProperty(String str) {
        return runCommandSafely(str);
    }

    public static String runCommandSafely(String str) {
        try {
            return runCommand(str);
        } catch (Exception e) {
            // This covers IOException from exec as well as runtime exceptions such as
            // SecurityException.
            return null;
        }
    }

    public static String runCommand(String str) throws IOException {
        InputStream openCommandStream = openCommandStream(str);
        if (openCommandStream != null) {
            return readFirstToken(openCommandStream);
        }
        return null;
    }

    public static InputStream openCommandStream(String str) throws IOException {
        // Runtime.exec(String) splits the string on whitespace into program and arguments without
        // a shell, so pipes and quotes are passed literally.
        Process exec = Runtime.getRuntime().exec(str);
        if (exec == null) {
            return null;
        }
        return exec.getInputStream();
    }
}
