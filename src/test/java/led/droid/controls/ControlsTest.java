/*
 * Inflates the controls layout, measures it at exactly 480 pixels wide with unlimited height, and
 * lays it out. It then checks that the custom containers, progress bar, number picker and text
 * input keep their base widgets' layout, progress, clamping and typing behaviour. Nothing is
 * attached to a window, so only this manual measure and layout give the views sizes.
 */
package led.droid.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import led.droid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The controls that an app's layout inflates and that keep their base widgets' behaviour. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private View root;

    @Before
    public void inflate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = LayoutInflater.from(activity).inflate(R.layout.controls, null);
        // An UNSPECIFIED height lets the root take the height its content needs, which the layout
        // call then uses unchanged.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 480, root.getMeasuredHeight());
    }

    @Test
    public void containersInflateWithTheirChildrenAndLayThemOut() {
        int[] ids = {R.id.device_details, R.id.device_status, R.id.metric_count, R.id.mvx_clickable,
                R.id.simple_clickable, R.id.time_picker, R.id.lubrication};
        Class<?>[] types = {DeviceDetailsClickableLinearLayout.class, DeviceStatusLinearLayout.class,
                MetricCountLinearlayout.class, MvxClickableLinearLayout.class, SimpleMvxClickableLinearLayout.class,
                TimePicker.class, LubricationProgressBar.class};
        for (int i = 0; i < ids.length; i++) {
            ViewGroup container = root.findViewById(ids[i]);
            assertSame(types[i], container.getClass());
            assertEquals(480, container.getWidth());
            assertTrue(container.getHeight() > 0);
            for (int c = 0; c < container.getChildCount(); c++) {
                View child = container.getChildAt(c);
                // Every child must have a nonzero size, so none was collapsed by the pass.
                assertTrue(child.getWidth() > 0 && child.getHeight() > 0);
                // A horizontal linear layout puts its second child after the first.
                assertEquals(c == 0 ? 0 : container.getChildAt(c - 1).getRight(), child.getLeft());
            }
        }
    }

    @Test
    public void progressBarShowsItsProgress() {
        ProgressBarX progress = root.findViewById(R.id.progress);
        progress.setProgress(40);
        assertEquals(40, progress.getProgress());
        LayerDrawable drawable = (LayerDrawable) progress.getProgressDrawable();
        // A progress drawable's level runs from 0 to 10000 over 0 to max. At the default max of
        // 100, 40 / 100 × 10000 = 4000.
        assertEquals(4000, drawable.findDrawableByLayerId(android.R.id.progress).getLevel());
    }

    @Test
    public void numberPickerKeepsItsValueInItsRange() {
        StyledNumberPicker picker = root.findViewById(R.id.number_picker);
        picker.setMinValue(1);
        picker.setMaxValue(12);
        // Without wrapping, an out-of-range value is clamped rather than wrapped around, so 30
        // becomes the maximum 12.
        picker.setWrapSelectorWheel(false);
        picker.setValue(7);
        assertEquals(7, picker.getValue());
        picker.setValue(30);
        assertEquals(12, picker.getValue());
    }

    @Test
    public void textInputLayoutHoldsAnEditTextThatTakesTypedText() {
        TextInputLayoutX layout = root.findViewById(R.id.input_layout);
        EditTextX edit = root.findViewById(R.id.edit_text_x);
        assertSame(edit, layout.getEditText());
        assertEquals("Device name", layout.getHint().toString());
        // commitText inserts at the cursor, so the empty edit ends holding exactly Pump 7.
        edit.onCreateInputConnection(new EditorInfo()).commitText("Pump 7", 1);
        assertEquals("Pump 7", edit.getText().toString());
    }
}
