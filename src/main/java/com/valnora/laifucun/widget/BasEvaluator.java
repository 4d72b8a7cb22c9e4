/*
 * Computes points on a cubic Bézier curve for a nineoldandroids property animation, using the
 * animation's start and end values as the end points and the two control points given at
 * construction.
 */
package com.valnora.laifucun.widget;

import android.graphics.PointF;

import com.nineoldandroids.animation.TypeEvaluator;

public class BasEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;//定义中间两个控制点
    private PointF controlPoint2;

    public BasEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }
    /**
     * @param fraction 已经执行动画的进度
     * @param value start属性值
     * @param value1 end属性值
     * @return 某个点的属性值
     */
    @Override
    public PointF evaluate(float fraction, PointF value, PointF value1) {
        // A new PointF is returned for each frame. At fraction 0.5 the four weights are 0.125,
        // 0.375, 0.375 and 0.125, so start (0,0), controls (0,100) and (100,100) and end (100,0)
        // give (50,75).
        PointF basPoint = new PointF();
         basPoint.x =value.x * (1-fraction) * (1-fraction) * (1-fraction)
                +controlPoint1.x *3* fraction *(1-fraction) *(1-fraction)
                +controlPoint2.x *3* fraction *fraction *(1-fraction)
                +value1.x * fraction * fraction * fraction ;
        basPoint.y = value.y * (1-fraction) * (1-fraction) * (1-fraction)
                +controlPoint1.y *3* fraction *(1-fraction) *(1-fraction)
                +controlPoint2.y *3* fraction *fraction *(1-fraction)
                +value1.y * fraction * fraction * fraction ;
        return basPoint;
    }
}
