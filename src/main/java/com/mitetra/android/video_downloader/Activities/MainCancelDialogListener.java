/*
 * Dialog button handler that only dismisses its dialog; the MainActivity argument is accepted but
 * not kept.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.DialogInterface;

class MainCancelDialogListener implements DialogInterface.OnClickListener {
    MainCancelDialogListener(MainActivity mainActivity) {
    }



    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
