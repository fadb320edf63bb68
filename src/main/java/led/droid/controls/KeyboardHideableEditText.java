/*
 * A material text input whose window-attach, window-detach and focus-change callbacks are all
 * handled by managed code. Loading the class registers three native methods, and each constructor
 * activates the managed type unless a subclass is being built. The overrides call their native
 * counterparts and nothing else, so any superclass work has to be done by the managed handlers. It
 * implements View.OnFocusChangeListener, so it can serve as a focus listener once registered as
 * one.
 */
package led.droid.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

// Java peer of the managed edit text; window and focus callbacks are handled in managed code.
public class KeyboardHideableEditText extends TextInputEditText implements IGCUserPeer, View.OnFocusChangeListener {
    /**
     * Three entries. The third names the listener invoker type as its fourth field, because
     * onFocusChange belongs to an interface rather than to the view class.
     */
    public static final String __md_methods = "n_onAttachedToWindow:()V:GetOnAttachedToWindowHandler\nn_onDetachedFromWindow:()V:GetOnDetachedFromWindowHandler\nn_onFocusChange:(Landroid/view/View;Z)V:GetOnFocusChange_Landroid_view_View_ZHandler:Android.Views.View/IOnFocusChangeListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
    private ArrayList refList;

    static {
        // The registered text must match __md_methods and the three native declarations, or a
        // handler lookup fails at call time.
        mono.android.Runtime.register("Led.Droid.Controls.KeyboardHideableEditText, Led.Droid",
                KeyboardHideableEditText.class,
                "n_onAttachedToWindow:()V:GetOnAttachedToWindowHandler\nn_onDetachedFromWindow:()V:GetOnDetachedFromWindowHandler\nn_onFocusChange:(Landroid/view/View;Z)V:GetOnFocusChange_Landroid_view_View_ZHandler:Android.Views.View/IOnFocusChangeListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n");
    }

    public KeyboardHideableEditText(Context context) {
        super(context);
        // For an EditTextX this check is false, so that subclass performs the only activation.
        if (getClass() == KeyboardHideableEditText.class) {
            TypeManager.Activate("Led.Droid.Controls.KeyboardHideableEditText, Led.Droid",
                    "Android.Content.Context, Mono.Android", this, new Object[]{context});
        }
    }

    public KeyboardHideableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getClass() == KeyboardHideableEditText.class) {
            TypeManager.Activate("Led.Droid.Controls.KeyboardHideableEditText, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this,
                    new Object[]{context, attrs});
        }
    }

    public KeyboardHideableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getClass() == KeyboardHideableEditText.class) {
            TypeManager.Activate("Led.Droid.Controls.KeyboardHideableEditText, Led.Droid",
                    "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib",
                    this, new Object[]{context, attrs, defStyleAttr});
        }
    }

    @Override
    public void onAttachedToWindow() {
        // The Java override does not call super, so whether the superclass's attach logic runs
        // depends on the managed handler.
        n_onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Same as attach: detach work in the superclass runs only if the managed side invokes it.
        n_onDetachedFromWindow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // v is the view whose focus changed, and hasFocus is true on gain and false on loss. Both
        // go to the managed handler unchanged.
        n_onFocusChange(v, hasFocus);
    }

    @Override
    public void monodroidAddReference(Object o) {
        // Lazy creation keeps the field null until the first reference arrives.
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // The list object survives the clear so later adds need no new allocation.
            refList.clear();
        }
    }

    /**
     * The native names must stay as listed in __md_methods, because binding is by name and
     * signature.
     */
    private native void n_onAttachedToWindow();

    private native void n_onDetachedFromWindow();

    private native void n_onFocusChange(View v, boolean hasFocus);
}
