/*
 * An AppCompat switch whose checked state is read and written through native methods on a managed
 * .NET peer. Class loading registers the two native methods; constructors build the base switch
 * and then activate the managed constructor; isChecked and setChecked forward straight to the
 * native side.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class StyledSwitchCompat extends SwitchCompat implements IGCUserPeer
{
    /**
     * Two newline-terminated entries, each name, JNI signature and handler; Z is the JNI code for
     * boolean, V for void.
     */
    public static final String __md_methods = "n_isChecked:()Z:GetIsCheckedHandler\nn_setChecked:(Z)V:GetSetChecked_ZHandler\n";
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("Led.Droid.Controls.StyledSwitchCompat, Led.Droid", StyledSwitchCompat.class,
                "n_isChecked:()Z:GetIsCheckedHandler\nn_setChecked:(Z)V:GetSetChecked_ZHandler\n");
    }

    public StyledSwitchCompat(Context context)
    {
        super(context);
        // A subclass instance skips activation here.
        if (getClass() == StyledSwitchCompat.class)
        {
            TypeManager.Activate("Led.Droid.Controls.StyledSwitchCompat, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public StyledSwitchCompat(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getClass() == StyledSwitchCompat.class)
        {
            TypeManager.Activate("Led.Droid.Controls.StyledSwitchCompat, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public StyledSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == StyledSwitchCompat.class)
        {
            TypeManager.Activate("Led.Droid.Controls.StyledSwitchCompat, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public boolean isChecked()
    {
        // SwitchCompat's own isChecked is not consulted; the value comes only from native code.
        return n_isChecked();
    }

    @Override
    public void setChecked(boolean value)
    {
        // The base setChecked is not called here; the value goes only to the native method.
        n_setChecked(value);
    }

    @Override
    public void monodroidAddReference(Object reference)
    {
        if (refList == null)
        {
            // Allocated on the first add only.
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // Calling this before any add does nothing.
        if (refList != null)
        {
            refList.clear();
        }
    }

    /**
     * Bound via GetIsCheckedHandler from the registered list.
     */
    private native boolean n_isChecked();

    private native void n_setChecked(boolean value);
}
