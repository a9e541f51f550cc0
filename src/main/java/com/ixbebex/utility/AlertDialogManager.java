/*
 * Shows an alert that can't be cancelled and whose only OK button finishes the activity that
 * supplied the context, so the context must be an Activity. A null status shows no icon; true or
 * false picks the success or fail drawable.
 */
package com.ixbebex.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torrifen.ixbebex.R;

public class AlertDialogManager {
    public void showAlertDialog(final Context context, String title, String message,
            Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
          alertDialog.setCancelable(false);
        if (status != null)
            alertDialog.setIcon(status ? R.drawable.success : R.drawable.fail);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	((Activity)context).finish();
            }
        });
        alertDialog.show();
    }
}
