/*
 * A linear layout that activates a managed object when it is constructed and forwards no callbacks
 * from Java, because its method list is empty. Any click handling comes from MvxLinearLayout or
 * the managed side, as nothing here sets a listener. The constructors follow the usual three view
 * signatures, and refList stores the references the runtime adds.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxLinearLayout;

public class MvxClickableLinearLayout extends MvxLinearLayout implements IGCUserPeer {
    /**
     * Empty, because no method in this class calls into native code.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Led.Droid.Controls.MvxClickableLinearLayout, Led.Droid",
                MvxClickableLinearLayout.class, "");
    }

    public MvxClickableLinearLayout(Context context) {
        super(context);
        // This activation is skipped for subclasses, which activate their own managed type
        // instead.
        if (getClass() == MvxClickableLinearLayout.class) {
            TypeManager.Activate("Led.Droid.Controls.MvxClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public MvxClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == MvxClickableLinearLayout.class) {
            // The type list's two entries line up with the two array elements, in order.
            TypeManager.Activate("Led.Droid.Controls.MvxClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public MvxClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getClass() == MvxClickableLinearLayout.class) {
            // defStyleAttr travels boxed and is declared as System.Int32 for overload matching.
            TypeManager.Activate("Led.Droid.Controls.MvxClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            // Allocated on the first add only.
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Keeps the emptied list so the next add needs no null check.
            refList.clear();
        }
    }
}
