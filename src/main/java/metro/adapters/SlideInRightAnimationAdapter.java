package metro.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class SlideInRightAnimationAdapter extends AnimationAdapter {

    private static final float DEFAULT_SCALE_FROM = 0.5f;

    private final float mFrom;

    public SlideInRightAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, DEFAULT_SCALE_FROM);
    }

    public SlideInRightAnimationAdapter(RecyclerView.Adapter adapter, float from) {
        super(adapter);
        mFrom = from;
    }

    @Override
    protected Animator[] getAnimators(View view) {
        // Alpha starts at 0, while scale grows from mFrom, 0.5 by default. The slide starts
        // one root-view width to the right, which is 0 before layout.
        return new ObjectAnimator[] {
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f),
                ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0f),
        };
    }

}
