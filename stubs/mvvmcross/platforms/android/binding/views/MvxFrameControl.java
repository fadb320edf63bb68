// Stand-in for MvvmCross's Java peer of its bindable frame control, which no registry here serves:
// a FrameLayout with the constructors that the controls call.
package mvvmcross.platforms.android.binding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike a generated peer, these constructors never call TypeManager.Activate.
 */
public class MvxFrameControl extends FrameLayout {
    public MvxFrameControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvxFrameControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
