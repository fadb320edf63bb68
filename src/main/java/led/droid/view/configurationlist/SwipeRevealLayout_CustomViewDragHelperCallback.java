/*
 * Supplies the ViewDragHelper callbacks that drive dragging in the swipe layout, forwarding each
 * one to a managed callback object. ViewDragHelper calls tryCaptureView to decide whether a
 * touched child may be dragged. During a drag it calls clampViewPositionHorizontal on each move to
 * settle the child's new left edge, then onViewPositionChanged once the child has moved. It calls
 * onViewReleased when the pointer lifts. Vertical clamping is not overridden, so the base class
 * default applies.
 */
package led.droid.view.configurationlist;

import androidx.customview.widget.ViewDragHelper;

import mono.android.IGCUserPeer;

public class SwipeRevealLayout_CustomViewDragHelperCallback
	extends ViewDragHelper.Callback
	implements IGCUserPeer
{
	/**
	 * Declares the five overridden callbacks, each mapped to its managed handler by name and
	 * signature.
	 */
	public static final String __md_methods = "n_tryCaptureView:(Landroid/view/View;I)Z:GetTryCaptureView_Landroid_view_View_IHandler\nn_clampViewPositionHorizontal:(Landroid/view/View;II)I:GetClampViewPositionHorizontal_Landroid_view_View_IIHandler\nn_onViewReleased:(Landroid/view/View;FF)V:GetOnViewReleased_Landroid_view_View_FFHandler\nn_onEdgeDragStarted:(II)V:GetOnEdgeDragStarted_IIHandler\nn_onViewPositionChanged:(Landroid/view/View;IIII)V:GetOnViewPositionChanged_Landroid_view_View_IIIIHandler\n";

	// Binds the native methods to their managed handlers.
	static {
		mono.android.Runtime.register ("Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomViewDragHelperCallback, Led.Droid", SwipeRevealLayout_CustomViewDragHelperCallback.class, __md_methods);
	}


	public SwipeRevealLayout_CustomViewDragHelperCallback ()
	{
		super ();
		if (getClass () == SwipeRevealLayout_CustomViewDragHelperCallback.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomViewDragHelperCallback, Led.Droid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The layout and the int are handed to the managed constructor, described there as
	 * System.Int32; nothing is kept on the Java side.
	 */
	public SwipeRevealLayout_CustomViewDragHelperCallback (led.droid.view.configurationlist.SwipeRevealLayout layout, int value)
	{
		super ();
		if (getClass () == SwipeRevealLayout_CustomViewDragHelperCallback.class)
			mono.android.TypeManager.Activate ("Led.Droid.View.ConfigurationList.SwipeRevealLayout+CustomViewDragHelperCallback, Led.Droid", "Led.Droid.View.ConfigurationList.SwipeRevealLayout, Led.Droid:System.Int32, mscorlib", this, new java.lang.Object[] { layout, value });
	}


	/**
	 * A false result leaves the child uncaptured, so no drag starts for this pointer.
	 */
	public boolean tryCaptureView (android.view.View child, int pointerId)
	{
		return n_tryCaptureView (child, pointerId);
	}

	private native boolean n_tryCaptureView (android.view.View child, int pointerId);


	/**
	 * The returned value becomes the child's actual left edge. For example, if left is 250 after
	 * dx=30 but the handler returns 200, the child stops at 200.
	 */
	public int clampViewPositionHorizontal (android.view.View child, int left, int dx)
	{
		return n_clampViewPositionHorizontal (child, left, dx);
	}

	private native int n_clampViewPositionHorizontal (android.view.View child, int left, int dx);


	/**
	 * Called when the drag ends. The velocities are in pixels per second, and their sign shows the
	 * fling direction.
	 */
	public void onViewReleased (android.view.View releasedChild, float xVelocity, float yVelocity)
	{
		n_onViewReleased (releasedChild, xVelocity, yVelocity);
	}

	private native void n_onViewReleased (android.view.View releasedChild, float xVelocity, float yVelocity);


	/**
	 * edgeFlags is a bitmask of the screen edges where the drag began, and it arrives only for
	 * edges the helper is tracking.
	 */
	public void onEdgeDragStarted (int edgeFlags, int pointerId)
	{
		n_onEdgeDragStarted (edgeFlags, pointerId);
	}

	private native void n_onEdgeDragStarted (int edgeFlags, int pointerId);


	/**
	 * left and top are the child's new position, and dx and dy are the change since the previous
	 * call.
	 */
	public void onViewPositionChanged (android.view.View changedView, int left, int top, int dx, int dy)
	{
		n_onViewPositionChanged (changedView, left, top, dx, dy);
	}

	private native void n_onViewPositionChanged (android.view.View changedView, int left, int top, int dx, int dy);

	/**
	 * Lazily created list that keeps objects reachable until monodroidClearReferences clears it.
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
