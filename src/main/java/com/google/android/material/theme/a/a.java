package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.mitetra.android.video_downloader.R;

/**
 * Wraps a context in the theme overlay named by materialThemeOverlay, taken from the view
 * attributes or its default style.
 */
public class a {
    private static final int[] a;
    private static final int[] b;

    public static Context a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context baseContext = context;
        TypedArray overlayArray = baseContext.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes);
        int themeOverlay = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // An existing wrapper with the same theme id is reused, so repeated calls do not stack
        // wrappers.
        boolean overlayCreated = (baseContext instanceof ContextThemeWrapper) && ((ContextThemeWrapper) baseContext).getThemeResId() == themeOverlay;
        if (themeOverlay == 0 || overlayCreated) {
            return baseContext;
        }
        Context themedContext = new ContextThemeWrapper(baseContext, themeOverlay);
        TypedArray themeArray = baseContext.obtainStyledAttributes(attrs, a);
        int frameworkTheme = themeArray.getResourceId(0, 0);
        int appTheme = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // The framework theme attribute wins over the app one, and applyStyle with force true lets
        // it override values from the overlay.
        int targetTheme = frameworkTheme == 0 ? appTheme : frameworkTheme;
        if (targetTheme != 0) {
            themedContext.getTheme().applyStyle(targetTheme, true);
        }
        return themedContext;
    }

    static {
        int[] themeAttrs = new int[2];
        // android.R.attr.theme
        themeAttrs[0] = 16842752;
        // Index order matters: getResourceId(0) reads the framework attribute and index 1 reads
        // the app attribute.
        themeAttrs[1] = R.attr.theme;
        a = themeAttrs;
        int[] overlayAttrs = new int[1];
        overlayAttrs[0] = R.attr.materialThemeOverlay;
        b = overlayAttrs;
    }
}
