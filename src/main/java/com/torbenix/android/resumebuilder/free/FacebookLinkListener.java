/*
 * On confirm, opens a fixed web page in a viewing app if the network is available and the selected
 * choice is 0; with no network it shows an error toast instead. The dialog is dismissed in every
 * case.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class FacebookLinkListener implements DialogInterface.OnClickListener {
    final Front front;

    FacebookLinkListener(Front front) {
        this.front = front;
    }

    public void onClick(DialogInterface dialog, int which) {
        // selectedChoice is set by ChoiceSelectListener; any value other than 0 does nothing
        // except dismiss the dialog.
        if (front.isNetworkAvailable())
            switch (front.selectedChoice) {
                case 0:
                    Intent fbintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/Example-App/000000000000000"));
                    front.startActivity(fbintent);
                    break;
            }
        else
            Toast.makeText(front, front.getString(R.string.network_err), Toast.LENGTH_SHORT).show();
        dialog.dismiss();

    }
}
