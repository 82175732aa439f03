// Stand-in for AVLoadingIndicatorView (not served by Maven Central): a plain view that keeps the
// indicator's name; the animation itself is not drawn.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private String indicator;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(String indicatorName) {
        this.indicator = indicatorName;
    }
}
