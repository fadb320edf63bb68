/*
 * Builds one activity, inflates the controls layout, routes the swipe layout's touches into a
 * GestureDetector and a ViewDragHelper, fills the list with twelve rows under a divider, then
 * plays a user's input into every control. After the main looper is idled and the whole tree
 * drawn, it gathers each control, the two swipe helpers and the divider, reads the peer that
 * Runtime.peerOf gives for each, and counts that peer's handled calls by name. It prints one line
 * per object, and shows turns each object into what a user would see by the first type it matches.
 */
package led.droid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import led.droid.controls.CustomDividerItemDecoration;
import led.droid.controls.KeyboardHideableEditText;
import led.droid.controls.StyledNumberPicker;
import led.droid.controls.TextInputLayoutX;
import led.droid.view.configurationlist.SwipeRevealLayout;
import led.droid.view.configurationlist.SwipeRevealLayout_CustomGestureListener;
import led.droid.view.configurationlist.SwipeRevealLayout_CustomViewDragHelperCallback;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example (mvn -B test -Dtest=Example): the host's part for every control in one layout, each
 * driven as a user would, then one line a control with its managed type and type list, the n_ calls
 * that its peer handled and what the user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // setup() drives the activity through create, start and resume, so the layout is inflated
        // against a live context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With a null parent the root gets no layout params here; setContentView further down
        // attaches it to the activity's window.
        View root = LayoutInflater.from(activity).inflate(R.layout.controls, null);

        // The host's wiring: the gesture listener and the drag callback get the swipe layout's touches.
        SwipeRevealLayout swipe = root.findViewById(R.id.swipe);
        SwipeRevealLayout_CustomGestureListener gestures = new SwipeRevealLayout_CustomGestureListener(swipe);
        SwipeRevealLayout_CustomViewDragHelperCallback drag = new SwipeRevealLayout_CustomViewDragHelperCallback(swipe, 1);
        GestureDetector detector = new GestureDetector(activity, gestures);
        ViewDragHelper helper = ViewDragHelper.create(swipe, drag);
        // Tracking the left edge lets the swipe below, which starts at x 2, count as an edge drag
        // for the callback.
        helper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        // Every event goes to both the detector and the helper. Returning true marks it consumed,
        // so the swipe layout's own onTouchEvent is skipped for it.
        swipe.setOnTouchListener((view, event) -> {
            detector.onTouchEvent(event);
            helper.processTouchEvent(event);
            return true;
        });
        RecyclerView list = root.findViewById(R.id.list);
        // Twelve 40-pixel rows. The divider is kept so its peer can be reported with the controls.
        CustomDividerItemDecoration divider = Rows.showWithDivider(list, 12);
        activity.setContentView(root);
        // Idling runs the queued measure and layout, so views have sizes before any input arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // The user types, toggles, sets progress and a number, scrolls the list and swipes.
        ((EditText) root.findViewById(R.id.edit_text_x)).onCreateInputConnection(new EditorInfo()).commitText("Pump 7", 1);
        KeyboardHideableEditText edit = root.findViewById(R.id.edit_text);
        // The edit text is its own focus listener, so the focus change from requestFocus reaches
        // its onFocusChange.
        edit.setOnFocusChangeListener(edit);
        edit.requestFocus();
        // Committing through an input connection types the text as a keyboard would, rather than
        // calling setText.
        edit.onCreateInputConnection(new EditorInfo()).commitText("42", 1);
        // performClick on a compound button toggles it, as a tap would.
        root.findViewById(R.id.switch_compat).performClick();
        ((ProgressBar) root.findViewById(R.id.progress)).setProgress(65);
        StyledNumberPicker picker = root.findViewById(R.id.number_picker);
        picker.setMinValue(1);
        picker.setMaxValue(12);
        picker.setValue(7);
        // 100 pixels is two and a half of the 40-pixel rows that Rows makes.
        list.scrollBy(0, 100);
        // Four points at y 30 make one drag. Index 0 is DOWN, the last is UP and the two between
        // are MOVE.
        float[] xs = {2, 80, 160, 240};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times i * 10 give 0, 10, 20 and 30 ms. A downTime of 0 ties all four to one
            // gesture, and a metaState of 0 means no modifier keys.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, xs[i], 30, 0));
        }
        // Runs what the input queued on the main thread before the tree is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the root's laid-out size; Android rejects a zero width or height, so
        // this depends on the idles above having laid the root out.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

        List<Object> controls = new ArrayList<>();
        // findViewById returns the inflated instances, so these are the same objects the input
        // above touched.
        for (int id : new int[]{R.id.device_details, R.id.device_status, R.id.metric_count, R.id.mvx_clickable,
                R.id.simple_clickable, R.id.time_picker, R.id.lubrication, R.id.progress, R.id.number_picker,
                R.id.input_layout, R.id.edit_text_x, R.id.edit_text, R.id.switch_compat, R.id.rssi, R.id.tank,
                R.id.swipe}) {
            controls.add(root.findViewById(id));
        }
        // The helpers and the divider are not in the view tree, so they are added after the found
        // views.
        controls.add(gestures);
        controls.add(drag);
        controls.add(divider);
        for (Object control : controls) {
            Runtime.Peer peer = Runtime.peerOf(control);
            // A LinkedHashMap keeps names in the order of their first call, and merge with
            // Integer::sum counts repeats: calls named a, b, a give {a=2, b=1}.
            Map<String, Integer> calls = new LinkedHashMap<>();
            for (Runtime.Call call : peer.calls) {
                calls.merge(call.name(), 1, Integer::sum);
            }
            System.out.printf("%s | activated as %s [%s] | n_ calls %s | %s%n", control.getClass().getSimpleName(),
                    peer.managedType, peer.typeList, calls, shows(control, list));
        }
    }

    /** What the user sees of a control. */
    private static String shows(Object control, RecyclerView list) {
        // Order matters. TextInputLayoutX, EditText, CompoundButton, ProgressBar and NumberPicker
        // are all Views, so they must be tested before the general View case or they would only
        // report a size.
        if (control instanceof TextInputLayoutX layout) {
            // getEditText gives the layout's child edit text, so this shows the hint over what was
            // typed into edit_text_x.
            return "hint \"" + layout.getHint() + "\" over \"" + layout.getEditText().getText() + "\"";
        } else if (control instanceof EditText edit) {
            return "text \"" + edit.getText() + "\"" + (edit.hasFocus() ? ", focused" : "");
        } else if (control instanceof CompoundButton button) {
            return "\"" + button.getText() + "\" checked " + button.isChecked();
        } else if (control instanceof ProgressBar progress) {
            return "progress " + progress.getProgress() + " of " + progress.getMax();
        } else if (control instanceof NumberPicker picker) {
            return "value " + picker.getValue() + " in " + picker.getMinValue() + ".." + picker.getMaxValue();
        } else if (control instanceof View view) {
            // ViewGroups also report how many children they hold.
            return "size " + view.getWidth() + "x" + view.getHeight()
                    + (view instanceof ViewGroup group ? ", " + group.getChildCount() + " children" : "");
        } else if (control instanceof CustomDividerItemDecoration) {
            // The divider is not a View, so it falls through to here. Its offsets are read back
            // from the layout manager, which stores the insets the decorations gave each child.
            RecyclerView.LayoutManager manager = list.getLayoutManager();
            StringBuilder offsets = new StringBuilder("item offsets");
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                offsets.append(String.format(" [%d,%d,%d,%d]", manager.getLeftDecorationWidth(row),
                        manager.getTopDecorationHeight(row), manager.getRightDecorationWidth(row),
                        manager.getBottomDecorationHeight(row)));
            }
            // Only attached rows count, not the twelve the adapter holds.
            return offsets + " of " + list.getChildCount() + " shown rows";
        }
        // Anything else, here the gesture listener and the drag callback, reports the left edge of
        // the swipe front child. That child is found through the list's root view.
        return "swipe front at left " + list.getRootView().findViewById(R.id.swipe_front).getLeft();
    }
}
