/*
 * Moves PagerView back one template page, updating the background image, the page counter and the
 * previous and next buttons. The previous button is hidden on the first page.
 */
package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.view.View;

class PreviousPageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // Before stepping back, a negative page resets to maxPage, and a page above maxPage
        // becomes maxPage minus 1.
        if(pager.currentPage < 0)
            pager.currentPage = pager.maxPage;
        if(pager.currentPage > pager.maxPage)
            pager.currentPage = pager.maxPage - 1;
        Log.v("Veg prev", String.valueOf(pager.currentPage));
        if(pager.currentPage > 0)
        {
            pager.currentPage--;
            pager.templateView.setBackgroundResource(pager.pageImages.get(pager.currentPage));
            pager.pageNoView.setText((pager.currentPage + 1) + "/" + (pager.maxPage + 1));
        }
        // At page 0 only the next button stays visible.
        if(pager.currentPage == 0)
        {
            pager.prevButton.setVisibility(View.INVISIBLE);
            pager.nextButton.setVisibility(View.VISIBLE);
        } else
        {
            pager.nextButton.setVisibility(View.VISIBLE);
            pager.prevButton.setVisibility(View.VISIBLE);
        }
    }

    PreviousPageClickListener(PagerView pagerview)
    {
        pager = pagerview;
    }

    final PagerView pager;
}
