/*
 * Button handler on the template pager that either saves the current page as the chosen template
 * or prompts for an upgrade, depending on the template type it was built with. A saved choice
 * writes resumeIndex, the current page, and resumeType to the "resume" preferences. It then loads
 * the template selection, shows a success toast and closes the pager. Type 0 depends on the
 * pager's unlocked flag and its subscriptionUnlock string; types 1 to 3 depend only on the string.
 * Any other type does nothing.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class PagerResumeListener implements View.OnClickListener {
    private final int resumeType;
    final PagerView pagerView;

    PagerResumeListener(PagerView pagerView, int resumeType) {
        this.pagerView = pagerView;
        this.resumeType = resumeType;
    }

    @Override
    public void onClick(View view) {
        // The preferences are fetched again on every click and kept on the pager.
        this.pagerView.prefs = this.pagerView.getSharedPreferences("resume", Context.MODE_PRIVATE);
        Log.v("com.example.android.invoice_free", "Resume_Subscription_unlock:" + this.pagerView.subscriptionUnlock);

        // subscriptionUnlock must be non-null here, since equals is called on it in every handled
        // case.
        switch (this.resumeType) {
            case 0:
                // For type 0 with unlocked false, "true" and "false" both save the choice. With
                // unlocked true, or any other string, the buy dialog shows instead.
                if (!this.pagerView.unlocked && this.pagerView.subscriptionUnlock.equals("true")) {
                    SharedPreferences.Editor editor = this.pagerView.prefs.edit();
                    editor.putInt("resumeIndex", this.pagerView.currentPage);
                    editor.putInt("resumeType", this.resumeType);
                    // commit writes synchronously, so the values are stored before the selection
                    // loads and the pager finishes.
                    editor.commit();
                    this.pagerView.loadTemplateSelection();
                    Toast.makeText(this.pagerView, R.string.pdf_success, Toast.LENGTH_SHORT).show();
                    this.pagerView.finish();
                    break;
                } else if (!this.pagerView.unlocked && this.pagerView.subscriptionUnlock.equals("false")) {
                    SharedPreferences.Editor editor = this.pagerView.prefs.edit();
                    editor.putInt("resumeIndex", this.pagerView.currentPage);
                    editor.putInt("resumeType", this.resumeType);
                    editor.commit();
                    this.pagerView.loadTemplateSelection();
                    Toast.makeText(this.pagerView, R.string.pdf_success, Toast.LENGTH_SHORT).show();
                    this.pagerView.finish();
                    break;
                } else {
                    this.pagerView.showBuyDialog();
                    break;
                }
            // Types 1, 2 and 3 behave the same way: they save only when subscriptionUnlock is
            // exactly "true", and otherwise show the subscribe dialog.
            case 1:
                if (this.pagerView.subscriptionUnlock.equals("true")) {
                    SharedPreferences.Editor editor = this.pagerView.prefs.edit();
                    editor.putInt("resumeIndex", this.pagerView.currentPage);
                    editor.putInt("resumeType", this.resumeType);
                    editor.commit();
                    this.pagerView.loadTemplateSelection();
                    Toast.makeText(this.pagerView, R.string.pdf_success, Toast.LENGTH_SHORT).show();
                    this.pagerView.finish();
                    break;
                } else {
                    this.pagerView.showSubscribeDialog();
                    break;
                }
            case 2:
                if (this.pagerView.subscriptionUnlock.equals("true")) {
                    SharedPreferences.Editor editor = this.pagerView.prefs.edit();
                    editor.putInt("resumeIndex", this.pagerView.currentPage);
                    editor.putInt("resumeType", this.resumeType);
                    editor.commit();
                    this.pagerView.loadTemplateSelection();
                    Toast.makeText(this.pagerView, R.string.pdf_success, Toast.LENGTH_SHORT).show();
                    this.pagerView.finish();
                    break;
                } else {
                    this.pagerView.showSubscribeDialog();
                    break;
                }
            case 3:
                if (this.pagerView.subscriptionUnlock.equals("true")) {
                    SharedPreferences.Editor editor = this.pagerView.prefs.edit();
                    editor.putInt("resumeIndex", this.pagerView.currentPage);
                    editor.putInt("resumeType", this.resumeType);
                    editor.commit();
                    this.pagerView.loadTemplateSelection();
                    Toast.makeText(this.pagerView, R.string.pdf_success, Toast.LENGTH_SHORT).show();
                    this.pagerView.finish();
                    break;
                } else {
                    this.pagerView.showSubscribeDialog();
                    break;
                }
            // Types outside 0 to 3 fall here and the click has no effect.
            default:
                break;
        }
    }
}
