/*
 * Click handler that opens the backup and restore screen from Front. It does so only when external
 * storage reports the mounted state; otherwise it shows a short toast and starts nothing.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class BackupRestoreClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // Any state other than MEDIA_MOUNTED counts as absent, including a read-only mount.
        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(isSDPresent)
        {
            Intent backup = new Intent(front.getApplicationContext(), BackupRestore.class);
            front.startActivity(backup);
        } else
        {
            Toast.makeText(front.getApplicationContext(), front.getString(R.string.unable_to_open_back_up_and_restore_internal_memory_sd_card_not_available_), Toast.LENGTH_SHORT).show();
        }
    }

    BackupRestoreClickListener(Front front)
    {
        this.front = front;
    }

    final Front front;
}
