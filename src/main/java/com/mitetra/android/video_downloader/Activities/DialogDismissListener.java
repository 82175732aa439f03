/*
 * Closes the dialog whose button was pressed; the MainActivity passed to the constructor is not
 * kept.
 */
package com.mitetra.android.video_downloader.Activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    DialogDismissListener(MainActivity mainActivity) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
