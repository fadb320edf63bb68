/*
 * A layout built on MvvmCross's binding linear layout and tied to a managed .NET peer, with no
 * overridden behaviour. The class registers on load with an empty method list, constructors
 * activate the managed constructor after the base one, and added references stay held until
 * cleared.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxLinearLayout;

public class TimePicker extends MvxLinearLayout implements IGCUserPeer
{
    public static final String __md_methods = "";
    private ArrayList refList;

    static
    {
        // Must run before activation, which the static initializer guarantees since it runs before
        // the first constructor.
        mono.android.Runtime.register("Led.Droid.Controls.TimePicker, Led.Droid", TimePicker.class, "");
    }

    public TimePicker(Context context)
    {
        super(context);
        // Exact match only; subclass instances skip this call.
        if (getClass() == TimePicker.class)
        {
            TypeManager.Activate("Led.Droid.Controls.TimePicker, Led.Droid", "Android.Content.Context, Mono.Android",
                    this, new Object[]{context});
        }
    }

    public TimePicker(Context context, AttributeSet attrs)
    {
        // The base layout handles the XML attributes before the managed peer is activated.
        super(context, attrs);
        if (getClass() == TimePicker.class)
        {
            TypeManager.Activate("Led.Droid.Controls.TimePicker, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public TimePicker(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == TimePicker.class)
        {
            // Three parameter types, colon separated, for the three array elements.
            TypeManager.Activate("Led.Droid.Controls.TimePicker, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object reference)
    {
        if (refList == null)
        {
            refList = new ArrayList<>();
        }
        // Kept until monodroidClearReferences empties the list.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // The list is emptied but kept for reuse.
        if (refList != null)
        {
            refList.clear();
        }
    }
}
