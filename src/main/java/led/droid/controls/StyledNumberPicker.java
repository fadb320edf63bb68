/*
 * A NumberPicker bound to a managed .NET peer, with no native overrides, so all picker behaviour
 * stays the platform's. The class registers with the Mono runtime once on load; each of the four
 * constructors passes its arguments to the base picker first and then activates the managed
 * constructor with the same parameter list. Objects handed in through monodroidAddReference stay
 * reachable from this picker until the next clear.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class StyledNumberPicker extends NumberPicker implements IGCUserPeer
{
    public static final String __md_methods = "";
    /**
     * Null until the first reference is added.
     */
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("Led.Droid.Controls.StyledNumberPicker, Led.Droid", StyledNumberPicker.class, "");
    }

    public StyledNumberPicker(Context context)
    {
        super(context);
        if (getClass() == StyledNumberPicker.class)
        {
            // Activation follows super, so the platform picker is fully built before the managed
            // side sees it.
            TypeManager.Activate("Led.Droid.Controls.StyledNumberPicker, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public StyledNumberPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getClass() == StyledNumberPicker.class)
        {
            // Colons in the second string separate parameter types; their count must match the
            // array length, two here.
            TypeManager.Activate("Led.Droid.Controls.StyledNumberPicker, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public StyledNumberPicker(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == StyledNumberPicker.class)
        {
            TypeManager.Activate("Led.Droid.Controls.StyledNumberPicker, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    public StyledNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (getClass() == StyledNumberPicker.class)
        {
            // Four types for four arguments, defStyleRes being the second Int32.
            TypeManager.Activate("Led.Droid.Controls.StyledNumberPicker, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr, defStyleRes});
        }
    }

    @Override
    public void monodroidAddReference(Object reference)
    {
        if (refList == null)
        {
            refList = new ArrayList<>();
        }
        // The list is raw, so any object type is accepted.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // Clearing drops the held references but keeps the list.
        if (refList != null)
        {
            refList.clear();
        }
    }
}
