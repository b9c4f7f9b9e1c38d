/*
 * Next button of the template chooser. It advances ResumeTemplate's shared resumeIndex and shows
 * the matching image from the array it was given; ResumeTemplatePrevListener moves the same index
 * back.
 */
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
        // Moving forward always leaves an earlier image to return to, so the previous button is
        // shown first.
        this.template.prevTemplateButton.setVisibility(View.VISIBLE);
        this.template.resumeIndex = this.template.resumeIndex + 1;
        // The index stops at the last image. Stepping past it undoes the increment and hides the
        // next button.
        if (this.template.resumeIndex < this.imageIds.length) {
            this.template.templateView.setImageResource(this.imageIds[this.template.resumeIndex]);
        } else {
            this.template.resumeIndex = this.template.resumeIndex - 1;
            this.template.nextTemplateButton.setVisibility(View.INVISIBLE);
        }
    }
}
