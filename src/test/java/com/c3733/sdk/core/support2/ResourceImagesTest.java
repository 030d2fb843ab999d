package com.c3733.sdk.core.support2;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResourceImagesTest {

    @Test
    public void aPlainImageLoadsAsANinePatchDrawable() {
        // the bundled images are plain PNGs, without a nine-patch chunk
        assertNotNull(ResourceImages.loadNinePatch(RuntimeEnvironment.getApplication(), "bg_dialog"));
    }
}
