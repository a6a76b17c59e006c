/*
 * Robolectric tests for the posts and replies screens, reached by clicking the home's posts card.
 * Posts and replies go through Firebase Realtime Database under "PostsByAllUsers" and
 * "RepliesByAllUsers". Each post text includes System.nanoTime(), so rows left by other runs do
 * not match. open() builds whatever activity the card starts, and the helpers idle the main looper
 * after each action so list updates and screen changes have run before any check. row() scrolls
 * the RecyclerView to its last item and searches only the child views bound at that moment.
 */
package com.fenririo.periodtracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenririo.periodtracker.utility.Utility;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs 11 and 12: posts and replies, opened from the home's posts card. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    Activity a;

    @Before
    public void reset() { Utility.clicksCount = 0; }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** Starts the home past intro and consent, clicks the card and builds the activity it starts. */
    static Activity open(int card) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MYPREF", 0).edit().putBoolean("AppIntro", false).commit();
        app.getSharedPreferences(constants.MY_PREFERENCE, 0).edit()
                .putBoolean(app.getString(R.string.is_consent_first_time_requested), true).commit();
        MyMainActivity home = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        home.findViewById(card).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        // Idles once more after setup so the first database callbacks have filled the list.
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        idle();
        return a;
    }

    static void type(Activity a, int field, String text, int button) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(button).performClick();
        idle();
    }

    View row(String post) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Scrolls to the end first, because new posts appear there and only bound rows are
        // children.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (post.equals(((TextView) v.findViewById(R.id.tv_postContent)).getText().toString())) return v;
        }
        // Null when the post is not among the rows bound after scrolling.
        return null;
    }

    String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    @Test
    public void postsAddedThroughFormAreListedAndEmptyIsRefused() throws Exception {
        a = open(R.id.posts_card);
        String p = "post " + System.nanoTime();
        a.findViewById(R.id.btn_addnewPost).performClick();
        idle();
        // An empty post is refused with an error on the field.
        type(a, R.id.et_editPost, "", R.id.btn_postPost);
        assertEquals("write a post..", ((EditText) a.findViewById(R.id.et_editPost)).getError().toString());
        type(a, R.id.et_editPost, p + "a", R.id.btn_postPost);
        a.findViewById(R.id.btn_addnewPost).performClick();
        idle();
        type(a, R.id.et_editPost, p + "b", R.id.btn_postPost);
        // A new post starts with a reply count of zero.
        assertEquals("0 Replies", text(row(p + "a"), R.id.tv_showReplies));
        assertEquals("0 Replies", text(row(p + "b"), R.id.tv_showReplies));
    }

    @Test
    public void replyFromRowIsCountedAndShownThenAddedFromRepliesScreen() throws Exception {
        String p = "post " + System.nanoTime(), r = "reply " + p;
        // Pushed straight to the database before the screen opens, so the post is already listed.
        FirebaseDatabase.getInstance().getReference("PostsByAllUsers").push().setValue(p);
        a = open(R.id.posts_card);
        // Tapping reply on a row opens the reply form for that post.
        row(p).findViewById(R.id.tv_doReply).performClick();
        idle();
        type(a, R.id.et_editReply, "", R.id.btn_postReply);
        assertEquals("write a reply..", ((EditText) a.findViewById(R.id.et_editReply)).getError().toString());
        type(a, R.id.et_editReply, r + 1, R.id.btn_postReply);
        assertReplies(r + 1);
        // Going back returns to the posts list, where the row now counts the one reply.
        a.onBackPressed();
        idle();
        assertEquals("1 Replies", text(row(p), R.id.tv_showReplies));
        row(p).findViewById(R.id.tv_showReplies).performClick();
        idle();
        // The replies screen has its own add button, which opens the same reply form.
        a.findViewById(R.id.btn_addnewReply).performClick();
        idle();
        type(a, R.id.et_editReply, r + 2, R.id.btn_postReply);
        assertReplies(r + 1, r + 2);
    }

    @Test
    public void scrolledRowsCountOnlyTheirOwnPostsReplies() throws Exception {
        DatabaseReference posts = FirebaseDatabase.getInstance().getReference("PostsByAllUsers");
        // Clearing the node leaves only keys "+10" to "+29", which sort in order.
        posts.setValue(null);  // only this test's posts, keyed to sort before the ones pushed later
        for (int k = 10; k < 30; k++) posts.child("+" + k).setValue("post " + k);
        a = open(R.id.posts_card);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Sixty 50-pixel scrolls push the early rows off the top, so their views are reused for
        // later posts.
        for (int i = 0; i < 60; i++) rv.scrollBy(0, 50);  // rows leaving the top are rebound below
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) shown.add(text(rv.getChildAt(i), R.id.tv_postContent));
        assertTrue(shown.contains("post 29"));
        for (int k = 10; k < 30; k++)
            if (!shown.contains("post " + k)) FirebaseDatabase.getInstance().getReference("RepliesByAllUsers").child("+" + k).push().setValue("reply");
        for (int i = 0; i < rv.getChildCount(); i++) assertEquals("0 Replies", text(rv.getChildAt(i), R.id.tv_showReplies));
    }

    void assertReplies(String... want) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        assertNotNull(a.findViewById(R.id.btn_addnewReply));
        // The list holds exactly the wanted replies, in the order given.
        assertEquals(want.length, rv.getChildCount());
        for (int i = 0; i < want.length; i++) assertEquals(want[i], text(rv.getChildAt(i), R.id.tv_replyContent));
    }
}
