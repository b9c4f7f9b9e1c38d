package com.torbenix.android.resumebuilder.free;

import android.view.View;

class ResumeTemplateNextListener implements View.OnClickListener {
    final ResumeTemplate template;
    private final int[] imageIds;

    ResumeTemplateNextListener(ResumeTemplate resumeTemplate, int[] images) {
        this.template = resumeTemplate;
        this.imageIds = images;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE.
        this.template.prevTemplateButton.setVisibility(0);
        this.template.resumeIndex = this.template.resumeIndex + 1;
        // The index is capped at 3, so imageIds needs at least four entries. Stepping past 3
        // undoes the increment and hides the next button.
        if (this.template.resumeIndex <= 3) {
            this.template.templateView.setImageResource(this.imageIds[this.template.resumeIndex]);
        } else {
            this.template.resumeIndex = this.template.resumeIndex - 1;
            this.template.nextTemplateButton.setVisibility(4);
        }
    }
}
