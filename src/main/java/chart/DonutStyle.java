/*
 * Holds a single immutable start angle. The private constructor is reached only through create(),
 * so every instance starts at -90.
 */
package chart;

/**
 * Look of a donut progress ring: the angle its arc starts from (-90 = 12 o'clock, drawn
 * clockwise).
 */
public class DonutStyle {

    private final int startAngle;

    private DonutStyle(int startAngle) {
        this.startAngle = startAngle;
    }

    /**
     * The app's ring: starting at the top.
     */
    public static DonutStyle create() {
        return new DonutStyle(-90);
    }

    public int getStartAngle() {
        return startAngle;
    }
}
