package com.sellelix.start;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start with Robolectric's native graphics, so that the last screen can be saved as a PNG (x86_64 only). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreenNative extends ShowScreen {
}
