/*
 * A linear layout that is activated as a managed object when it is created. The empty method list
 * means Java forwards no callbacks, so its behaviour comes from MvxLinearLayout and managed code.
 * Each of the three view constructors calls the superclass first and then activates the managed
 * constructor with the same parameters. refList keeps objects handed over by the runtime reachable
 * until they are cleared.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxLinearLayout;

public class DeviceDetailsClickableLinearLayout extends MvxLinearLayout implements IGCUserPeer {
    /**
     * Empty because no Java method here is backed by a native handler.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        // Registers with an empty method list, which binds no native handlers.
        mono.android.Runtime.register("Led.Droid.Controls.DeviceDetailsClickableLinearLayout, Led.Droid",
                DeviceDetailsClickableLinearLayout.class, "");
    }

    public DeviceDetailsClickableLinearLayout(Context context) {
        super(context);
        // Activation follows super, so the managed object meets an already constructed layout.
        // Subclasses skip it and activate themselves.
        if (getClass() == DeviceDetailsClickableLinearLayout.class) {
            TypeManager.Activate("Led.Droid.Controls.DeviceDetailsClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public DeviceDetailsClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == DeviceDetailsClickableLinearLayout.class) {
            // The type-list string and the Object array must agree in count and order, or the
            // managed overload is not found.
            TypeManager.Activate("Led.Droid.Controls.DeviceDetailsClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public DeviceDetailsClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getClass() == DeviceDetailsClickableLinearLayout.class) {
            TypeManager.Activate("Led.Droid.Controls.DeviceDetailsClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The list is created on first use, so layouts that never receive references stay without
        // one.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        // Clearing empties the list but keeps it allocated, and the next add reuses it.
        if (refList != null) {
            refList.clear();
        }
    }
}
