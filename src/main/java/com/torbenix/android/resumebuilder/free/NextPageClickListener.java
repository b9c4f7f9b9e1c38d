/*
 * Advances PagerView to the next template page image, updating the background, the page counter
 * and the visibility of the previous and next buttons.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.view.View;

class NextPageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // Out-of-range pages are clamped first: a page above maxPage restarts at 0, and one below
        // zero becomes 1.
        if(pager.currentPage > pager.maxPage)
            pager.currentPage = 0;
        if(pager.currentPage < 0)
            pager.currentPage = 1;
        Log.v("Veg next", String.valueOf(pager.currentPage));
        if(pager.currentPage < pager.maxPage)
        {
            pager.currentPage++;
            pager.templateView.setBackgroundResource(pager.pageImages.get(pager.currentPage));
            // Shown one-based: with maxPage 4, moving from page 2 to page 3 shows "4/5".
            pager.pageNoView.setText((pager.currentPage + 1) + "/" + (pager.maxPage + 1));
        }
        if(pager.currentPage == pager.maxPage)
        {
            pager.nextButton.setVisibility(View.INVISIBLE);
            pager.prevButton.setVisibility(View.VISIBLE);
        } else
        {
            pager.prevButton.setVisibility(View.VISIBLE);
            pager.nextButton.setVisibility(View.VISIBLE);
        }
    }

    NextPageClickListener(PagerView pagerview)
    {
        pager = pagerview;
    }

    final PagerView pager;
}
