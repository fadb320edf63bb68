/*
 * Checks every peer class from four sides. Each must register the expected managed type and bind
 * exactly its own n_ natives. Every public constructor must activate its managed peer once with
 * its arguments. The refList references must follow add and clear, and callbacks from drawing,
 * toggling, attaching and focus must reach the peer in order with their arguments. PEERS drives
 * the first two checks; argsOf and handled read a peer's recorded calls, and SwipeAndDividerTest
 * reuses argsOf. setUp inflates the layout afresh, so call lists start at inflation.
 */
package led.droid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import led.droid.controls.KeyboardHideableEditText;
import led.droid.controls.StyledSwitchCompat;
import led.droid.view.configurationlist.SwipeRevealLayout;

import mono.android.Runtime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration, activation, references and the callbacks that the peers hand to their managed peers. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest {
    /** Each peer class with the managed type that it registers. */
    static final String[][] PEERS = {
            {"led.droid.controls.CustomDividerItemDecoration", "Led.Droid.Controls.CustomDividerItemDecoration, Led.Droid"},
            {"led.droid.controls.DeviceDetailsClickableLinearLayout", "Led.Droid.Controls.DeviceDetailsClickableLinearLayout, Led.Droid"},
            {"led.droid.controls.DeviceStatusLinearLayout", "Led.Droid.Controls.DeviceStatusLinearLayout, Led.Droid"},
            {"led.droid.controls.EditTextX", "Led.Droid.Controls.EditTextX, Led.Droid"},
            {"led.droid.controls.KeyboardHideableEditText", "Led.Droid.Controls.KeyboardHideableEditText, Led.Droid"},
            {"led.droid.controls.LubricationProgressBar", "Led.Droid.Controls.LubricationProgressBar, Led.Droid"},
            {"led.droid.controls.MetricCountLinearlayout", "Led.Droid.Controls.MetricCountLinearlayout, Led.Droid"},
            {"led.droid.controls.MvxClickableLinearLayout", "Led.Droid.Controls.MvxClickableLinearLayout, Led.Droid"},
            {"led.droid.controls.ProgressBarX", "Led.Droid.Controls.ProgressBarX, Led.Droid"},
            {"led.droid.controls.RssiControl", "Led.Droid.Controls.RssiControl, Led.Droid"},
            {"led.droid.controls.SimpleMvxClickableLinearLayout", "Led.Droid.Controls.SimpleMvxClickableLinearLayout, Led.Droid"},
            {"led.droid.controls.StyledNumberPicker", "Led.Droid.Controls.StyledNumberPicker, Led.Droid"},
            {"led.droid.controls.StyledSwitchCompat", "Led.Droid.Controls.StyledSwitchCompat, Led.Droid"},
            {"led.droid.controls.TankView", "Led.Droid.Controls.TankView, Led.Droid"},
            {"led.droid.controls.TextInputLayoutX", "Led.Droid.Controls.TextInputLayoutX, Led.Droid"},
            {"led.droid.controls.TimePicker", "Led.Droid.Controls.TimePicker, Led.Droid"},
            {"led.droid.view.configurationlist.SwipeRevealLayout", "Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid"},
            {"led.droid.view.configurationlist.SwipeRevealLayout_CustomGestureListener",
                    "Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomGestureListener, Led.Droid"},
            {"led.droid.view.configurationlist.SwipeRevealLayout_CustomViewDragHelperCallback",
                    "Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomViewDragHelperCallback, Led.Droid"},
    };

    private Activity activity;
    /**
     * A fresh inflation for each test; it has no window until a test calls setContentView.
     */
    private View root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflation already constructs each peer, so calls such as onFinishInflate may be recorded
        // before a test body runs.
        root = LayoutInflater.from(activity).inflate(R.layout.controls, null);
    }

    /** The arguments of each call named name that the peer of instance handled, in order. */
    static List<Object[]> argsOf(Object instance, String name) {
        // Arguments come back as the call's Object array, so an int argument compares equal to an
        // Integer and a float to a Float. No match gives an empty list, on which get(0) throws.
        List<Object[]> args = new ArrayList<>();
        for (Runtime.Call call : Runtime.peerOf(instance).calls) {
            if (call.name().equals(name)) {
                args.add(call.args());
            }
        }
        return args;
    }

    /** The names of the n_ calls that the peer of view handled, in order. */
    static List<String> handled(Object view) {
        // Unlike argsOf, this keeps every call, so tests can check both order and presence.
        List<String> names = new ArrayList<>();
        for (Runtime.Call call : Runtime.peerOf(view).calls) {
            names.add(call.name());
        }
        return names;
    }

    @Test
    public void eachPeerClassRegistersItsManagedTypeAndExactlyItsNatives() throws Exception {
        for (String[] peer : PEERS) {
            Class<?> type = Class.forName(peer[0]);
            Set<String> natives = new HashSet<>();
            // getDeclaredMethods leaves out inherited methods, so each class is checked only for
            // the natives it declares itself.
            for (Method m : type.getDeclaredMethods()) {
                if (m.getName().startsWith("n_")) {
                    // Each name is keyed with its JVM descriptor, so overloads stay apart:
                    // n_onLayout taking (boolean, int, int, int, int) and returning void becomes
                    // n_onLayout(ZIIII)V.
                    natives.add(m.getName() + MethodType.methodType(m.getReturnType(), m.getParameterTypes())
                            .toMethodDescriptorString());
                }
            }
            // The Java class name is the assertion message, so a failure names the peer.
            assertEquals(peer[0], peer[1], Runtime.managedTypeOf(type));
            // Comparing whole sets makes both a missing binding and an extra one fail.
            assertEquals(peer[0], natives, Runtime.boundNatives(type));
        }
    }

    /** One instance of each peer class for each of its constructors, built with fitting arguments. */
    private List<Object> everyConstructorOfEveryPeer() throws Exception {
        // An empty attribute set, so the XML-style constructors run with defaults only.
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        List<Object> instances = new ArrayList<>();
        for (String[] peer : PEERS) {
            // getConstructors returns only public constructors, so only those are built and
            // counted.
            for (Constructor<?> constructor : Class.forName(peer[0]).getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    // Each parameter type gets a fitting value, and a SwipeRevealLayout parameter
                    // gets a new layout. Any other type gets the Integer 1, which reflection
                    // unboxes for an int parameter; for a parameter of yet another type
                    // newInstance would throw.
                    args[i] = params[i] == Context.class ? activity
                            : params[i] == AttributeSet.class ? attrs
                            : params[i] == Drawable.class ? new ColorDrawable(Color.GRAY)
                            : params[i] == SwipeRevealLayout.class ? new SwipeRevealLayout(activity)
                            : params[i] == boolean.class ? (Object) true : (Object) 1;
                }
                Object instance = constructor.newInstance(args);
                Runtime.Peer managed = Runtime.peerOf(instance);
                // Exactly one activation, and it must be for this class's own managed type,
                // checked on the next line.
                assertEquals(constructor.toString(), 1, managed.activations);
                assertEquals(constructor.toString(), peer[1], managed.managedType);
                // The type list holds one ':'-separated entry per parameter; a (Context,
                // AttributeSet) constructor gives two. An empty list is counted as 0 because
                // "".split(":") yields one empty entry.
                assertEquals(constructor.toString(), params.length,
                        managed.typeList.isEmpty() ? 0 : managed.typeList.split(":").length);
                // The peer must have received the very arguments passed, in order.
                assertArrayEquals(constructor.toString(), args, managed.args);
                instances.add(instance);
            }
        }
        return instances;
    }

    @Test
    public void everyConstructorActivatesItsOwnManagedTypeOnce() throws Exception {
        // 59 is the number of public constructors summed over all PEERS classes, so adding or
        // removing a constructor changes it.
        assertEquals(59, everyConstructorOfEveryPeer().size());
    }

    @Test
    public void referencesAreKeptUntilCleared() throws Exception {
        for (Object instance : everyConstructorOfEveryPeer()) {
            // getDeclaredField finds refList only if each concrete class declares it itself; an
            // inherited field would make it throw NoSuchFieldException.
            Field field = instance.getClass().getDeclaredField("refList");
            field.setAccessible(true);
            // A new instance has no list yet; the first add creates one holding exactly that
            // reference.
            assertNull(field.get(instance));
            Object reference = new Object();
            ((mono.android.IGCUserPeer) instance).monodroidAddReference(reference);
            assertEquals(List.of(reference), field.get(instance));
            ((mono.android.IGCUserPeer) instance).monodroidClearReferences();
            // Clearing empties the list but keeps it, so it is non-null afterwards.
            assertTrue(((List<?>) field.get(instance)).isEmpty());
        }
    }

    @Test
    public void drawingRssiAndTankGoesThroughTheirPeers() {
        // These views are never laid out, so they draw at zero size; only the onDraw dispatch is
        // checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int id : new int[]{R.id.rssi, R.id.tank}) {
            View view = root.findViewById(id);
            view.draw(canvas);
            // get(0) requires onDraw to be the first call since inflation, so inflation must
            // record nothing for these two views.
            Runtime.Call call = Runtime.peerOf(view).calls.get(0);
            assertEquals("n_onDraw", call.name());
            // The canvas passed to draw must reach the peer as the same object.
            assertSame(canvas, call.args()[0]);
        }
    }

    @Test
    public void switchStateIsSetAndReadThroughItsPeer() {
        StyledSwitchCompat toggle = root.findViewById(R.id.switch_compat);
        // Dropping the calls made during inflation leaves only this test's calls.
        Runtime.peerOf(toggle).calls.clear();
        toggle.setChecked(true);
        assertTrue(toggle.isChecked());
        // toggle calls setChecked with the opposite of isChecked, which is also why n_isChecked
        // must appear below.
        toggle.toggle();
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        List<Object> set = new ArrayList<>();
        for (Object[] args : argsOf(toggle, "n_setChecked")) {
            set.add(args[0]);
        }
        // setChecked(true), toggle and performClick must give true, false, true, in that order.
        assertEquals(List.of(true, false, true), set);
        assertTrue(handled(toggle).contains("n_isChecked"));
    }

    @Test
    public void editTextsHandWindowAndFocusChangesToTheirPeers() {
        // Attaching to the activity's window sends onAttachedToWindow to both edit texts, and it
        // must be their only call since inflation.
        activity.setContentView(root);
        KeyboardHideableEditText edit = root.findViewById(R.id.edit_text);
        View editX = root.findViewById(R.id.edit_text_x);
        assertEquals(List.of("n_onAttachedToWindow"), handled(edit));
        assertEquals(List.of("n_onAttachedToWindow"), handled(editX));

        edit.setOnFocusChangeListener(edit);
        edit.requestFocus();
        // Index 1, because the attach call sits at index 0.
        Runtime.Call focus = Runtime.peerOf(edit).calls.get(1);
        assertEquals("n_onFocusChange", focus.name());
        // The listener receives the view itself and hasFocus true.
        assertArrayEquals(new Object[]{edit, true}, focus.args());

        ((ViewGroup) root).removeAllViews();
        // For edit, whose list already holds the focus call, only the detach's presence is
        // checked. editX must show exactly attach then detach.
        assertTrue(handled(edit).contains("n_onDetachedFromWindow"));
        assertEquals(List.of("n_onAttachedToWindow", "n_onDetachedFromWindow"), handled(editX));
    }
}
