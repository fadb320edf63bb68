/*
 * A plain ProgressBar backed by a managed type that forwards no callbacks, because its method list
 * is empty. It offers all four ProgressBar constructors, and each calls super first and then
 * activates the managed constructor with the same arguments in the same order. refList holds
 * objects the runtime asks it to keep reachable from Java.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class ProgressBarX extends ProgressBar implements IGCUserPeer {
    /**
     * Empty, so all drawing and progress logic is ProgressBar's own.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        // Links the Java class to its managed type without binding any native handlers.
        mono.android.Runtime.register("Led.Droid.Controls.ProgressBarX, Led.Droid", ProgressBarX.class, "");
    }

    public ProgressBarX(Context context) {
        super(context);
        // Activation happens only when the object is exactly a ProgressBarX, so a subclass
        // activates once under its own name.
        if (getClass() == ProgressBarX.class) {
            TypeManager.Activate("Led.Droid.Controls.ProgressBarX, Led.Droid", "Android.Content.Context, Mono.Android",
                    this, new Object[]{context});
        }
    }

    public ProgressBarX(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == ProgressBarX.class) {
            // The type list and the Object array must match in length and order, or activation
            // cannot find the overload.
            TypeManager.Activate("Led.Droid.Controls.ProgressBarX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public ProgressBarX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getClass() == ProgressBarX.class) {
            TypeManager.Activate("Led.Droid.Controls.ProgressBarX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    public ProgressBarX(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The type list below sends defStyleAttr and defStyleRes as Int32, in that same order.
        super(context, attrs, defStyleAttr, defStyleRes);
        // This form takes four arguments, which selects the managed constructor with two trailing
        // Int32 parameters.
        if (getClass() == ProgressBarX.class) {
            TypeManager.Activate("Led.Droid.Controls.ProgressBarX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr, defStyleRes});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The list stays null until a reference is first added.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Each call adds one more strong reference, and duplicates are kept.
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        // Clearing keeps the list for later additions.
        if (refList != null) {
            refList.clear();
        }
    }
}
