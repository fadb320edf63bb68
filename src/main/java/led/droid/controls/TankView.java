/*
 * A plain view whose drawing is done by a native method tied to a managed .NET peer. On class load
 * the type and its one native method are registered; each of four constructors initialises the
 * base view and then activates the managed constructor with the same arguments; onDraw passes
 * every canvas to native code.
 */
package led.droid.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class TankView extends View implements IGCUserPeer
{
    /**
     * One entry: the native name, its JNI signature taking a Canvas and returning void, and the
     * managed handler that serves it.
     */
    public static final String __md_methods = "n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n";
    private ArrayList refList;

    static
    {
        // The type string holds the managed full type name, then the assembly name after the
        // comma.
        mono.android.Runtime.register("Led.Droid.Controls.TankView, Led.Droid", TankView.class,
                "n_onDraw:(Landroid/graphics/Canvas;)V:GetOnDraw_Landroid_graphics_Canvas_Handler\n");
    }

    public TankView(Context context)
    {
        super(context);
        // Exact class test; subclass instances skip activation here.
        if (getClass() == TankView.class)
        {
            // The context is wrapped in a one-element array matching the single listed parameter
            // type.
            TypeManager.Activate("Led.Droid.Controls.TankView, Led.Droid", "Android.Content.Context, Mono.Android",
                    this, new Object[]{context});
        }
    }

    public TankView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getClass() == TankView.class)
        {
            TypeManager.Activate("Led.Droid.Controls.TankView, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public TankView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        if (getClass() == TankView.class)
        {
            TypeManager.Activate("Led.Droid.Controls.TankView, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    public TankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (getClass() == TankView.class)
        {
            TypeManager.Activate("Led.Droid.Controls.TankView, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr, defStyleRes});
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // The canvas goes straight to native code without super.onDraw.
        n_onDraw(canvas);
    }

    @Override
    public void monodroidAddReference(Object reference)
    {
        if (refList == null)
        {
            refList = new ArrayList<>();
        }
        // Each reference stays held until monodroidClearReferences runs.
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences()
    {
        // The list is emptied but kept.
        if (refList != null)
        {
            refList.clear();
        }
    }

    /**
     * Declared native; its implementation is looked up through
     * GetOnDraw_Landroid_graphics_Canvas_Handler.
     */
    private native void n_onDraw(Canvas canvas);
}
