/*
 * Click handler that asks Front to show its share dialog; the clicked view is ignored.
 */
package com.torbenix.android.resumebuilder.free;

import android.view.View;

class FrontClickListener2
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        front.showShareDialog();
    }

    FrontClickListener2(Front front)
    {
        this.front = front;
    }

    final Front front;
}
