/*
 * Exposes a ViewGroup to Android whose measuring, layout, touch handling, scrolling and state
 * saving are all carried out by a peer object in the Mono runtime. The static block registers the
 * method table once, when the class loads. Each constructor then asks the runtime to build the
 * matching managed object. Every overridden framework callback calls a private native method,
 * which the runtime routes to the handler named in that table. The reference list lets the runtime
 * keep Java objects reachable for as long as it needs them.
 */
package led.droid.view.configurationlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import mono.android.IGCUserPeer;

public class SwipeRevealLayout
	extends ViewGroup
	implements IGCUserPeer
{
	/**
	 * Each newline-terminated entry pairs a native method name and its JNI signature with the
	 * managed handler that implements it. These entries must stay in step with the native
	 * declarations below, because the names and signatures are the only link between them.
	 */
	public static final String __md_methods = "n_onSaveInstanceState:()Landroid/os/Parcelable;:GetOnSaveInstanceStateHandler\nn_onRestoreInstanceState:(Landroid/os/Parcelable;)V:GetOnRestoreInstanceState_Landroid_os_Parcelable_Handler\nn_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\nn_onInterceptTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnInterceptTouchEvent_Landroid_view_MotionEvent_Handler\nn_onFinishInflate:()V:GetOnFinishInflateHandler\nn_onLayout:(ZIIII)V:GetOnLayout_ZIIIIHandler\nn_onMeasure:(II)V:GetOnMeasure_IIHandler\nn_computeScroll:()V:GetComputeScrollHandler\n";

	// Binds the native methods to their managed handlers.
	static {
		mono.android.Runtime.register ("Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid", SwipeRevealLayout.class, __md_methods);
	}


	public SwipeRevealLayout (Context context)
	{
		super (context);
		// The exact-class check skips activation when the object is a Java subclass of this type.
		// The type string lists the managed constructor's parameter types, here only the Context.
		if (getClass () == SwipeRevealLayout.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public SwipeRevealLayout (Context context, AttributeSet attrs)
	{
		super (context, attrs);
		// This is the constructor that XML inflation calls. Multiple parameter types in the
		// signature string are joined with colons.
		if (getClass () == SwipeRevealLayout.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public SwipeRevealLayout (Context context, AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The Java int is described to the managed side as System.Int32.
		if (getClass () == SwipeRevealLayout.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	/**
	 * Whatever Parcelable the managed handler returns is what the framework stores for this view.
	 */
	public android.os.Parcelable onSaveInstanceState ()
	{
		return n_onSaveInstanceState ();
	}

	private native android.os.Parcelable n_onSaveInstanceState ();


	/**
	 * Receives the Parcelable that onSaveInstanceState produced earlier, when the view hierarchy
	 * is restored.
	 */
	public void onRestoreInstanceState (android.os.Parcelable state)
	{
		n_onRestoreInstanceState (state);
	}

	private native void n_onRestoreInstanceState (android.os.Parcelable state);


	/**
	 * Its result reports to the parent whether the event was consumed.
	 */
	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);


	/**
	 * Returning true from here makes the framework redirect the rest of the gesture to
	 * onTouchEvent, and children receive a cancel.
	 */
	public boolean onInterceptTouchEvent (android.view.MotionEvent event)
	{
		return n_onInterceptTouchEvent (event);
	}

	private native boolean n_onInterceptTouchEvent (android.view.MotionEvent event);


	public void onFinishInflate ()
	{
		n_onFinishInflate ();
	}

	private native void n_onFinishInflate ();


	public void onLayout (boolean changed, int left, int top, int right, int bottom)
	{
		n_onLayout (changed, left, top, right, bottom);
	}

	private native void n_onLayout (boolean changed, int left, int top, int right, int bottom);


	public void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{
		n_onMeasure (widthMeasureSpec, heightMeasureSpec);
	}

	private native void n_onMeasure (int widthMeasureSpec, int heightMeasureSpec);


	public void computeScroll ()
	{
		n_computeScroll ();
	}

	private native void n_computeScroll ();

	/**
	 * Created lazily on the first added reference, so it stays null for objects that never need
	 * one.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps the instance, so later additions reuse it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
