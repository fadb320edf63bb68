/*
 * A linear layout whose Java side only constructs itself and activates a managed counterpart. No
 * callbacks are forwarded because the method list is empty. The constructors mirror the three
 * standard view constructors, calling super first and then TypeManager.Activate with a matching
 * type list. refList gives the runtime a place to pin objects from Java.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxLinearLayout;

public class DeviceStatusLinearLayout extends MvxLinearLayout implements IGCUserPeer {
    /**
     * Holds no entries, so registration binds no native methods.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Led.Droid.Controls.DeviceStatusLinearLayout, Led.Droid",
                DeviceStatusLinearLayout.class, "");
    }

    public DeviceStatusLinearLayout(Context context) {
        super(context);
        // Skipped when a subclass is being built, which leaves that subclass to activate exactly
        // once with its own type name.
        if (getClass() == DeviceStatusLinearLayout.class) {
            TypeManager.Activate("Led.Droid.Controls.DeviceStatusLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public DeviceStatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == DeviceStatusLinearLayout.class) {
            // Inflation from XML reaches this constructor, and it passes the attribute set on so
            // the managed constructor receives it too.
            TypeManager.Activate("Led.Droid.Controls.DeviceStatusLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public DeviceStatusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getClass() == DeviceStatusLinearLayout.class) {
            // defStyleAttr is boxed as an Integer and declared as System.Int32 to pick the
            // three-argument managed overload.
            TypeManager.Activate("Led.Droid.Controls.DeviceStatusLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            // Lazy creation means the field is null until the runtime first adds a reference.
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // A null list means nothing was ever added, so there is nothing to clear.
            refList.clear();
        }
    }
}
