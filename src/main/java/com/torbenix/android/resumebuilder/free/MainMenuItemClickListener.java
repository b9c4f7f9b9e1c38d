/*
 * Item click handler for MainActivity's menu list. Positions 0 to 5 open, in order, the contact,
 * objective, experience, education, skill and reference screens. Each is started with the current
 * resume id, and MainActivity is then finished. Other positions do nothing, and any exception
 * while starting a screen is printed rather than propagated.
 */
package com.torbenix.android.resumebuilder.free;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The position, not the id, picks the screen, so reordering the menu entries changes which
        // screen each row opens.
        switch(position)
        {
        case 0:
            try
            {
                activity.intent = new Intent(activity.getApplicationContext(), ContactActivity.class);
                // The extra key keeps its surrounding spaces, and intent extras match only on the
                // exact key string. The same key is repeated in every case below.
                activity.intent.putExtra(" resume_id ", activity.resumeId);
                activity.startActivity(activity.intent);
                // Finishing removes MainActivity from the back stack, so Back from the opened
                // screen does not return to this menu.
                activity.finish();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            break;

        case 1:
            try
            {
                // Only the objective entry copies the launching intent's "flag" extra into the
                // static MainActivity.unlocked before leaving. The value is null when that extra
                // is absent.
                MainActivity.unlocked = activity.getIntent().getStringExtra("flag");
                activity.intent = new Intent(activity.getApplicationContext(), ObjectiveActivity.class);
                activity.intent.putExtra(" resume_id ", activity.resumeId);
                activity.startActivity(activity.intent);
                activity.finish();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            break;

        case 2:
            try
            {
                activity.intent = new Intent(activity.getApplicationContext(), ExperienceActivity.class);
                activity.intent.putExtra(" resume_id ", activity.resumeId);
                activity.startActivity(activity.intent);
                activity.finish();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            break;

        case 3:
            try
            {
                activity.intent = new Intent(activity.getApplicationContext(), EducationActivity.class);
                activity.intent.putExtra(" resume_id ", activity.resumeId);
                activity.startActivity(activity.intent);
                activity.finish();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            break;

        case 4:
            try
            {
                activity.intent = new Intent(activity.getApplicationContext(), SkillActivity.class);
                activity.intent.putExtra(" resume_id ", activity.resumeId);
                activity.startActivity(activity.intent);
                activity.finish();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            break;

        case 5:
            try
            {
                activity.intent = new Intent(activity.getApplicationContext(), ReferenceActivity.class);
                activity.intent.putExtra(" resume_id ", activity.resumeId);
                activity.startActivity(activity.intent);
                activity.finish();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            break;

        default:
            break;
        }
    }

    MainMenuItemClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    final MainActivity activity;
}
