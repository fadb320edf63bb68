/*
 * A frame control that activates its managed counterpart after construction and adds no Java
 * behaviour, since the method list is empty. Only the two constructors that take an attribute set
 * exist, so Java code cannot build it from a Context alone. refList stores references the runtime
 * pins from Java.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxFrameControl;

public class LubricationProgressBar extends MvxFrameControl implements IGCUserPeer {
    /**
     * No native handlers, so everything it does beyond MvxFrameControl is done from the managed
     * side.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        // Registration with an empty method list only links this class to its managed type.
        mono.android.Runtime.register("Led.Droid.Controls.LubricationProgressBar, Led.Droid",
                LubricationProgressBar.class, "");
    }

    public LubricationProgressBar(Context context, AttributeSet bindingAttributes) {
        super(context, bindingAttributes);
        // The attribute set is passed on to both super and the managed constructor, so binding
        // attributes reach both sides.
        if (getClass() == LubricationProgressBar.class) {
            TypeManager.Activate("Led.Droid.Controls.LubricationProgressBar, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, bindingAttributes});
        }
    }

    public LubricationProgressBar(Context context, AttributeSet bindingAttributes, int defStyle) {
        super(context, bindingAttributes, defStyle);
        if (getClass() == LubricationProgressBar.class) {
            // The type list ends in System.Int32 to select the overload taking defStyle.
            TypeManager.Activate("Led.Droid.Controls.LubricationProgressBar, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, bindingAttributes, defStyle});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The list exists only after the first add.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Emptied but kept, so later references are added to the same list.
            refList.clear();
        }
    }
}
