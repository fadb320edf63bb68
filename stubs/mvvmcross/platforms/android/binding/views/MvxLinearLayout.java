// Stand-in for MvvmCross's Java peer of its bindable linear layout, which no registry here serves:
// a LinearLayout with the constructors that the controls call.
package mvvmcross.platforms.android.binding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike a generated peer, these constructors never call TypeManager.Activate.
 */
public class MvxLinearLayout extends LinearLayout {
    public MvxLinearLayout(Context context) {
        super(context);
    }

    public MvxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MvxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
