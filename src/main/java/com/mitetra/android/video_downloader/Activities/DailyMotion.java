/*
 * Screen with a URL field and a group of quality radio buttons. Its click listener receives the
 * activity and can read the chosen quality through the static getSelectedQuality.
 */
package com.mitetra.android.video_downloader.Activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mitetra.android.video_downloader.R;

public class DailyMotion extends BaseActivity {
    EditText urlInput;
    private RadioGroup qualityGroup;
    private RadioButton selectedQuality = null;
    private Button downloadButton;

    /**
     * When a button in qualityGroup is checked, its view is found and remembered in
     * selectedQuality. When none is checked (id -1), the label of the last remembered button is
     * returned instead.
     */
    static String getSelectedQuality(DailyMotion dailyMotion) {
        if (dailyMotion.qualityGroup.getCheckedRadioButtonId() != -1) {
            dailyMotion.selectedQuality = dailyMotion.findViewById(dailyMotion.qualityGroup.getCheckedRadioButtonId());
        }
        return dailyMotion.selectedQuality.getText().toString();
    }

    @Override
    protected void loadInput() {
    }

    @Override
    protected void initViews() {
        this.urlInput = findViewById(R.id.input_DailymotionURL);
        this.qualityGroup = findViewById(R.id.radiogroup_dailymotion);
        this.downloadButton = findViewById(R.id.btn_downloadDailymotion);
    }

    @Override
    protected void bindListeners() {
        this.downloadButton.setOnClickListener(new DailyMotionDownloadClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dailymotion;
    }
}
