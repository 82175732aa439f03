package com.google.android.material.theme.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.mitetra.android.video_downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    private final int overlay = R.style.ThemeOverlay_MaterialComponents_Dark;
    private final AttributeSet withOverlay = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();

    @Test
    public void withoutAnOverlayTheContextIsReturnedAsItIs() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context, a.a(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void aWrapperThatHasTheOverlaysThemeIsReused() {
        Context wrapper = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), overlay);
        assertSame(wrapper, a.a(wrapper, withOverlay, 0, 0));
    }

    @Test
    public void anyOtherContextIsWrappedInTheOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        Context wrapped = a.a(context, withOverlay, 0, 0);
        assertNotSame(context, wrapped);
        assertEquals(overlay, ((ContextThemeWrapper) wrapped).getThemeResId());
    }
}
