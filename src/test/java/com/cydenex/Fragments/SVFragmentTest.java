/*
 * Checks, under Robolectric, how SVFragment pages hosted by SVBaseActivity hand a result back to
 * the page that started them, how finishing the root page finishes the activity with its result
 * code, and how the activity's Back is routed to the top registered page. Each test builds the
 * activity with host() and puts a Page at its root. After starting or finishing a child, each test
 * idles the main looper, because the fragment transactions run there.
 */
package com.cydenex.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydenex.utility.SVBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the fragment screens rest on: results to the starter, root finish, Back. */
@RunWith(RobolectricTestRunner.class)
public class SVFragmentTest {
    /**
     * The id given to each Page's own FrameLayout, so a child started into CONTAINER lands inside
     * its starter's view, as the first test checks through the parent of the child's view.
     */
    static final int CONTAINER = android.R.id.custom;

    /**
     * Records what the host delivers: backs counts the Back presses that reached this page, and
     * the other fields keep the last result passed to onActivityResult.
     */
    public static class Page extends SVFragment {
        int backs, requestCode, resultCode;
        Intent data;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setId(CONTAINER);
            setSVFragmentView(view);
            return view;
        }

        @Override
        public void onBackPressed() {
            backs++;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    private SVBaseActivity host(Page root) {
        // rootFinishClosesItsActivityWithTheResult reads this extra back from the root page's
        // arguments, so setRootFragment is expected to hand the host intent's extras to the root.
        Intent intent = new Intent().putExtra("isRemoveDevice", 1);
        SVBaseActivity activity = Robolectric.buildActivity(SVBaseActivity.class, intent).setup().get();
        activity.setRootFragment(root);
        return activity;
    }

    @Test
    public void childStartedForResultDeliversToItsStarterOnFinish() {
        Page root = new Page();
        host(root);
        Page child = new Page();
        root.startFragmentForResult(CONTAINER, child, 11);
        // Without idling, the start transaction has not run and the child has no view to compare.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(root.findViewById(CONTAINER), child.getView().getParent());

        child.setResult(-1, new Intent().putExtra("schedule_method_value", 2));
        // Finishing a child started for a result should remove it and call its starter's
        // onActivityResult with code 11 and the result set above, once the idle lets the
        // transaction run.
        child.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, root.requestCode);
        assertEquals(-1, root.resultCode);
        assertEquals(2, root.data.getIntExtra("schedule_method_value", 0));
        assertFalse(child.isAdded());
        assertTrue(root.isAdded());
    }

    @Test
    public void rootFinishClosesItsActivityWithTheResult() {
        Page root = new Page();
        SVBaseActivity activity = host(root);
        assertEquals(1, root.getArguments().getInt("isRemoveDevice"));

        root.setResult(37);
        root.finish();
        // The root page has no starter, so its finish closes the activity and carries 37 as the
        // activity's result code.
        assertTrue(activity.isFinishing());
        assertEquals(37, shadowOf(activity).getResultCode());
    }

    @Test
    public void backReachesTheTopFragmentUnlessItUnregistered() {
        Page root = new Page();
        SVBaseActivity activity = host(root);
        Page child = new Page();
        root.startFragmentForResult(CONTAINER, child, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Back goes only to the top page: the child counts it, the root does not, and the activity
        // stays open.
        activity.onBackPressed();
        assertEquals(1, child.backs);
        assertEquals(0, root.backs);
        assertFalse(activity.isFinishing());

        // Once the child unregisters, the next Back falls through to the root.
        child.unregisterBackPressedEvent();
        activity.onBackPressed();
        assertEquals(1, child.backs);
        assertEquals(1, root.backs);

        // With no page registered, Back reaches the activity's own handling, which finishes it,
        // and root.backs stays at 1.
        root.unregisterBackPressedEvent();
        activity.onBackPressed();
        assertEquals(1, root.backs);
        assertTrue(activity.isFinishing());
    }
}
