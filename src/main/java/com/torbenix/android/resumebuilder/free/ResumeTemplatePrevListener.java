/*
 * Previous button of the template chooser. It lowers ResumeTemplate's shared resumeIndex and shows
 * the matching image, mirroring the next button.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class ResumeTemplatePrevListener implements View.OnClickListener {
    final ResumeTemplate template;
    private final int[] imageIds;

    ResumeTemplatePrevListener(ResumeTemplate resumeTemplate, int[] images) {
        this.template = resumeTemplate;
        this.imageIds = images;
    }

    @Override
    public void onClick(View view) {
        this.template.nextTemplateButton.setVisibility(View.VISIBLE);
        this.template.resumeIndex = this.template.resumeIndex - 1;
        // At index 0 a click gives -1, which is undone to 0 while the previous button is hidden.
        // Hiding therefore happens one click after the first image is reached.
        if (this.template.resumeIndex >= 0) {
            this.template.templateView.setImageResource(this.imageIds[this.template.resumeIndex]);
        } else {
            this.template.resumeIndex = this.template.resumeIndex + 1;
            this.template.prevTemplateButton.setVisibility(View.INVISIBLE);
        }
    }
}
