/*
 * Finds each generated class ending in Binding under the compiled output and calls its static
 * inflate with a throwaway FrameLayout parent. Failures are gathered rather than thrown, so one
 * assertion names every broken binding at once. A second test pins the loading layout's resource
 * id and checks that the id resolves to that layout's name and inflates.
 */
package com.torrirel.io.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.torrirel.io.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class inflates its layout from the packaged resources and finds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

  @Test
  public void everyBindingInflatesWithAllItsViews() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    // The path is relative to the working directory, so the test expects to run from the project
    // root after compilation.
    File bindings = new File("target/classes/com/torrirel/io/databinding");
    List<String> failed = new ArrayList<>();
    int count = 0;
    for (String name : bindings.list()) {
      // Only names ending in Binding.class pass, so inner classes such as FooBinding$1.class are
      // skipped.
      if (!name.endsWith("Binding.class")) continue;
      Class<?> type = Class.forName("com.torrirel.io.databinding." + name.replace(".class", ""));
      Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
      try {
        // With attachToParent false, the FrameLayout only supplies layout parameters, and the view
        // is not added to it.
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), false);
        assertNotNull(binding.getRoot());
        count++;
      } catch (Exception e) {
        // Reflection wraps the binding's own exception in an InvocationTargetException, so the
        // cause is reported when present.
        failed.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
      }
    }
    assertEquals("bindings that failed: " + failed, 0, failed.size());
    // Without this check, an empty directory would pass with nothing inflated.
    assertTrue(count > 0);
  }

  @Test
  public void givenIdsArePinned() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    assertEquals(0x7f0d00de, R.layout.loading);
    assertEquals("com.torrirel.io:layout/loading", activity.getResources().getResourceName(R.layout.loading));
    assertNotNull(LayoutInflater.from(activity).inflate(R.layout.loading, null));
  }
}
