/*
 * Feeds Android gesture-detector events for the swipe layout to a managed listener. Down, fling
 * and scroll events each pass through a private native method to the handler listed in the method
 * table, and their boolean results go straight back to the GestureDetector. All other
 * SimpleOnGestureListener callbacks keep the base class behaviour.
 */
package led.droid.view.configurationlist;

import android.view.GestureDetector;

import mono.android.IGCUserPeer;

public class SwipeRevealLayout_CustomGestureListener
	extends GestureDetector.SimpleOnGestureListener
	implements IGCUserPeer
{
	/**
	 * Lists the three overridden callbacks with their JNI signatures and managed handler names.
	 */
	public static final String __md_methods = "n_onDown:(Landroid/view/MotionEvent;)Z:GetOnDown_Landroid_view_MotionEvent_Handler\nn_onFling:(Landroid/view/MotionEvent;Landroid/view/MotionEvent;FF)Z:GetOnFling_Landroid_view_MotionEvent_Landroid_view_MotionEvent_FFHandler\nn_onScroll:(Landroid/view/MotionEvent;Landroid/view/MotionEvent;FF)Z:GetOnScroll_Landroid_view_MotionEvent_Landroid_view_MotionEvent_FFHandler\n";

	// Binds the native methods to their managed handlers.
	static {
		mono.android.Runtime.register ("Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomGestureListener, Led.Droid", SwipeRevealLayout_CustomGestureListener.class, __md_methods);
	}


	public SwipeRevealLayout_CustomGestureListener ()
	{
		super ();
		if (getClass () == SwipeRevealLayout_CustomGestureListener.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomGestureListener, Led.Droid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The layout is passed only to the managed constructor; the Java object itself stores no field
	 * for it.
	 */
	public SwipeRevealLayout_CustomGestureListener (led.droid.view.configurationlist.SwipeRevealLayout layout)
	{
		super ();
		if (getClass () == SwipeRevealLayout_CustomGestureListener.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomGestureListener, Led.Droid", "Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid", this, new java.lang.Object[] { layout });
	}


	/**
	 * The managed handler's result becomes the detector's handled flag for the initial down event.
	 */
	public boolean onDown (android.view.MotionEvent event)
	{
		return n_onDown (event);
	}

	private native boolean n_onDown (android.view.MotionEvent event);


	/**
	 * The first event is the down that began the gesture. The velocities are in pixels per second,
	 * and their sign gives direction.
	 */
	public boolean onFling (android.view.MotionEvent start, android.view.MotionEvent end, float velocityX, float velocityY)
	{
		return n_onFling (start, end, velocityX, velocityY);
	}

	private native boolean n_onFling (android.view.MotionEvent start, android.view.MotionEvent end, float velocityX, float velocityY);


	/**
	 * The distances are the previous position minus the current one. For example, a finger moving
	 * from x=300 to x=280 gives distanceX 20, so a leftward move is positive.
	 */
	public boolean onScroll (android.view.MotionEvent start, android.view.MotionEvent end, float distanceX, float distanceY)
	{
		return n_onScroll (start, end, distanceX, distanceY);
	}

	private native boolean n_onScroll (android.view.MotionEvent start, android.view.MotionEvent end, float distanceX, float distanceY);

	/**
	 * Keeps added objects reachable from this listener until monodroidClearReferences empties the
	 * list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
