/*
 * Drives the divider decoration, the swipe reveal layout, its gesture listener and its drag
 * callback with real RecyclerView, GestureDetector and ViewDragHelper input, then reads the
 * arguments their peers recorded through PeersTest.argsOf. setUp inflates the layout each time and
 * keeps its swipe layout. touch builds events at a fixed y of 30, so only time and x vary. Tests
 * that need sizes attach the root and idle the looper before drawing.
 */
package led.droid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static led.droid.PeersTest.argsOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import led.droid.controls.CustomDividerItemDecoration;
import led.droid.view.configurationlist.SwipeRevealLayout;
import led.droid.view.configurationlist.SwipeRevealLayout_CustomGestureListener;
import led.droid.view.configurationlist.SwipeRevealLayout_CustomViewDragHelperCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The divider decoration, the swipe layout and its helpers, each through its peer. */
@RunWith(RobolectricTestRunner.class)
public class SwipeAndDividerTest {
    private Activity activity;
    private View root;
    private SwipeRevealLayout swipe;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = LayoutInflater.from(activity).inflate(R.layout.controls, null);
        swipe = root.findViewById(R.id.swipe);
    }

    private static MotionEvent touch(int action, long time, float x) {
        // downTime is 0 for every event, so each test's sequence reads as one gesture, and
        // metaState 0 means no modifier keys.
        return MotionEvent.obtain(0, time, action, x, 30, 0);
    }

    @Test
    public void dividerGivesEachShownItemItsOffsetsAndDrawsOverTheList() {
        RecyclerView list = root.findViewById(R.id.list);
        CustomDividerItemDecoration divider = Rows.showWithDivider(list, 8);
        activity.setContentView(root);
        // The idle runs the layout pass, which binds rows and asks the divider for each child's
        // offsets.
        shadowOf(Looper.getMainLooper()).idle();
        // Drawing makes RecyclerView call the decoration's onDrawOver after the children.
        list.draw(new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888)));

        // Several rows must be shown, so the match below covers more than one child.
        assertTrue(list.getChildCount() > 1);
        List<Object> offsetViews = new ArrayList<>();
        // getItemOffsets receives (outRect, view, parent, state). Each view is collected so that
        // every attached child can be matched to a call.
        for (Object[] args : argsOf(divider, "n_getItemOffsets")) {
            assertTrue(args[0] instanceof Rect);
            assertSame(list, args[2]);
            offsetViews.add(args[1]);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(offsetViews.contains(list.getChildAt(i)));
        }
        // onDrawOver receives (canvas, parent, state), so index 1 is the list.
        assertSame(list, argsOf(divider, "n_onDrawOver").get(0)[1]);
    }

    @Test
    public void swipeLayoutMeasuresLaysOutTakesTouchesAndKeepsItsState() {
        // onFinishInflate has already run, once, during the inflation in setUp.
        assertEquals(1, argsOf(swipe, "n_onFinishInflate").size());
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(root.getWidth(), swipe.getMeasuredWidth());
        assertTrue(swipe.getMeasuredHeight() > 0);
        // onLayout receives (changed, left, top, right, bottom). Index 3 is right, which equals
        // the width only while the left edge is 0.
        assertEquals(swipe.getWidth(), argsOf(swipe, "n_onLayout").get(0)[3]);
        // computeScroll is called as the parent draws its children, so the draw above must reach
        // it.
        assertTrue(argsOf(swipe, "n_computeScroll").size() > 0);

        MotionEvent down = touch(MotionEvent.ACTION_DOWN, 0, 100);
        swipe.dispatchTouchEvent(down);
        // A DOWN dispatched to the layout is first offered to onInterceptTouchEvent, then, since
        // no child consumed it, to onTouchEvent.
        assertSame(down, argsOf(swipe, "n_onInterceptTouchEvent").get(0)[0]);
        assertSame(down, argsOf(swipe, "n_onTouchEvent").get(0)[0]);

        SparseArray<Parcelable> state = new SparseArray<>();
        swipe.saveHierarchyState(state);
        swipe.restoreHierarchyState(state);
        assertEquals(1, argsOf(swipe, "n_onSaveInstanceState").size());
        // saveHierarchyState files the layout's state under its id, R.id.swipe, so the restore
        // must hand the peer that same object.
        assertSame(state.get(R.id.swipe), argsOf(swipe, "n_onRestoreInstanceState").get(0)[0]);
    }

    @Test
    public void gestureListenerGetsDownScrollAndFling() {
        SwipeRevealLayout_CustomGestureListener listener = new SwipeRevealLayout_CustomGestureListener(swipe);
        GestureDetector detector = new GestureDetector(activity, listener);
        // DOWN at x 300, MOVE to 240, UP at 180. onScroll's distanceX is the previous x minus the
        // new one, 300 - 240 = 60, and the fling's x velocity is negative because x fell.
        detector.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 300));
        detector.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 240));
        detector.onTouchEvent(touch(MotionEvent.ACTION_UP, 20, 180));

        assertEquals(1, argsOf(listener, "n_onDown").size());
        assertEquals(60f, argsOf(listener, "n_onScroll").get(0)[2]);
        assertTrue((Float) argsOf(listener, "n_onFling").get(0)[2] < 0);
    }

    @Test
    public void dragCallbackGetsCaptureClampReleaseEdgeDragAndPositionChange() {
        View front = root.findViewById(R.id.swipe_front);
        // Laying the front child out by hand puts it at x 100 to 300 without a layout pass.
        front.layout(100, 0, 300, 64);
        SwipeRevealLayout_CustomViewDragHelperCallback callback =
                new SwipeRevealLayout_CustomViewDragHelperCallback(swipe, 1);
        ViewDragHelper helper = ViewDragHelper.create(swipe, callback);
        helper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

        // While the front child settles, a touch on it asks the callback to capture it; the
        // stand-in's peer refuses, so the test captures it itself.
        helper.smoothSlideViewTo(front, 0, 0);
        helper.processTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 150));
        assertArrayEquals(new Object[]{front, 0}, argsOf(callback, "n_tryCaptureView").get(0));
        helper.captureChildView(front, 0);
        helper.processTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 110));
        // The MOVE from x 150 to 110 gives dx -40. The proposed left is 100 - 40 = 60, so the
        // clamp receives (child, 60, -40).
        assertArrayEquals(new Object[]{front, 60, -40}, argsOf(callback, "n_clampViewPositionHorizontal").get(0));
        // The peer's base clamp gives 0, so the child moves from 100 to 0.
        assertArrayEquals(new Object[]{front, 0, 0, -100, 0}, argsOf(callback, "n_onViewPositionChanged").get(0));
        // The UP ends the drag and releases the captured child to onViewReleased.
        helper.processTouchEvent(touch(MotionEvent.ACTION_UP, 20, 110));
        assertSame(front, argsOf(callback, "n_onViewReleased").get(0)[0]);

        // A fresh DOWN at x 2 lies in the tracked left edge, and moving 58 pixels right starts an
        // edge drag, reported as (EDGE_LEFT, pointer 0).
        helper.processTouchEvent(touch(MotionEvent.ACTION_DOWN, 30, 2));
        helper.processTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 60));
        assertArrayEquals(new Object[]{ViewDragHelper.EDGE_LEFT, 0}, argsOf(callback, "n_onEdgeDragStarted").get(0));
    }
}
