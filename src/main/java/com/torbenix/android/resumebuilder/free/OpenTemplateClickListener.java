/*
 * Click handler that starts the TemplateType activity from the Front activity passed to its
 * constructor.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;

class OpenTemplateClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // The intent targets TemplateType by class and is built with the application context, not
        // Front itself.
        Intent openTemplate = new Intent(front.getApplicationContext(), TemplateType.class);
        front.startActivity(openTemplate);
    }

    OpenTemplateClickListener(Front front)
    {
        this.front = front;
    }

    final Front front;
}
