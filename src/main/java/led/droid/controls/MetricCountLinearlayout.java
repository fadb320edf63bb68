/*
 * A linear layout backed by a managed type, with no callbacks forwarded from Java because the
 * method list is empty. Each of its three constructors calls the matching superclass constructor
 * and then activates the managed constructor with the same arguments. Subclass instances skip that
 * activation, and refList holds objects the runtime pins from Java.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxLinearLayout;

public class MetricCountLinearlayout extends MvxLinearLayout implements IGCUserPeer {
    /**
     * Empty, so registration binds no native methods for this class.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Led.Droid.Controls.MetricCountLinearlayout, Led.Droid",
                MetricCountLinearlayout.class, "");
    }

    public MetricCountLinearlayout(Context context) {
        super(context);
        // The exact-class check stops a second activation when a subclass constructor runs this
        // one through super.
        if (getClass() == MetricCountLinearlayout.class) {
            TypeManager.Activate("Led.Droid.Controls.MetricCountLinearlayout, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public MetricCountLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == MetricCountLinearlayout.class) {
            // Context and attributes are passed in the same order the type list names them.
            TypeManager.Activate("Led.Droid.Controls.MetricCountLinearlayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public MetricCountLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getClass() == MetricCountLinearlayout.class) {
            // The third type, System.Int32, matches the boxed defStyleAttr in the array.
            TypeManager.Activate("Led.Droid.Controls.MetricCountLinearlayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            // The field stays null until the first reference is added.
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Clear runs only when a list exists, and the list is then kept for reuse.
            refList.clear();
        }
    }
}
