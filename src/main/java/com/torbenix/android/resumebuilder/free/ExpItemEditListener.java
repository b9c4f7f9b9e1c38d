/*
 * Leaves the description screen for ADD_Experience, forwarding the company, designation and date
 * extras plus mode flags, then finishes itself. The delete extra depends on the count stored under
 * expTempArr_size: zero gives update, any other value gives insert.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ExpItemEditListener implements View.OnClickListener {
    final Exp_desc expDesc;

    ExpItemEditListener(Exp_desc expDesc){
        this.expDesc = expDesc;
    }

    @Override
    public void onClick(View v) {
        // update_itemstart is passed on from this screen's incoming intent, defaulting to insert
        // when absent.
        String itemStart = "insert";
        if(expDesc.in.getStringExtra("update_itemstart")!=null){
            itemStart = expDesc.in.getStringExtra("update_itemstart").toString();
        }
        Intent intent = new Intent(expDesc.getApplicationContext(), ADD_Experience.class);
        intent.putExtra("update_itemstart", itemStart);
        SharedPreferences prefs = expDesc.getSharedPreferences("expTempPreferences", Context.MODE_PRIVATE);
        int size = prefs.getInt("expTempArr_size",0);
        String deleteExtra = "update";
        if (size == 0) {
            deleteExtra = "update";
        }else{
            deleteExtra = "insert";
        }
        intent.putExtra("delete", deleteExtra);
        intent.putExtra("clicktype", "item");
        // The resume id key includes surrounding spaces and must match the receiving screen's key
        // exactly.
        intent.putExtra(" resume_id ",expDesc.resumeId);
        intent.putExtra("comp_exp_id",expDesc.comp_exp_id);
        intent.putExtra("comp_name",expDesc.comp_name);
        // Static fields on ExperienceActivity are set here too. comp_exp_id must parse as an integer, or
        // NumberFormatException is thrown before the activity starts.
        ExperienceActivity.compName = expDesc.comp_name;
        ExperienceActivity.currentExpId = Integer.parseInt(expDesc.comp_exp_id);
        intent.putExtra("designation",expDesc.designation);
        intent.putExtra("jdate",expDesc.jdate);
        intent.putExtra("lvdate",expDesc.lvdate);
        expDesc.startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack.
        expDesc.finish();
    }
}
