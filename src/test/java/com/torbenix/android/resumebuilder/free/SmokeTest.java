package com.torbenix.android.resumebuilder.free;
import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.Robolectric; import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest { @Test public void starts(){ Front f = Robolectric.buildActivity(Front.class).setup().get(); assertNotNull(f); assertEquals(23, f.getApplicationInfo().targetSdkVersion);} }
