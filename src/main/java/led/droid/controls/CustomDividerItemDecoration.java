/*
 * Hands RecyclerView's item-decoration callbacks to a managed implementation. Loading the class
 * registers it with the Mono runtime along with the two native methods it exposes. Each
 * constructor then activates the managed constructor that matches its type-list string, bound to
 * this Java object. getItemOffsets and onDrawOver do no work in Java and pass their arguments
 * straight to native methods. refList lets the managed side keep objects reachable from Java until
 * it clears them.
 */
package led.droid.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

// Java peer of the managed divider decoration; offsets and drawing are done in managed code.
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration implements IGCUserPeer {
    /**
     * Each newline-terminated entry gives the native name, the JNI signature and the managed
     * handler getter. The entries must match the native declarations below and the text passed to
     * register.
     */
    public static final String __md_methods = "n_getItemOffsets:(Landroid/graphics/Rect;Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetGetItemOffsets_Landroid_graphics_Rect_Landroid_view_View_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_State_Handler\nn_onDrawOver:(Landroid/graphics/Canvas;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetOnDrawOver_Landroid_graphics_Canvas_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_State_Handler\n";
    /**
     * Holds strong Java references added by the runtime; it stays null until the first add.
     */
    private ArrayList refList;

    static {
        // Runs once when the class loads, before any constructor, so the managed type and its
        // handlers are known by the time Activate is called.
        mono.android.Runtime.register("Led.Droid.Controls.CustomDividerItemDecoration, Led.Droid",
                CustomDividerItemDecoration.class,
                "n_getItemOffsets:(Landroid/graphics/Rect;Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetGetItemOffsets_Landroid_graphics_Rect_Landroid_view_View_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_State_Handler\nn_onDrawOver:(Landroid/graphics/Canvas;Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$State;)V:GetOnDrawOver_Landroid_graphics_Canvas_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_State_Handler\n");
    }

    public CustomDividerItemDecoration() {
        // Only an exact instance activates here. A subclass peer skips this and runs its own
        // Activate, so one Java object never gets two managed instances.
        if (getClass() == CustomDividerItemDecoration.class) {
            TypeManager.Activate("Led.Droid.Controls.CustomDividerItemDecoration, Led.Droid", "", this, new Object[0]);
        }
    }

    public CustomDividerItemDecoration(Context context, AttributeSet attrs) {
        if (getClass() == CustomDividerItemDecoration.class) {
            // The colon-separated type list selects the managed constructor overload, and its
            // order must match the Object array.
            TypeManager.Activate("Led.Droid.Controls.CustomDividerItemDecoration, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public CustomDividerItemDecoration(Context context, AttributeSet attrs, boolean skipHead, boolean skipLast) {
        if (getClass() == CustomDividerItemDecoration.class) {
            TypeManager.Activate("Led.Droid.Controls.CustomDividerItemDecoration, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Boolean, mscorlib:System.Boolean, mscorlib",
                    this, new Object[]{context, attrs, skipHead, skipLast});
        }
    }

    public CustomDividerItemDecoration(Drawable divider, boolean skipHead, boolean skipLast, int orientation) {
        if (getClass() == CustomDividerItemDecoration.class) {
            // The booleans and the int are boxed into the array and declared as System.Boolean and
            // System.Int32, so the overload with those parameter types is chosen.
            TypeManager.Activate("Led.Droid.Controls.CustomDividerItemDecoration, Led.Droid",
                    "Android.Graphics.Drawables.Drawable, Mono.Android:System.Boolean, mscorlib:System.Boolean, mscorlib:System.Int32, mscorlib",
                    this, new Object[]{divider, skipHead, skipLast, orientation});
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // There is no super call and no drawing in Java, so whatever appears over the list comes
        // from the managed handler.
        n_onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // outRect is changed only by the managed side. Java leaves it exactly as RecyclerView
        // passed it.
        n_getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The list is created lazily, so a peer that never receives a reference never allocates
        // one.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // Duplicates are kept, and each add is one more strong reference until the next clear.
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        // Clearing keeps the list for later additions.
        if (refList != null) {
            refList.clear();
        }
    }

    /**
     * The name and signature must equal the first __md_methods entry, or the runtime cannot bind
     * the managed handler.
     */
    private native void n_getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    private native void n_onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state);
}
