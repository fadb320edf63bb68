/*
 * A Material TextInputLayout bound to a managed .NET peer with no native method overrides. Loading
 * the class registers it with an empty method list; constructors build the base layout, then
 * activate the managed constructor with matching parameter types; added references are kept until
 * cleared.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class TextInputLayoutX extends TextInputLayout implements IGCUserPeer
{
    /**
     * An empty list means no Java method here calls into native code.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("Led.Droid.Controls.TextInputLayoutX, Led.Droid", TextInputLayoutX.class, "");
    }

    public TextInputLayoutX(Context context)
    {
        super(context);
        // Skipped for subclasses, whose runtime class differs.
        if (getClass() == TextInputLayoutX.class)
        {
            TypeManager.Activate("Led.Droid.Controls.TextInputLayoutX, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public TextInputLayoutX(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getClass() == TextInputLayoutX.class)
        {
            // AttributeSet maps to the managed IAttributeSet interface in the signature string.
            TypeManager.Activate("Led.Droid.Controls.TextInputLayoutX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public TextInputLayoutX(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == TextInputLayoutX.class)
        {
            // The third argument is autoboxed to Integer inside the object array.
            TypeManager.Activate("Led.Droid.Controls.TextInputLayoutX, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void monodroidAddReference(Object reference)
    {
        // Lazy creation; a layout with no references holds only a null field.
        if (refList == null)
        {
            refList = new ArrayList<>();
        }
        // Repeated adds of the same object are stored separately.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // Clearing releases the references and keeps the list.
        if (refList != null)
        {
            refList.clear();
        }
    }
}
