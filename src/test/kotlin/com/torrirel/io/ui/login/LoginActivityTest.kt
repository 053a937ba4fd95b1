/*
 * Runs the login activity on the JVM through Robolectric's full startup, where setup() creates,
 * starts, resumes and shows it, and then checks that the view with id login is visible.
 */
package com.torrirel.io.ui.login

import android.view.View
import com.torrirel.io.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The login screen, a host screen, starts with its own layout. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun loginScreenStartsWithItsLoginButton() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.login).visibility)
    }
}
