/*
 * Checks under Robolectric that a created MainActivity loads the local origin in its bridge's
 * WebView and ships the bundled index page.
 */
package net.pribelia.saludguia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void loadsBundledWebApp() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    // If the page is not packaged, open throws an IOException, which fails the test.
    activity.getAssets().open("public/index.html").close();
  }
}
