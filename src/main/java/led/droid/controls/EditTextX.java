/*
 * A text input that inherits the attach, detach and focus forwarding of KeyboardHideableEditText
 * and adds no callbacks of its own. Each constructor runs the parent constructor and then
 * activates this class's managed type. refList holds references the runtime asks it to keep.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class EditTextX extends KeyboardHideableEditText implements IGCUserPeer {
    /**
     * Empty, because the forwarded callbacks are all declared in the parent class.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Led.Droid.Controls.EditTextX, Led.Droid", EditTextX.class, "");
    }

    public EditTextX(Context context) {
        super(context);
        // Tracing new EditTextX(ctx): the parent constructor sees getClass() as EditTextX and
        // skips its Activate, then this check passes, so only the EditTextX managed type is
        // activated.
        if (getClass() == EditTextX.class) {
            TypeManager.Activate("Led.Droid.Controls.EditTextX, Led.Droid", "Android.Content.Context, Mono.Android",
                    this, new Object[]{context});
        }
    }

    public EditTextX(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == EditTextX.class) {
            TypeManager.Activate("Led.Droid.Controls.EditTextX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public EditTextX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three-argument type list ends in System.Int32 for defStyleAttr, matching the array's
        // third element.
        if (getClass() == EditTextX.class) {
            TypeManager.Activate("Led.Droid.Controls.EditTextX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        // Created lazily, and separate from the parent's private refList of the same name.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Only this class's list is cleared, because the parent's private list is hidden by
            // these overrides.
            refList.clear();
        }
    }
}
