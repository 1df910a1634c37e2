package kr.cyretro.atlantruck.manager;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.List;

import kr.cyretro.atlantruck.common.FixedPoint;
import kr.cyretro.atlantruck.draw.ModuleDraw;
import kr.cyretro.atlantruck.struct.LOCINFO;

/**
 * 지도 카메라 애니메이션 (중심 2, 축척 4, 기울기 8, 중심 비율 32)
 * Each added animation runs from its delay for its duration; start() plays them together on the
 * UI thread and hands every step to ModuleDraw and the listener.
 */
public class MapAnimationManager {
    public static final int ANIM_STATE_START = 1;
    public static final int ANIM_STATE_END = 2;

    private static MapAnimationManager instance;

    public static MapAnimationManager getInstance() {
        if (instance == null) {
            instance = new MapAnimationManager();
        }
        return instance;
    }

    public interface OnAnimationListener {
        void onAnimationUpdate(int type, int value);

        boolean onAnimationState(int state, int listenerId);
    }

    // Target values of the detail screen and the truck-around screen.
    public float detailPoiZoom = 2.0f;
    public float detailPoiTilt = 0f;
    public float detailAddressZoom = 1.5f;
    public float detailAddressTilt = 0f;
    public float detailExpandedZoom = 2.5f;
    public float detailExpandedTilt = 30f;
    public float foodDefaultZoom = 2.0f;
    public float foodDefaultTilt = 30f;
    public float foodNoImageZoom = 1.5f;
    public float foodNoImageTilt = 0f;
    public float defaultRotation = 0f;
    public float focusScale = 2.0f;

    private static class Entry {
        int type;
        long delay;
        long duration;
        float from, to;
        FixedPoint fromPoint, toPoint;
    }

    private final List<Entry> entries = new ArrayList<>();
    private OnAnimationListener listener;
    private ValueAnimator animator;
    private boolean enabled = true;
    private boolean followMode;
    private int animationType;
    private int easing;

    public void setAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    public void setAnimationEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** While the map follows the car, centre animations are left out. */
    public void setFollowMode(boolean follow) {
        this.followMode = follow;
    }

    /** Mask of the types start() plays; 0 plays all. */
    public void setAnimationType(int type) {
        this.animationType = type;
    }

    /** 0 is linear; any other value eases in and out. */
    public void setEasing(int easing) {
        this.easing = easing;
    }

    public void addValueAnimation(int type, long delay, long duration, float from, float to) {
        Entry e = new Entry();
        e.type = type;
        e.delay = delay;
        e.duration = duration;
        e.from = from;
        e.to = to;
        entries.add(e);
    }

    public void addPointAnimation(int type, long delay, long duration, FixedPoint from, FixedPoint to) {
        Entry e = new Entry();
        e.type = type;
        e.delay = delay;
        e.duration = duration;
        e.fromPoint = new FixedPoint(from);
        e.toPoint = new FixedPoint(to);
        entries.add(e);
    }

    /** Drops the added animations whose type is in mask. */
    public void clearAnimations(int mask) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if ((entries.get(i).type & mask) != 0) {
                entries.remove(i);
            }
        }
    }

    /**
     * Moves the centre to the middle of the places in list (and of center, unless it is 0,0).
     */
    public void fitToLocations(FixedPoint center, ArrayList<LOCINFO> list, boolean flag1, boolean flag2,
                               boolean flag3, boolean flag4, boolean flag5) {
        if (list == null || list.isEmpty()) {
            return;
        }
        long minX = Long.MAX_VALUE, minY = Long.MAX_VALUE, maxX = Long.MIN_VALUE, maxY = Long.MIN_VALUE;
        ArrayList<FixedPoint> points = new ArrayList<>();
        for (LOCINFO loc : list) {
            points.add(new FixedPoint((int) (loc.m_nPoiCoordX * 524288.0), (int) (loc.m_nPoiCoordY * 524288.0)));
        }
        if (center.getX() != 0 || center.getY() != 0) {
            points.add(center);
        }
        for (FixedPoint p : points) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        FixedPoint target = new FixedPoint((int) ((minX + maxX) / 2), (int) ((minY + maxY) / 2));
        clearAnimations(2);
        addPointAnimation(2, 0L, 1000L, ModuleDraw.getInstance().getMapCenterPoint(), target);
        start();
    }

    public void start() {
        stopAnimation();
        final List<Entry> playing = new ArrayList<>();
        long total = 0;
        for (Entry e : entries) {
            if ((animationType == 0 || (e.type & animationType) != 0) && !(followMode && e.fromPoint != null)) {
                playing.add(e);
                total = Math.max(total, e.delay + e.duration);
            }
        }
        entries.clear();
        animationType = 0;
        if (playing.isEmpty()) {
            return;
        }
        if (listener != null) {
            listener.onAnimationState(ANIM_STATE_START, 0);
        }
        if (!enabled || total == 0) {
            apply(playing, total, total);
            finish();
            return;
        }
        final long length = total;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(length);
        animator.setInterpolator(easing == 0 ? new LinearInterpolator() : new FastOutSlowInInterpolator());
        animator.addUpdateListener(va -> apply(playing, (long) (va.getAnimatedFraction() * length), length));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (animator == animation) {
                    animator = null;
                    finish();
                }
            }
        });
        animator.start();
    }

    public void startAnimation() {
        start();
    }

    public void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private void apply(List<Entry> playing, long time, long total) {
        ModuleDraw draw = ModuleDraw.getInstance();
        int types = 0;
        for (Entry e : playing) {
            float t = e.duration <= 0 ? 1f : Math.max(0f, Math.min(1f, (time - e.delay) / (float) e.duration));
            if (e.fromPoint != null) {
                draw.setMapCenter(new FixedPoint(
                        (int) (e.fromPoint.getX() + (e.toPoint.getX() - e.fromPoint.getX()) * (double) t),
                        (int) (e.fromPoint.getY() + (e.toPoint.getY() - e.fromPoint.getY()) * (double) t)));
            } else {
                float value = e.from + (e.to - e.from) * t;
                if (e.type == 4) {
                    draw.setMapScaleFloat(value);
                } else if (e.type == 8) {
                    draw.drawInfo.mapVAngle = value;
                    draw.sendDrawInfoNoClear();
                } else if (e.type == 32) {
                    draw.setCenterRatio(0f, value);
                }
            }
            types |= e.type;
        }
        if (listener != null) {
            listener.onAnimationUpdate(types, total == 0 ? 100 : (int) (time * 100 / total));
        }
    }

    private void finish() {
        if (listener != null) {
            listener.onAnimationState(ANIM_STATE_END, 0);
        }
    }
}
