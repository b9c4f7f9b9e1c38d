package com.torbenix.android.resumebuilder.free;

import android.util.Log;
import android.view.View;

class NextPageClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        if(pager.currentPage > pager.maxPage)
            pager.currentPage = 0;
        if(pager.currentPage < 0)
            pager.currentPage = 1;
        Log.v("Veg next", (new StringBuilder()).append(pager.currentPage).toString());
        if(pager.currentPage < pager.maxPage)
        {
            pager.currentPage++;
            pager.templateView.setBackgroundResource(pager.pageImages.get(pager.currentPage));
            pager.pageNoView.setText((new StringBuilder(String.valueOf(pager.currentPage + 1))).append("/").append(pager.maxPage + 1).toString());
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
