/*
 * A drawable Android view whose painting is handed to a native method on a managed .NET peer. The
 * static block registers the class and its native methods when the class loads, each constructor
 * activates the matching managed constructor, and onDraw forwards each draw call.
 */
package led.droid.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class RssiControl extends View implements IGCUserPeer
{
    /**
     * Entries are name, JNI signature and handler, colon separated and newline ended; the register
     * call repeats this literal rather than reading the field, so keep both in step.
     */
    public static final String __md_methods = "n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n";
    private ArrayList refList;

    static
    {
        mono.android.Runtime.register("Led.Droid.Controls.RssiControl, Led.Droid", RssiControl.class,
                "n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n");
    }

    public RssiControl(Context context)
    {
        super(context);
        // Only an exact RssiControl activates here; subclass instances skip it.
        if (getClass() == RssiControl.class)
        {
            // The second string lists managed parameter types in the object array's order, joined
            // by colons.
            TypeManager.Activate("Led.Droid.Controls.RssiControl, Led.Droid", "Android.Content.Context, Mono.Android",
                    this, new Object[]{context});
        }
    }

    public RssiControl(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getClass() == RssiControl.class)
        {
            TypeManager.Activate("Led.Droid.Controls.RssiControl, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public RssiControl(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == RssiControl.class)
        {
            TypeManager.Activate("Led.Droid.Controls.RssiControl, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    public RssiControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (getClass() == RssiControl.class)
        {
            TypeManager.Activate("Led.Droid.Controls.RssiControl, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr, defStyleRes});
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // View's own onDraw is not called; all painting comes from the native side.
        n_onDraw(canvas);
    }

    @Override
    public void monodroidAddReference(Object reference)
    {
        if (refList == null)
        {
            // Created lazily, so views never handed a reference allocate no list.
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // Clearing keeps the list for later adds.
        if (refList != null)
        {
            refList.clear();
        }
    }

    /**
     * Resolved through the handler named in __md_methods.
     */
    private native void n_onDraw(Canvas canvas);
}
