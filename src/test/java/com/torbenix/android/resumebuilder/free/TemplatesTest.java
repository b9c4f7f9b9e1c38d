/*
 * Drives the template picker through Robolectric. templates() clicks the front screen's templates
 * button and builds TemplateType from the intent it started, keeping the controller in
 * typesScreen. category() clicks a grid cell, and next() builds the activity that click started.
 * The tests then click pager buttons and check the toast, the dialog, whether the pager is
 * finishing and the saved "resume" preferences.
 */
package com.torbenix.android.resumebuilder.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Picking a PDF template: Front, TemplateType (category), PagerView (page), prefs "resume". */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * Set by templates(); the second test pauses and resumes this same controller so it can check
     * the grid after a save.
     */
    private ActivityController<TemplateType> typesScreen;

    @Test
    public void defaultTemplatePageIsPickedDuringTheTrial() throws Exception {
        Phone.prepare();
        TemplateType types = templates();
        assertEquals(4, types.templateGrid.getAdapter().getCount());
        PagerView pager = category(types, 0);
        assertEquals("1/2", ((TextView) pager.findViewById(R.id.pageno)).getText().toString());
        // The pager starts at "1/2". One next click reaches the second page, so the save stores
        // category 0 with the zero-based page index 1.
        pager.findViewById(R.id.nextButton).performClick();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.pageno)).getText().toString());
        pager.findViewById(R.id.saveTemplate).performClick();
        assertEquals("PDF created successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(pager.isFinishing());
        assertEquals(0, prefs("resume").getInt("resumeType", -1));
        assertEquals(1, prefs("resume").getInt("resumeIndex", -1));
    }

    @Test
    public void templateChoiceFollowsTheTrialAndSubscriptionRules() throws Exception {
        Phone.prepare();
        TemplateType types = templates();
        // Category 2 without the subscription flag: the save shows the savetobuy dialog, the pager
        // stays open and no resumeType is written.
        PagerView pager = category(types, 2);
        pager.findViewById(R.id.saveTemplate).performClick();
        assertEquals(pager.getString(R.string.savetobuy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(pager.isFinishing());
        assertFalse(prefs("resume").contains("resumeType"));

        // commit() writes synchronously, so the pager opened next already reads the flag.
        prefs("resumePreference").edit().putString("Resume_Subscription_unlock", "true").commit();
        pager = category(types, 2);
        pager.findViewById(R.id.nextButton).performClick();
        pager.findViewById(R.id.saveTemplate).performClick();
        assertTrue(pager.isFinishing());
        assertEquals(2, prefs("resume").getInt("resumeType", -1));
        assertEquals(1, prefs("resume").getInt("resumeIndex", -1));
        // After the pause and resume, the assertions expect the tick on category 2 and not on
        // category 0.
        types = typesScreen.pause().resume().get();
        assertEquals(View.VISIBLE, tick(types, 2));
        assertEquals(View.INVISIBLE, tick(types, 0));

        prefs("resumePreference").edit().putString("Resume_Subscription_unlock", "false").commit();
        // 30L * 24 * 3600 * 1000 = 2,592,000,000 ms, thirty days before now. The L keeps the
        // product in long, because it exceeds the int maximum of 2,147,483,647.
        Phone.prepare(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        pager = category(types, 0);
        pager.findViewById(R.id.saveTemplate).performClick();
        assertEquals(pager.getString(R.string.buytext), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The refused save leaves the earlier choice of category 2 in place.
        assertEquals(2, prefs("resume").getInt("resumeType", -1));
    }

    private TemplateType templates() throws Exception {
        Activity front = Phone.launch();
        front.findViewById(R.id.front_btn_templates).performClick();
        typesScreen = Robolectric.buildActivity(TemplateType.class, shadowOf(front).getNextStartedActivity()).setup();
        return typesScreen.get();
    }

    private static PagerView category(TemplateType types, int position) throws Exception {
        shadowOf(types.templateGrid).performItemClick(position);
        return (PagerView) next(types);
    }

    private static int tick(TemplateType types, int position) {
        GridView grid = types.templateGrid;
        // A null convertView makes the adapter build a fresh cell, so the tick's visibility
        // reflects the adapter's current state.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.checkButton).getVisibility();
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Class.forName and asSubclass fail if the started component is missing or is not an
        // Activity. getNextStartedActivity() returning null also fails here, on getComponent().
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work the new activity posted to the main thread before the test reads its
        // views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }
}
