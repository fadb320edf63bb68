/*
 * A linear layout from MvvmCross's binding views tied to a managed .NET peer, adding no overridden
 * behaviour of its own. Registration on class load declares an empty native method list,
 * constructors activate the matching managed constructor, and the reference methods keep objects
 * reachable while the peer needs them.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.binding.views.MvxLinearLayout;

public class SimpleMvxClickableLinearLayout extends MvxLinearLayout implements IGCUserPeer
{
    /**
     * Empty because no method here is forwarded to native code.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static
    {
        // Runs once on class load, ahead of any constructor's activation call.
        mono.android.Runtime.register("Led.Droid.Controls.SimpleMvxClickableLinearLayout, Led.Droid",
                SimpleMvxClickableLinearLayout.class, "");
    }

    public SimpleMvxClickableLinearLayout(Context context)
    {
        super(context);
        // Compared by exact class so a subclass instance is not activated as this managed type.
        if (getClass() == SimpleMvxClickableLinearLayout.class)
        {
            TypeManager.Activate("Led.Droid.Controls.SimpleMvxClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public SimpleMvxClickableLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getClass() == SimpleMvxClickableLinearLayout.class)
        {
            TypeManager.Activate("Led.Droid.Controls.SimpleMvxClickableLinearLayout, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public SimpleMvxClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == SimpleMvxClickableLinearLayout.class)
        {
            // defStyleAttr is boxed into the array and matched to the System.Int32 entry of the
            // signature string.
            TypeManager.Activate("Led.Droid.Controls.SimpleMvxClickableLinearLayout, Led.Droid",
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
        // Duplicates are kept; each add holds one more entry until the next clear.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // The list is emptied but kept, so later adds reuse it.
        if (refList != null)
        {
            refList.clear();
        }
    }
}
