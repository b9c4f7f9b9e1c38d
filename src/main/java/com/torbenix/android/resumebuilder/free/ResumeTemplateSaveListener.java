/*
 * Save button of the template chooser. It writes resumeIndex to the "resume" preferences, the same
 * file and key PagerResumeListener uses, commits synchronously and closes the screen. resumeType
 * is left as previously stored.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ResumeTemplateSaveListener implements View.OnClickListener {
    final ResumeTemplate template;

    ResumeTemplateSaveListener(ResumeTemplate resumeTemplate) {
        this.template = resumeTemplate;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.template.getSharedPreferences("resume", Context.MODE_PRIVATE).edit();
        editor.putInt("resumeIndex", this.template.resumeIndex);
        editor.commit();
        this.template.finish();
    }
}
